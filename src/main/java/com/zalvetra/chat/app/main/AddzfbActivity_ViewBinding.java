/*
 * Connects AddzfbActivity's annotated fields and its onClick handler to views under a root view,
 * building on the base activity's binding. The super constructor binds the base class's views
 * first, then this class binds its own five fields and a debouncing listener on tijiao. unbind
 * clears this class's fields and listener before handing over to the base unbind.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class AddzfbActivity_ViewBinding extends WfcBaseActivity_ViewBinding {

    private AddzfbActivity target;

    private View view2131297679;

    public AddzfbActivity_ViewBinding(AddzfbActivity target) {
        // With only the activity given, lookups start from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AddzfbActivity_ViewBinding(final AddzfbActivity target, View source) {
        // The base class's bindings are made first, before this screen's own fields.
        super(target, source);
        this.target = target;

        View view;
        target.srname = Utils.findRequiredViewAsType(source, R.id.srname, "field 'srname'", TextView.class);
        target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", TextView.class);
        target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
        target.cardnum = Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", EditText.class);
        // tijiao is both a field and a click source, so it is looked up once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
        target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
        view2131297679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddzfbActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target doubles as the bound flag: it is nulled here, so a repeated unbind fails at this
        // check.
        this.target = null;

        target.srname = null;
        target.relname = null;
        target.etname = null;
        target.cardnum = null;
        target.tijiao = null;

        view2131297679.setOnClickListener(null);
        view2131297679 = null;

        // The base bindings are released last, after this class's own fields and listener.
        super.unbind();
    }
}
