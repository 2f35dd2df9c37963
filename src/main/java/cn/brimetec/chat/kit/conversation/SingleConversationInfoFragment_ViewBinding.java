/*
 * Connects a SingleConversationInfoFragment to its layout. The constructor finds the member list,
 * two switches and the file record option in the source view and stores them in the fragment's
 * fields. It then attaches debounced click listeners that send taps on three option items to
 * fileRecord, clearMessage and searchGroupMessage. The three clicked views are kept in this binder
 * so that unbind can detach their listeners. unbind works once per binder: it nulls the fragment's
 * fields and the listeners, and any later call throws.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SingleConversationInfoFragment_ViewBinding implements Unbinder {
    private SingleConversationInfoFragment target;

    /**
     * These views are kept here only so that unbind can reach them and detach their click
     * listeners.
     */
    private View view267;
    private View view244;
    private View view009;

    @UiThread
    public SingleConversationInfoFragment_ViewBinding(final SingleConversationInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different class. The quoted text names the field in that error.
        target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
        target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchMaterial.class);
        target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchMaterial.class);

        // One lookup serves both the field and the click handler, so the description string names
        // both.
        view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
        target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
        view267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.fileRecord();
            }
        });

        // This view is never stored on the fragment. Only the binder holds it, for the click
        // handler.
        view = Utils.findRequiredView(source, R.id.clearMessagesOptionItemView, "method 'clearMessage'");
        view244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearMessage();
            }

        });
        view = Utils.findRequiredView(source, R.id.searchMessageOptionItemView, "method 'searchGroupMessage'");
        view009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchGroupMessage();
            }

        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SingleConversationInfoFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated unbind is caught by the check above.
        this.target = null;

        target.memberReclerView = null;
        target.stickTopSwitchButton = null;
        target.silentSwitchButton = null;
        target.fileRecordOptionItem = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views stop referring to it.
        view267.setOnClickListener(null);
        view267 = null;
        view244.setOnClickListener(null);
        view244 = null;
        view009.setOnClickListener(null);
        view009 = null;
    }
}
