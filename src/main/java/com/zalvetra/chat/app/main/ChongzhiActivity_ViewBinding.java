/*
 * Wires ChongzhiActivity's views to its fields and its congzhi tap to onClick, on top of whatever
 * the base binding sets up. The constructor looks up each view by id under the given root. Later,
 * unbind nulls those fields, detaches the one listener, and then lets the base class clear its own
 * part. unbind may run only once.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.view.MyKeyBoardView;

import com.zalvetra.chat.R;

public class ChongzhiActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ChongzhiActivity target;

  private View congzhiView;

  @UiThread
  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.huilv = Utils.findRequiredViewAsType(source, R.id.huilv, "field 'huilv'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.edtext = Utils.findRequiredViewAsType(source, R.id.edtext, "field 'edtext'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    // congzhi is fetched once as a plain View so the same object can be cast for the field and
    // also kept in congzhiView for unbind.
    View view = Utils.findRequiredView(source, R.id.congzhi, "field 'congzhi' and method 'onClick'");
    target.congzhi = Utils.castView(view, R.id.congzhi, "field 'congzhi'", TextView.class);
    congzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChongzhiActivity target = this.target;
    // target is nulled right after this check, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huilv = null;
    target.text = null;
    target.edtext = null;
    target.keyboardView = null;
    target.congzhi = null;

    congzhiView.setOnClickListener(null);
    congzhiView = null;

    super.unbind();
  }
}
