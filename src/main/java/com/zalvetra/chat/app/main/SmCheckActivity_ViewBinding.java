/*
 * Looks up SmCheckActivity's toolbar, line, circle, two text views and tijiao inside a root view
 * and stores them in the activity's fields. It then sends clicks on tijiao and fanhui to the
 * activity's onClick through debouncing listeners. The two clicked views are also kept in this
 * object's fields so that unbind can detach their listeners. unbind clears the activity's view
 * fields and can run only once.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class SmCheckActivity_ViewBinding implements Unbinder {
    private SmCheckActivity target;

    private View view7f09058f;
    private View view7f0901ec;

    /**
     * When only the activity is given, its window's decor view is the root, so every id is
     * searched for across the whole window.
     */
    public SmCheckActivity_ViewBinding(SmCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmCheckActivity_ViewBinding(final SmCheckActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.view_circle = Utils.findRequiredView(source, R.id.view_circle, "field 'view_circle'");
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        // tijiao is both a bound field and a click source, so the one view is looked up once, cast
        // into the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
        target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
        view7f09058f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fanhui only receives a click listener; it is stored only so that unbind can remove that
        // listener.
        view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SmCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind call hits the exception above
        // instead of running again.
        this.target = null;

        target.toolbar = null;
        target.view_line = null;
        target.view_circle = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tijiao = null;

        view7f09058f.setOnClickListener(null);
        view7f09058f = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
    }
}
