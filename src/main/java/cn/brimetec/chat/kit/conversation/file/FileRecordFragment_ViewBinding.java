/*
 * Connects FileRecordFragment to its layout. The constructor fills the fragment's linear layout,
 * recycler view and tip text fields from the source view, and unbind sets them back to null. No
 * click listeners are attached, so unbinding only clears fields.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FileRecordFragment_ViewBinding implements Unbinder {
    private FileRecordFragment target;

    @UiThread
    public FileRecordFragment_ViewBinding(FileRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view is not the
        // requested class.
        target.fileRecordLinearLayout = Utils.findRequiredViewAsType(source, R.id.fileRecordLinearLayout, "field 'fileRecordLinearLayout'", LinearLayout.class);
        target.fileRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.fileRecordRecyclerView, "field 'fileRecordRecyclerView'", RecyclerView.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FileRecordFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeated call be detected.
        this.target = null;

        target.fileRecordLinearLayout = null;
        target.fileRecordRecyclerView = null;
        target.tipTextView = null;
    }
}
