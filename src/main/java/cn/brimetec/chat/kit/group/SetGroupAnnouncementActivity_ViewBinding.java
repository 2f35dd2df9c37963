/*
 * Binds SetGroupAnnouncementActivity's announcement EditText and forwards every text change to
 * target.onTextChanged(). The watcher and the view are kept in fields because unbind() must remove
 * that exact watcher from that exact view before dropping them. After that, the
 * WfcBaseActivity_ViewBinding parent clears its own bindings.
 */
package cn.brimetec.chat.kit.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class SetGroupAnnouncementActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupAnnouncementActivity target;

  private View view7f0901ce;
  private TextWatcher view7f0901ceTextWatcher;

  @UiThread
  public SetGroupAnnouncementActivity_ViewBinding(SetGroupAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGroupAnnouncementActivity_ViewBinding(final SetGroupAnnouncementActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.announcementEditText, "field 'announcementEditText' and method 'onTextChanged'");
    target.announcementEditText = Utils.castView(view, R.id.announcementEditText, "field 'announcementEditText'", EditText.class);
    view7f0901ce = view;
    // Only onTextChanged is forwarded, and its arguments are dropped, so the activity has to read
    // the current text from announcementEditText itself.
    view7f0901ceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901ceTextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementEditText = null;

    ((TextView) view7f0901ce).removeTextChangedListener(view7f0901ceTextWatcher);
    view7f0901ceTextWatcher = null;
    view7f0901ce = null;

    super.unbind();
  }
}
