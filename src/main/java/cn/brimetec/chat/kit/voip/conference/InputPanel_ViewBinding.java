/*
 * Connects an InputPanel's child views to its fields and sends their events to its methods. Each
 * view is looked up by id under source, and binding fails at once if a required view is missing or
 * has the wrong type. Views that receive listeners are also kept here, so that unbind can detach
 * exactly those listeners later. A binding is meant to be unbound once after construction, and a
 * second unbind throws.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;

import com.lqr.emoji.EmotionLayout;

public class InputPanel_ViewBinding implements Unbinder {
  private InputPanel target;

  /**
   * Kept so unbind can remove the watcher from the same view it was added to.
   */
  private View viewEditText;

  /**
   * Stored because removeTextChangedListener removes only this identical watcher object, not an
   * equal new one.
   */
  private TextWatcher viewEditTextTextWatcher;

  private View viewEmotionImageView;

  private View viewSendButton;

  @UiThread
  public InputPanel_ViewBinding(InputPanel target) {
    // Uses the panel itself as the search root, so every bound id must lie inside the panel's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public InputPanel_ViewBinding(final InputPanel target, View source) {
    this.target = target;

    View view;
    // The description string becomes the error message if the id is missing, naming the field and
    // both handler methods that depend on it.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText', method 'onInputTextChanged', and method 'afterInputTextChanged'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    viewEditText = view;
    // Only two callbacks are forwarded. For one edit the panel first gets the changed range
    // through onInputTextChanged, then the whole Editable through afterInputTextChanged.
    // beforeTextChanged is ignored.
    viewEditTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onInputTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterInputTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEditTextTextWatcher);
    view = Utils.findRequiredView(source, R.id.emotionImageView, "field 'emotionImageView' and method 'onEmotionImageViewClick'");
    target.emotionImageView = Utils.castView(view, R.id.emotionImageView, "field 'emotionImageView'", ImageView.class);
    viewEmotionImageView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so toggling the emotion
    // panel is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmotionImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
    viewSendButton = view;
    // Debounced the same way, so a quick double tap on the button calls sendMessage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // These three views get no listeners, so no view reference is kept for them and unbind only
    // has to null the panel's fields.
    target.emotionContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.emotionContainerFrameLayout, "field 'emotionContainerFrameLayout'", KeyboardHeightFrameLayout.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
    target.inputContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.inputContainerLinearLayout, "field 'inputContainerLinearLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InputPanel target = this.target;
    // A null target means unbind already ran. Failing here keeps the listener removal below from
    // running twice on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.emotionImageView = null;
    target.sendButton = null;
    target.emotionContainerFrameLayout = null;
    target.emotionLayout = null;
    target.inputContainerLinearLayout = null;

    ((TextView) viewEditText).removeTextChangedListener(viewEditTextTextWatcher);
    viewEditTextTextWatcher = null;
    viewEditText = null;
    viewEmotionImageView.setOnClickListener(null);
    viewEmotionImageView = null;
    viewSendButton.setOnClickListener(null);
    viewSendButton = null;
  }
}
