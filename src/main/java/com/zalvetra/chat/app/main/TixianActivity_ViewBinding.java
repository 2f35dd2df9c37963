/*
 * Binds TixianActivity's fields and sends clicks on tixian, llyhk, chongzhi and chongzhi2 to its
 * onClick. It extends the base activity binding, whose constructor runs first on the same source
 * view. Each clickable view is also kept in a field of its own so unbind can remove its listener.
 * unbind clears this class's fields and listeners and then calls super.unbind, so the base binding
 * is released last; a second call throws.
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

public class TixianActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Separate from the base binding's own target; set to null by unbind so that a repeat call is
   * detected.
   */
  private TixianActivity target;

  private View tixianView;

  private View llyhkView;

  private View chongzhiView;

  private View chongzhi2View;

  public TixianActivity_ViewBinding(TixianActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    // Java requires the super call first; it binds the base class's views from the same source
    // before this class's views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and field types must match.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    // DebouncingOnClickListener suppresses clicks fired in quick succession, so a double tap
    // reaches onClick once.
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
    llyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linear2 and its fields are bound even though afterViews hides linear2; a hidden view is
    // still found by id.
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", EditText.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chongzhi2, "field 'chongzhi2' and method 'onClick'");
    target.chongzhi2 = Utils.castView(view, R.id.chongzhi2, "field 'chongzhi2'", TextView.class);
    chongzhi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.utype = Utils.findRequiredViewAsType(source, R.id.utype, "field 'utype'", ImageView.class);
    target.qiantype = Utils.findRequiredViewAsType(source, R.id.qiantype, "field 'qiantype'", ImageView.class);
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // Throws on a second call because the target was already cleared by the first.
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
    target.linear1 = null;
    target.etname = null;
    target.cardnum = null;
    target.linear2 = null;
    target.chongzhi2 = null;
    target.utype = null;
    target.qiantype = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tixianView.setOnClickListener(null);
    tixianView = null;
    llyhkView.setOnClickListener(null);
    llyhkView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    chongzhi2View.setOnClickListener(null);
    chongzhi2View = null;

    // Runs last, after this class's own fields and listeners have been cleared.
    super.unbind();
  }
}
