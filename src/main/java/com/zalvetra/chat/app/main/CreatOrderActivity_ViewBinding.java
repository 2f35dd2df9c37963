/*
 * Binds CreatOrderActivity's views on top of what the base activity binding sets up. Taps on
 * addressfz, uimgs and tijiao go to the activity's single onClick, which tells them apart by id.
 * The base constructor runs first and the base unbind runs last, so this layer's fields are set
 * after the base ones and cleared before them.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class CreatOrderActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind relies on its null to reject a second call.
   */
  private CreatOrderActivity target;

  /**
   * Stored so that unbind can still detach listeners after the activity's matching fields have
   * been nulled.
   */
  private View addressfzView;

  private View uimgsView;

  private View tijiaoView;

  public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatOrderActivity_ViewBinding(final CreatOrderActivity target, View source) {
    // super runs first so the base activity's bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    // Views without a handler get only a required, type-checked lookup; a missing id fails here.
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addressfz, "field 'addressfz' and method 'onClick'");
    target.addressfz = Utils.castView(view, R.id.addressfz, "field 'addressfz'", ImageView.class);
    addressfzView = view;
    // Each listener passes the clicked view through, because onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.uimgs, "field 'uimgs' and method 'onClick'");
    target.uimgs = Utils.castView(view, R.id.uimgs, "field 'uimgs'", ImageView.class);
    uimgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ucz = Utils.findRequiredViewAsType(source, R.id.ucz, "field 'ucz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreatOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.names = null;
    target.address = null;
    target.addressfz = null;
    target.nums = null;
    target.uimgs = null;
    target.ucz = null;
    target.tijiao = null;

    // Listeners are removed through the stored views, since the fields above are already null.
    addressfzView.setOnClickListener(null);
    addressfzView = null;
    uimgsView.setOnClickListener(null);
    uimgsView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    // The base unbind runs last, after this layer has cleared everything it set.
    super.unbind();
  }
}
