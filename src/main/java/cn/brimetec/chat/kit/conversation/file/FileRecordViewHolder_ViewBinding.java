/*
 * Puts the five views of a file record row (name, size, icon, from and time) into a
 * FileRecordViewHolder's fields, and unbind clears them again. No listeners are attached, so
 * binding and unbinding only write fields on the holder.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FileRecordViewHolder_ViewBinding implements Unbinder {
    private FileRecordViewHolder target;

    /**
     * source is the row view being bound. Every lookup below must succeed or construction throws.
     */
    @UiThread
    public FileRecordViewHolder_ViewBinding(FileRecordViewHolder target, View source) {
        this.target = target;

        target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'fileNameTextView'", TextView.class);
        target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'fileSizeTextView'", TextView.class);
        // The icon is the only ImageView. If the layout changes that view to another class, the
        // lookup fails here.
        target.fileIconImageView = Utils.findRequiredViewAsType(source, R.id.fileIconImageView, "field 'fileIconImageView'", ImageView.class);
        target.fileFromTextView = Utils.findRequiredViewAsType(source, R.id.fileFromTextView, "field 'fileFromTextView'", TextView.class);
        target.fileTimeTextView = Utils.findRequiredViewAsType(source, R.id.fileTimeTextView, "field 'fileTimeTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FileRecordViewHolder target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields, so the check above catches repeated calls.
        this.target = null;

        target.fileNameTextView = null;
        target.fileSizeTextView = null;
        target.fileIconImageView = null;
        target.fileFromTextView = null;
        target.fileTimeTextView = null;
    }
}
