/*
 * Connects AddSuccessActivity's annotated fields and its OnClick handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id, assigns
 * it to the target's field and attaches a debouncing click listener that forwards to OnClick. The
 * two View fields keep the clickable views so that unbind can detach their listeners. unbind works
 * once, and a second call throws.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class AddSuccessActivity_ViewBinding implements Unbinder {

    private AddSuccessActivity target;

    private View view2131297679;
    private View view2131296748;

    public AddSuccessActivity_ViewBinding(AddSuccessActivity target) {
        // With only the activity given, lookups start from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AddSuccessActivity_ViewBinding(final AddSuccessActivity target, View source) {
        this.target = target;

        View view;
        // tijiao is both a field and a click source, so it is looked up once, cast for the field,
        // and kept in a View field for unbinding.
        view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'OnClick'");
        target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
        view2131297679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_content_top = Utils.findRequiredViewAsType(source, R.id.tv_content_top
                , "field 'tv_content_top'", TextView.class);
        target.tv_title_top = Utils.findRequiredViewAsType(source, R.id.tv_title_top
                , "field 'tv_title_top'", TextView.class);

        // fanhui has no field in the activity; it is found only so the click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddSuccessActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tijiao = null;
        target.toolbar = null;
        target.tv_content_top = null;
        target.tv_title_top = null;

        view2131297679.setOnClickListener(null);
        view2131297679 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
    }

}
