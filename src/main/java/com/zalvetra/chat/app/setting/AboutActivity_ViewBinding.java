/*
 * Connects an AboutActivity to its views in the ButterKnife style. The constructor looks up the
 * info text view and three option items, keeps the items, and sends their clicks through
 * debouncing listeners to intro, agreement and privacy on the activity. unbind undoes this,
 * clearing the activity's field and each listener so the views stop referring to the activity. A
 * second call to unbind throws.
 */
package com.zalvetra.chat.app.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class AboutActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AboutActivity target;

  private View introView;

  private View agreementView;

  private View privacyView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the root, so the lookups below search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.introOptionItemView, "method 'intro'");
    introView = view;
    // A debouncing listener ignores a rapid repeat click, so a double tap calls intro only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intro();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementOptionItemView, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyOptionItemView, "method 'privacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;

    introView.setOnClickListener(null);
    introView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    // The parent's bindings are released after this class has cleared its own.
    super.unbind();
  }
}
