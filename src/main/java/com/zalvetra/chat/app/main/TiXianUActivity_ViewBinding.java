/*
 * Binds the views of a TiXianUActivity layout to the activity's fields and sends clicks on five of
 * them to the activity's OnClick method, using Butterknife's helpers. The constructor looks up
 * each view by id under a root view, casts it to the field's type, and keeps the clickable views
 * in private fields. unbind later clears the activity's fields and those listeners, and it may run
 * only once per binding.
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

public class TiXianUActivity_ViewBinding implements Unbinder {
  private TiXianUActivity target;

  /**
   * The only references to the click targets kept here, so unbind can detach their listeners;
   * ll_card and fanhui have no field on the activity.
   */
  private View tvAllView;
  private View textrightView;
  private View tijiaoView;
  private View llCardView;
  private View fanhuiView;

  public TiXianUActivity_ViewBinding(TiXianUActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianUActivity_ViewBinding(final TiXianUActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another type.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The view is found once and reused, so the field and the click listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // A debouncing listener drops a second click that arrives before the first has been handed
    // off, so rapid taps on any bound view reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_tx_money = Utils.findRequiredViewAsType(source, R.id.et_tx_money, "field 'et_tx_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textright, "field 'textright' and method 'OnClick'");
    target.textright = Utils.castView(view, R.id.textright, "field 'textright'", TextView.class);
    textrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_supper = Utils.findRequiredViewAsType(source, R.id.tv_supper, "field 'tv_supper'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'OnClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvUcard = Utils.findRequiredViewAsType(source, R.id.tv_ucard, "field 'tvUcard'", TextView.class);
    target.tvYhkName = Utils.findRequiredViewAsType(source, R.id.tv_yhk_name, "field 'tvYhkName'", TextView.class);
    // Bound for clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'OnClick'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled, so a second unbind call throws IllegalStateException.
    TiXianUActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_all = null;
    target.et_tx_money = null;
    target.textright = null;
    target.toolbar = null;
    target.tv_supper = null;
    target.ll_money = null;
    target.tijiao = null;
    target.tvUcard = null;
    target.tvYhkName = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    textrightView.setOnClickListener(null);
    textrightView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
