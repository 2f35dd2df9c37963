/*
 * Extends the base activity binding for the create-channel screen. A debounced click on the
 * portrait calls portraitClick, and text watchers on the name and description inputs pass each
 * edited text to inputChannelName and inputChannelDesc. The parent constructor runs first, so base
 * views are bound before these. unbind runs in reverse: it clears this class's fields and
 * listeners, then calls super.unbind. Each watcher and its view are kept in fields because removal
 * needs the same watcher instance that was added.
 */
package cn.brimetec.chat.kit.channel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public class CreateChannelActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * This binding's own target reference, nulled in unbind to guard against a second call.
   */
  private CreateChannelActivity target;

  /**
   * Despite the name, this holds the raw clicked view, kept only so unbind can detach the click
   * listener.
   */
  private View portraitImageView;

  private TextWatcher nameInputTextWatcher;
  private View nameInputEditTextView;

  private TextWatcher descInputTextWatcher;
  private View descInputEditTextView;

  @UiThread
  public CreateChannelActivity_ViewBinding(CreateChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChannelActivity_ViewBinding(final CreateChannelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup message mentions only the method, but the same view is also cast into the
    // target's portrait field.
    view = Utils.findRequiredView(source, R.id.portraitImageView, "method 'portraitClick'");
    target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    portraitImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.portraitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.channelNameTextInputEditText, "field 'nameInputEditText' and method 'inputChannelName'");
    target.nameInputEditText = Utils.castView(view, R.id.channelNameTextInputEditText, "field 'nameInputEditText'", TextInputEditText.class);
    nameInputEditTextView = view;
    // Only afterTextChanged forwards anything. Typing "a" then "b" calls inputChannelName twice,
    // with "a" and then "ab".
    nameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputChannelName(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nameInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.channelDescTextInputEditText, "field 'descInputEditText' and method 'inputChannelDesc'");
    target.descInputEditText = Utils.castView(view, R.id.channelDescTextInputEditText, "field 'descInputEditText'", TextInputEditText.class);
    descInputEditTextView = view;
    // Same pattern as the name watcher, forwarding the description's full text after each edit.
    descInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputChannelDesc(p0);
      }
    };
    ((TextView) view).addTextChangedListener(descInputTextWatcher);
  }

  @Override
  public void unbind() {
    CreateChannelActivity target = this.target;
    // On a second call this throws before super.unbind, so the parent's fields are left as the
    // first call left them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameInputEditText = null;
    target.descInputEditText = null;

    // Each listener is detached before its view reference is dropped. The text fields are typed
    // View, so they are cast back to TextView for removal.
    portraitImageView.setOnClickListener(null);
    portraitImageView = null;
    ((TextView) nameInputEditTextView).removeTextChangedListener(nameInputTextWatcher);
    nameInputTextWatcher = null;
    nameInputEditTextView = null;
    ((TextView) descInputEditTextView).removeTextChangedListener(descInputTextWatcher);
    descInputTextWatcher = null;
    descInputEditTextView = null;

    // The parent's bindings are cleared last, mirroring the construction order.
    super.unbind();
  }
}
