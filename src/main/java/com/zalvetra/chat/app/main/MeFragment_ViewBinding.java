/*
 * Binds MeFragment's views to its fields and click handlers, as ButterKnife binding classes do.
 * The constructor looks up each required view in `source` by id. It stores five of them in the
 * fragment's fields and attaches a debouncing click listener to sixteen of them. Each listener
 * forwards the click either to the fragment's shared `OnClick(View)` or to a dedicated no-argument
 * method. The binding keeps its own reference to every clickable view so that `unbind()` can
 * detach the listeners later. `unbind()` may run only once, because a second call throws.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind()` sets it to null, and that null is how a second `unbind()`
   * is detected.
   */
  private MeFragment target;

  /**
   * Each `...View` field below keeps a clickable view only so `unbind()` can remove its listener;
   * several of these views are not stored on the fragment at all.
   */
  private View meLinearLayoutView;

  private View portraitImageViewView;

  private View rlChongzhiView;

  private View rlTixianView;

  private View tvEditView;

  private View tvMineShareView;

  private View tvMineShimView;

  private View rlYaoqingView;

  private View tvUsdtManagerView;

  private View tvMineShoucangView;

  private View tvMineAnquanView;

  private View tvMineWenjianView;

  private View tvMineSettingView;

  private View iconMineWalletView;

  private View tvMineMessageView;

  private View llyhkView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from `source`, putting the description string
    // into the error message.
    view = Utils.findRequiredView(source, R.id.meLinearLayout, "field 'meLinearLayout' and method 'OnClick'");
    // `castView` checks that the found view is a LinearLayout; the same view then serves both as
    // the fragment field and as a click source.
    target.meLinearLayout = Utils.castView(view, R.id.meLinearLayout, "field 'meLinearLayout'", LinearLayout.class);
    meLinearLayoutView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Many views share `OnClick`, so the fragment must branch on `p0`'s id to tell them apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'OnClick'");
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three views are bound as fields only, with no listener, so `unbind()` just nulls them.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
    target.tv_mine_yq = Utils.findRequiredViewAsType(source, R.id.tv_mine_yq, "field 'tv_mine_yq'", TextView.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_chongzhi, "method 'OnClick'");
    rlChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixian, "method 'OnClick'");
    rlTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'OnClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_share, "method 'OnClick'");
    tvMineShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_shim, "method 'OnClick'");
    tvMineShimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yaoqing, "method 'OnClick'");
    rlYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usdt_manager, "method 'OnClick'");
    tvUsdtManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on each view calls its own no-argument method, and the clicked view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.tv_mine_shoucang, "method 'fav'");
    tvMineShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fav();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_anquan, "method 'account'");
    tvMineAnquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_wenjian, "method 'files'");
    tvMineWenjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.files();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'setting'");
    tvMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_mine_wallet, "method 'moneypackage'");
    iconMineWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moneypackage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_message, "method 'msgNotifySetting'");
    tvMineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgNotifySetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyhk, "method 'llyhk'");
    llyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llyhk();
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy so the fragment's fields can still be cleared after `this.target` is
    // nulled.
    MeFragment target = this.target;
    // A repeated `unbind()` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding the view hierarchy after its views are
    // gone.
    target.meLinearLayout = null;
    target.portraitImageView = null;
    target.nameTextView = null;
    target.accountTextView = null;
    target.tv_mine_yq = null;

    // Clearing each listener drops the anonymous listener, which captures `target`; the view
    // reference is then released too.
    meLinearLayoutView.setOnClickListener(null);
    meLinearLayoutView = null;
    portraitImageViewView.setOnClickListener(null);
    portraitImageViewView = null;
    rlChongzhiView.setOnClickListener(null);
    rlChongzhiView = null;
    rlTixianView.setOnClickListener(null);
    rlTixianView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvMineShareView.setOnClickListener(null);
    tvMineShareView = null;
    tvMineShimView.setOnClickListener(null);
    tvMineShimView = null;
    rlYaoqingView.setOnClickListener(null);
    rlYaoqingView = null;
    tvUsdtManagerView.setOnClickListener(null);
    tvUsdtManagerView = null;
    tvMineShoucangView.setOnClickListener(null);
    tvMineShoucangView = null;
    tvMineAnquanView.setOnClickListener(null);
    tvMineAnquanView = null;
    tvMineWenjianView.setOnClickListener(null);
    tvMineWenjianView = null;
    tvMineSettingView.setOnClickListener(null);
    tvMineSettingView = null;
    iconMineWalletView.setOnClickListener(null);
    iconMineWalletView = null;
    tvMineMessageView.setOnClickListener(null);
    tvMineMessageView = null;
    llyhkView.setOnClickListener(null);
    llyhkView = null;
  }
}
