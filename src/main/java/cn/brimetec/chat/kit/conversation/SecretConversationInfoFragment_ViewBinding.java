/*
 * Binds the secret conversation info screen's switches and option rows to a
 * SecretConversationInfoFragment, routes taps to its handlers, and loads two burn-time arrays from
 * resources onto the fragment. The constructor looks up each id under the given root with
 * ButterKnife's Utils, attaches debounced click listeners and keeps the clickable views in private
 * references. unbind nulls the four view fields, detaches the five listeners and clears the
 * target, so a repeated call throws.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SecretConversationInfoFragment_ViewBinding implements Unbinder {
  private SecretConversationInfoFragment target;

  private View fileRecordOptionItemViewRef;

  private View burnOptionItemViewRef;

  private View clearMessagesOptionItemViewRef;

  private View searchMessageOptionItemViewRef;

  private View destroySecretChatButtonRef;

  @UiThread
  public SecretConversationInfoFragment_ViewBinding(final SecretConversationInfoFragment target,
      View source) {
    // Target stays set until unbind; a null target marks the bindings as cleared.
    this.target = target;

    View view;
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchMaterial.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
    target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
    fileRecordOptionItemViewRef = view;
    // Debounced like every listener here: a quick second tap on any debounced view is ignored
    // until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.burnOptionItemView, "field 'burnOptionItemView' and method 'setSecretChatBurnTime'");
    target.burnOptionItemView = Utils.castView(view, R.id.burnOptionItemView, "field 'burnOptionItemView'", OptionItemView.class);
    burnOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSecretChatBurnTime();
      }
    });
    // The clear, search and destroy rows are click-only bindings with no fragment field, so unbind
    // only removes their listeners.
    view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
    clearMessagesOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
    searchMessageOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchGroupMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.destroySecretChatButton, "method 'destroySecretChat'");
    destroySecretChatButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.destroySecretChat();
      }
    });
    // Resources come from the source view's context, so the arrays are resolved for that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays are read once at bind time and assigned directly, replacing any values the
    // fragment held before.
    target.messageBurnTimeDesc = res.getStringArray(R.array.secret_chat_message_burn_time_desc);
    target.messageBurnTime = res.getIntArray(R.array.secret_chat_message_burn_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretConversationInfoFragment target = this.target;
    // Nulling this.target right after this check makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; messageBurnTimeDesc and messageBurnTime stay set on the
    // fragment after unbind.
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.fileRecordOptionItem = null;
    target.burnOptionItemView = null;

    fileRecordOptionItemViewRef.setOnClickListener(null);
    fileRecordOptionItemViewRef = null;
    burnOptionItemViewRef.setOnClickListener(null);
    burnOptionItemViewRef = null;
    clearMessagesOptionItemViewRef.setOnClickListener(null);
    clearMessagesOptionItemViewRef = null;
    searchMessageOptionItemViewRef.setOnClickListener(null);
    searchMessageOptionItemViewRef = null;
    destroySecretChatButtonRef.setOnClickListener(null);
    destroySecretChatButtonRef = null;
  }
}
