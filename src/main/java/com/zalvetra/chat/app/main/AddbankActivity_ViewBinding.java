/*
 * Connects AddbankActivity's annotated fields and its onClick handler to views found under a root
 * view, and undoes that in unbind. Eight views are assigned to fields. llyhk, tijiao and fanhui
 * also get debouncing listeners that forward to onClick. The three View fields keep those
 * clickable views so unbind can detach their listeners after nulling the fields. unbind works
 * once, and a second call throws.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class AddbankActivity_ViewBinding implements Unbinder {

    private AddbankActivity target;

    private View view2131297064;
    private View view2131297679;
    private View view2131296748;

    public AddbankActivity_ViewBinding(AddbankActivity target) {
        // With only the activity given, lookups start from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AddbankActivity_ViewBinding(final AddbankActivity target, View source) {
        this.target = target;

        View view;
        target.srname = Utils.findRequiredViewAsType(source, R.id.srname, "field 'srname'", TextView.class);
        target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", TextView.class);
        target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
        // llyhk and tijiao are both fields and click sources, so each is looked up once, cast for
        // the field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.llyhk, "field 'llyhk' and method 'onClick'");
        target.llyhk = Utils.castView(view, R.id.llyhk, "field 'llyhk'", LinearLayout.class);
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
        target.cardnum = Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
        target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
        view2131297679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // fanhui has no field in the activity; it is found only so the click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
        view2131296748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddbankActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srname = null;
        target.relname = null;
        target.names = null;
        target.llyhk = null;
        target.etname = null;
        target.cardnum = null;
        target.tijiao = null;
        target.toolbar = null;

        // Listeners are removed from the stored views, not through the activity fields, because
        // those were just set to null.
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297679.setOnClickListener(null);
        view2131297679 = null;
        view2131296748.setOnClickListener(null);
        view2131296748 = null;
    }

}
