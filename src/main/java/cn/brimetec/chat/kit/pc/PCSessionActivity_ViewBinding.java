/*
 * Binds a PCSessionActivity to its views on top of the base activity binding. The button,
 * description text and mute image are stored in the activity's fields. The button, mute image and
 * file helper image get debounced click listeners that call kickOffPC, mutePhone and fileHelper.
 * The three clickable views are kept here so unbind can detach their listeners, clear the activity
 * fields and then hand off to the superclass; a second unbind throws.
 */
package cn.brimetec.chat.kit.pc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class PCSessionActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PCSessionActivity target;

  private View kickOffPCButtonRef;
  private View muteImageViewRef;
  private View fileHelperImageViewRef;

  @UiThread
  public PCSessionActivity_ViewBinding(PCSessionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCSessionActivity_ViewBinding(final PCSessionActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.kickOffPCButton, "field 'kickOffPCButton' and method 'kickOffPC'");
    target.kickOffPCButton = Utils.castView(view, R.id.kickOffPCButton, "field 'kickOffPCButton'", Button.class);
    kickOffPCButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kickOffPC();
      }
    });
    // descTextView gets only a field and no listener, so no reference to it is kept for unbind.
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mutePhone'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mutePhone();
      }
    });

    // The file helper image has no activity field; it is found only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.fileHelperImageView, "method 'fileHelper'");
    fileHelperImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileHelper();
      }
    });
  }

  @Override
  public void unbind() {
    PCSessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kickOffPCButton = null;
    target.descTextView = null;
    target.muteImageView = null;

    kickOffPCButtonRef.setOnClickListener(null);
    kickOffPCButtonRef = null;
    muteImageViewRef.setOnClickListener(null);
    muteImageViewRef = null;
    fileHelperImageViewRef.setOnClickListener(null);
    fileHelperImageViewRef = null;

    // Superclass unbinding runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
