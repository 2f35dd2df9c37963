/*
 * Binds a FeedCommentPanel to its child views. The constructor looks up each required id under a
 * root view, stores the result in the panel's field, and attaches a text watcher and two click
 * listeners that forward events to panel methods. unbind reverses all of this. The views that
 * carry listeners are kept here so unbind can detach them. unbind works once; a second call
 * throws.
 */
package cn.brimetec.chat.moment;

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

public class FeedCommentPanel_ViewBinding implements Unbinder {
  private FeedCommentPanel target;

  private View editTextView;

  @UiThread
  public FeedCommentPanel_ViewBinding(FeedCommentPanel target) {
    // The panel itself serves as the root view that is searched for every id.
    this(target, target);
  }

  @UiThread
  public FeedCommentPanel_ViewBinding(final FeedCommentPanel target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the id is absent, naming the field and methods
    // that depend on the view.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText', method 'onInputTextChanged', and method 'afterInputTextChanged'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    // Kept so unbind removes the watcher from this same view.
    editTextView = view;
    // Only onTextChanged and afterTextChanged reach the panel; beforeTextChanged does nothing.
    editTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.emotionImageView, "field 'emotionImageView' and method 'onEmotionImageViewClick'");
    target.emotionImageView = Utils.castView(view, R.id.emotionImageView, "field 'emotionImageView'", ImageView.class);
    emotionImageViewView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap reaches the panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmotionImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // These three views get no listeners, so only the field is set, with lookup and cast done in
    // one call.
    target.emotionContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.emotionContainerFrameLayout, "field 'emotionContainerFrameLayout'", KeyboardHeightFrameLayout.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
    target.inputContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.inputContainerLinearLayout, "field 'inputContainerLinearLayout'", LinearLayout.class);
  }

  private TextWatcher editTextWatcher;

  private View emotionImageViewView;

  private View sendButtonView;

  @Override
  @CallSuper
  public void unbind() {
    FeedCommentPanel target = this.target;
    // Nulling target first marks the bindings as cleared, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the panel drop its view references.
    target.editText = null;
    target.emotionImageView = null;
    target.sendButton = null;
    target.emotionContainerFrameLayout = null;
    target.emotionLayout = null;
    target.inputContainerLinearLayout = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    // Detaching the listeners stops these views from calling into a panel whose fields are now
    // null.
    emotionImageViewView.setOnClickListener(null);
    emotionImageViewView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
