/*
 * Connects a GroupManageFragment to its layout. The constructor looks up six option rows in the
 * given view tree, stores four of them in the fragment's fields, and attaches a debounced click
 * listener to each row that calls the matching fragment method. The row views are also held in
 * this object so that unbind can detach those listeners later. unbind is meant to run once after
 * construction: it clears the fragment's fields and listeners, and a second call throws.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public class GroupManageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private GroupManageFragment target;

    /**
     * Each row view is held separately from the fragment's fields so unbind can remove its click
     * listener. This includes the mute and permission rows, which have no fragment field.
     */
    private View joinOptionItemViewRef;
    private View searchOptionItemViewRef;
    private View historyOptionItemViewRef;
    private View managerOptionItemViewRef;
    private View muteOptionItemViewRef;
    private View permissionOptionItemViewRef;

    @UiThread
    public GroupManageFragment_ViewBinding(final GroupManageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from the description string, when
        // the id is absent from source. A layout that lacks any of these rows therefore fails here
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.joinOptionItemView, "field 'joinOptionItemView' and method 'showJoinTypeSetting'");
        target.joinOptionItemView = Utils.castView(view, R.id.joinOptionItemView, "field 'joinOptionItemView'", OptionItemView.class);
        joinOptionItemViewRef = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one has
        // finished dispatching, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showJoinTypeSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchOptionItemView, "field 'searchOptionItemView' and method 'showSearchSetting'");
        target.searchOptionItemView = Utils.castView(view, R.id.searchOptionItemView, "field 'searchOptionItemView'", OptionItemView.class);
        searchOptionItemViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchSetting();
            }
        });
        // The layout id historyMessageOptionItemView is bound to the field historyOptionItemView.
        // Because the names differ, renaming either side means changing this line.
        view = Utils.findRequiredView(source, R.id.historyMessageOptionItemView, "field 'historyOptionItemView' and method 'showHistoryMessageSetting'");
        target.historyOptionItemView = Utils.castView(view, R.id.historyMessageOptionItemView, "field 'historyOptionItemView'", OptionItemView.class);
        historyOptionItemViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHistoryMessageSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.managerOptionItemView, "field 'managerOptionItemView' and method 'showGroupManagerSetting'");
        target.managerOptionItemView = Utils.castView(view, R.id.managerOptionItemView, "field 'managerOptionItemView'", OptionItemView.class);
        managerOptionItemViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGroupManagerSetting();
            }
        });

        // The mute and permission rows are looked up only to attach their click handlers; the
        // fragment gets no field for them.
        view = Utils.findRequiredView(source, R.id.muteOptionItemView, "method 'showGroupMuteSetting'");
        muteOptionItemViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGroupMuteSetting();
            }
        });

        view = Utils.findRequiredView(source, R.id.permissionOptionItemView, "method 'showMemberPermissionSetting'");
        permissionOptionItemViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMemberPermissionSetting();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        GroupManageFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran. A second call therefore
        // throws instead of dereferencing the view references cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the views be released while the fragment object
        // is still referenced elsewhere.
        target.joinOptionItemView = null;
        target.searchOptionItemView = null;
        target.historyOptionItemView = null;
        target.managerOptionItemView = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the fragment and would keep it reachable from the view.
        joinOptionItemViewRef.setOnClickListener(null);
        joinOptionItemViewRef = null;
        searchOptionItemViewRef.setOnClickListener(null);
        searchOptionItemViewRef = null;
        historyOptionItemViewRef.setOnClickListener(null);
        historyOptionItemViewRef = null;
        managerOptionItemViewRef.setOnClickListener(null);
        managerOptionItemViewRef = null;
        muteOptionItemViewRef.setOnClickListener(null);
        muteOptionItemViewRef = null;
        permissionOptionItemViewRef.setOnClickListener(null);
        permissionOptionItemViewRef = null;

    }
}
