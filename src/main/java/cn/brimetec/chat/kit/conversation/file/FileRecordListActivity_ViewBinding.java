/*
 * Connects FileRecordListActivity to its layout. The binding first lets
 * WfcBaseActivity_ViewBinding bind the base activity's views, then attaches debounced click
 * listeners that send taps on four option items to allFiles, myFiles, convFiles and userFiles.
 * Those views are held only in this binder, not on the activity. unbind removes their listeners
 * before handing off to the superclass's unbind.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class FileRecordListActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * This field shadows the superclass binder's own target. This class's unbind checks and clears
     * only this copy.
     */
    private FileRecordListActivity target;

    private View view020;
    private View view141;
    private View view943;
    private View view35;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public FileRecordListActivity_ViewBinding(FileRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileRecordListActivity_ViewBinding(final FileRecordListActivity target, View source) {
        // The base binding runs before the listeners here are attached.
        super(target, source);

        this.target = target;

        View view;
        // Missing ids throw, so every one of the four item views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.allFilesItemView, "method 'allFiles'");
        view020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.allFiles();
            }
        });

        view = Utils.findRequiredView(source, R.id.myFilesItemView, "method 'myFiles'");
        view141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.myFiles();
            }
        });

        view = Utils.findRequiredView(source, R.id.conversationFilesItemView, "method 'convFiles'");
        view943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.convFiles();
            }
        });

        view = Utils.findRequiredView(source, R.id.userFilesItemView, "method 'userFiles'");
        view35 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.userFiles();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field directly, with no local copy, because none of the activity's fields need
        // clearing here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view020.setOnClickListener(null);
        view020 = null;
        view141.setOnClickListener(null);
        view141 = null;
        view943.setOnClickListener(null);
        view943 = null;
        view35.setOnClickListener(null);
        view35 = null;

        // Calling super last releases the base bindings after this class's listeners are already
        // detached.
        super.unbind();
    }
}
