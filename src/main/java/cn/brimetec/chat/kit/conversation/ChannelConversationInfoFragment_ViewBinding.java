/*
 * Connects a ChannelConversationInfoFragment to its layout. It stores the portrait, the two
 * switches, the name and description rows and the file-record row into the fragment's fields. It
 * also attaches debounced click listeners that call fileRecord, searchGroupMessage, clearMessage,
 * showChannelQRCode and unsubscribe. Four of those clickable views have no field in the fragment,
 * so the binding keeps its own reference to every clickable view for unbind. unbind runs once,
 * clearing the fragment's fields and then the listeners.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ChannelConversationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind, so a repeated call can be detected and rejected.
     */
    private ChannelConversationInfoFragment target;

    /**
     * There is one reference per clickable view, each set when its listener is attached and read
     * only by unbind.
     */
    private View fileRecordOptionItemView;
    private View searchMessageOptionItemView;
    private View clearMessagesOptionItemView;
    private View channelQRCodeOptionItemView;
    private View unsubscribeButtonView;

    @UiThread
    public ChannelConversationInfoFragment_ViewBinding(final ChannelConversationInfoFragment target, View source) {
        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchMaterial.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchMaterial.class);
        target.channelNameOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelNameOptionItemView, "field 'channelNameOptionItemView'", OptionItemView.class);
        target.channelDescOptionItemView = Utils.findRequiredViewAsType(source, R.id.channelDescOptionItemView, "field 'channelDescOptionItemView'", OptionItemView.class);
        // The file-record row is both a field and a click target, so it is found once as a plain
        // View and then cast, which lets the same instance receive the listener.
        View view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
        target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
        fileRecordOptionItemView = view;
        // After one click, further clicks are dropped until the posted re-enable step runs, so a
        // fast double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fileRecord();
            }
        });
        // The local view variable is reused for each click-only lookup; these rows have no field
        // in the fragment, so the binding's reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        searchMessageOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchGroupMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        clearMessagesOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        // Like the rows above, the QR code row gets a click handler but no fragment field.
        view = Utils.findRequiredView(source, R.id.channelQRCodeOptionItemView, "method 'showChannelQRCode'");
        channelQRCodeOptionItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChannelQRCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.unsubscribeButton, "method 'unsubscribe'");
        unsubscribeButtonView = view;
        // The same debouncing applies here, so a double tap calls unsubscribe only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unsubscribe();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means the bindings were already cleared, so this throws instead of
        // touching views a second time.
        ChannelConversationInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.portraitImageView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;
        target.channelNameOptionItemView = null;
        target.channelDescOptionItemView = null;
        target.fileRecordOptionItem = null;

        // Listeners are removed through the binding's own references, because the fragment's
        // fields were just nulled and four of these views never had a field.
        fileRecordOptionItemView.setOnClickListener(null);
        fileRecordOptionItemView = null;
        searchMessageOptionItemView.setOnClickListener(null);
        searchMessageOptionItemView = null;
        clearMessagesOptionItemView.setOnClickListener(null);
        clearMessagesOptionItemView = null;
        channelQRCodeOptionItemView.setOnClickListener(null);
        channelQRCodeOptionItemView = null;
        unsubscribeButtonView.setOnClickListener(null);
        unsubscribeButtonView = null;
    }
}
