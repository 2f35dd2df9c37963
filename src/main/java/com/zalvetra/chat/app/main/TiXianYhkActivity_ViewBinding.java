/*
 * Binds a TiXianYhkActivity's views into its fields and sends clicks on five views to the
 * activity's single OnClick handler, then undoes both in unbind. The constructor looks up each
 * view by resource id under a source view and casts the ones kept as typed fields. It also keeps
 * its own reference to every clickable view so unbind can detach the listener later. unbind can
 * succeed only once: it nulls the target first and throws if called again.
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

public class TiXianYhkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private TiXianYhkActivity target;

  /**
   * Clickable views are held here and not only through the target's fields, because ll_card and
   * fanhui have no target field and unbind still needs them to remove their listeners.
   */
  private View tvAllView;

  private View textrightView;

  private View tijiaoView;

  private View llCardView;

  private View fanhuiView;

  public TiXianYhkActivity_ViewBinding(TiXianYhkActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianYhkActivity_ViewBinding(final TiXianYhkActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // findRequiredView throws when the id is absent from the layout; the description string only
    // feeds that error message.
    View view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'OnClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, so a double tap
    // reaches OnClick once.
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
    target.tv_yhk_name = Utils.findRequiredViewAsType(source, R.id.tv_yhk_name, "field 'tv_yhk_name'", TextView.class);
    target.yhktype = Utils.findRequiredViewAsType(source, R.id.yhktype, "field 'yhktype'", TextView.class);
    target.tvHuilv = Utils.findRequiredViewAsType(source, R.id.huilv, "field 'tvHuilv'", TextView.class);
    target.tv_toCny = Utils.findRequiredViewAsType(source, R.id.tv_toCny, "field 'tv_toCny'", TextView.class);
    // ll_card and fanhui are bound only for clicks with nothing stored on the target, so OnClick
    // has to tell them apart by view id.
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
    TiXianYhkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind call hits the check above instead
    // of touching the activity again.
    this.target = null;
    target.tv_money = null;
    target.tv_all = null;
    target.et_tx_money = null;
    target.textright = null;
    target.toolbar = null;
    target.tv_supper = null;
    target.ll_money = null;
    target.tijiao = null;
    target.tv_yhk_name = null;
    target.yhktype = null;
    target.tvHuilv = null;
    target.tv_toCny = null;

    // Removing the listeners drops the anonymous classes' references to the target, so views that
    // outlive the activity do not keep it reachable.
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
