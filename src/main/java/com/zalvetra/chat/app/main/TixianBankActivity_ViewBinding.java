/*
 * Butter Knife binding for TixianBankActivity: it looks up each required view by id, casts it into
 * the activity's fields, and routes clicks on tixian, llyhk and chongzhi to the activity's single
 * onClick. The three clickable views are also kept in fields of their own so unbind can detach
 * their listeners. unbind nulls the activity's view fields, removes the listeners and then unbinds
 * the base class. A second unbind call throws.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class TixianBankActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private TixianBankActivity target;

  /**
   * Holds the view with id tixian so unbind can remove its listener; the next two fields do the
   * same for llyhk and chongzhi.
   */
  private View view7f0905a8;

  private View view7f090328;

  private View view7f090124;

  public TixianBankActivity_ViewBinding(TixianBankActivity target) {
    // Binds against the activity's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TixianBankActivity_ViewBinding(final TixianBankActivity target, View source) {
    // The base class binds its own views before this class binds the ones declared here.
    super(target, source);

    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    view7f0905a8 = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeated clicks. All three listeners
    // call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivtype = Utils.findRequiredViewAsType(source, R.id.ivtype, "field 'ivtype'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.yhktype = Utils.findRequiredViewAsType(source, R.id.yhktype, "field 'yhktype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyhk, "field 'llyhk' and method 'onClick'");
    target.llyhk = Utils.castView(view, R.id.llyhk, "field 'llyhk'", LinearLayout.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TixianBankActivity target = this.target;
    // target is set to null below, so this guard makes a second unbind fail loudly instead of
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.allmoney = null;
    target.tixian = null;
    target.ivtype = null;
    target.names = null;
    target.yhktype = null;
    target.llyhk = null;
    target.chongzhi = null;

    // Removing the listeners stops the views from holding on to the activity after unbind.
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;

    super.unbind();
  }
}
