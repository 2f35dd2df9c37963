/*
 * Binds the conversation input panel's child views to fields of a ConversationInputPanel and
 * routes their taps and text edits to its handler methods, using ButterKnife's Utils lookups. The
 * constructor finds each view by resource id under the source root and casts it to the field's
 * type. It then attaches a debounced click listener or a text watcher that calls back into the
 * panel, and keeps every view that got a listener in a private reference field. unbind reverses
 * this: it nulls the panel's view fields, detaches each stored listener and drops the target, so a
 * second call throws.
 */
package cn.brimetec.chat.kit.conversation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.lqr.emoji.EmotionLayout;

public class ConversationInputPanel_ViewBinding implements Unbinder {
  /**
   * Panel whose fields are filled and whose methods receive events; unbind sets it to null, which
   * is how a repeated unbind is detected.
   */
  private ConversationInputPanel target;

  private View menuImageViewRef;

  private View audioImageViewRef;

  private View pttImageViewRef;

  private View editTextRef;

  /**
   * Kept so unbind can remove this exact watcher instance, since removeTextChangedListener needs
   * the same object that was added.
   */
  private TextWatcher editTextWatcher;

  private View emotionImageViewRef;

  private View extImageViewRef;

  private View sendButtonRef;

  private View clearRefImageButtonRef;

  @UiThread
  public ConversationInputPanel_ViewBinding(ConversationInputPanel target) {
    // Uses the panel itself as the lookup root, which compiles only because ConversationInputPanel
    // is a View; its children are searched by id.
    this(target, target);
  }

  @UiThread
  public ConversationInputPanel_ViewBinding(final ConversationInputPanel target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted description when the
    // id is absent from source. The AsType and castView steps throw when the view is not of the
    // given class. A layout change that drops or retypes a view therefore fails here at bind time.
    target.inputContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.inputContainerLinearLayout, "field 'inputContainerLinearLayout'", LinearLayout.class);
    target.disableInputTipTextView = Utils.findRequiredViewAsType(source, R.id.disableInputTipTextView, "field 'disableInputTipTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menuImageView, "field 'menuImageView' and method 'showChannelMenu'");
    target.menuImageView = Utils.castView(view, R.id.menuImageView, "field 'menuImageView'", ImageView.class);
    menuImageViewRef = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances: after a click it
    // ignores further clicks until a re-enable posted to the view runs, so a quick second tap,
    // even on another button, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChannelMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.audioImageView, "field 'audioImageView' and method 'showRecordPanel'");
    target.audioImageView = Utils.castView(view, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
    audioImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so showRecordPanel, which the push-to-talk icon below also
        // calls, receives the view that triggered it.
        target.showRecordPanel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pttImageView, "field 'pttImageView' and method 'showRecordPanel'");
    target.pttImageView = Utils.castView(view, R.id.pttImageView, "field 'pttImageView'", ImageView.class);
    pttImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecordPanel(p0);
      }
    });
    // Bound as a field only; no listener is attached to this button here.
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audioButton, "field 'audioButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText', method 'onInputTextChanged', and method 'afterInputTextChanged'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    editTextRef = view;
    // onTextChanged and afterTextChanged forward their arguments unchanged to the panel, and
    // beforeTextChanged does nothing. The watcher is registered through a TextView cast because
    // view is typed View and EditText is a TextView.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onInputTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterInputTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.emotionImageView, "field 'emotionImageView' and method 'onEmotionImageViewClick'");
    target.emotionImageView = Utils.castView(view, R.id.emotionImageView, "field 'emotionImageView'", ImageView.class);
    emotionImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmotionImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.extImageView, "field 'extImageView' and method 'onExtImageViewClick'");
    target.extImageView = Utils.castView(view, R.id.extImageView, "field 'extImageView'", ImageView.class);
    extImageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'sendMessage'");
    target.sendButton = Utils.castView(view, R.id.sendButton, "field 'sendButton'", Button.class);
    sendButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    target.channelMenuContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.channelMenuContainerLinearLayout, "field 'channelMenuContainerLinearLayout'", LinearLayout.class);
    target.emotionContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.emotionContainerFrameLayout, "field 'emotionContainerFrameLayout'", KeyboardHeightFrameLayout.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotionLayout, "field 'emotionLayout'", EmotionLayout.class);
    // The id extContainerContainerLayout fills the field extContainerFrameLayout, so renaming
    // either side means updating this lookup.
    target.extContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.extContainerContainerLayout, "field 'extContainerFrameLayout'", KeyboardHeightFrameLayout.class);
    target.extViewPager = Utils.findRequiredViewAsType(source, R.id.conversationExtViewPager, "field 'extViewPager'", ViewPagerFixed.class);
    target.refRelativeLayout = Utils.findRequiredViewAsType(source, R.id.refRelativeLayout, "field 'refRelativeLayout'", RelativeLayout.class);
    target.refEditText = Utils.findRequiredViewAsType(source, R.id.refEditText, "field 'refEditText'", EditText.class);
    // Bound only for its click handler: the panel has no field for this button, so unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.clearRefImageButton, "method 'onClearRefImageButtonClick'");
    clearRefImageButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearRefImageButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationInputPanel target = this.target;
    // Reading target into a local and nulling the field before clearing means any second unbind
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, panel code that reads any of these view fields gets null.
    target.inputContainerLinearLayout = null;
    target.disableInputTipTextView = null;
    target.menuImageView = null;
    target.audioImageView = null;
    target.pttImageView = null;
    target.audioButton = null;
    target.editText = null;
    target.emotionImageView = null;
    target.extImageView = null;
    target.sendButton = null;
    target.channelMenuContainerLinearLayout = null;
    target.emotionContainerFrameLayout = null;
    target.emotionLayout = null;
    target.extContainerFrameLayout = null;
    target.extViewPager = null;
    target.refRelativeLayout = null;
    target.refEditText = null;

    // Listeners are removed through the stored references, not the panel's fields, which are
    // already null at this point.
    menuImageViewRef.setOnClickListener(null);
    menuImageViewRef = null;
    audioImageViewRef.setOnClickListener(null);
    audioImageViewRef = null;
    pttImageViewRef.setOnClickListener(null);
    pttImageViewRef = null;
    ((TextView) editTextRef).removeTextChangedListener(editTextWatcher);
    // The watcher is removed just above, before its reference is dropped; dropping it first would
    // leave it attached with no handle to remove it.
    editTextWatcher = null;
    editTextRef = null;
    emotionImageViewRef.setOnClickListener(null);
    emotionImageViewRef = null;
    extImageViewRef.setOnClickListener(null);
    extImageViewRef = null;
    sendButtonRef.setOnClickListener(null);
    sendButtonRef = null;
    clearRefImageButtonRef.setOnClickListener(null);
    clearRefImageButtonRef = null;
  }
}
