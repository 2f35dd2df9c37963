/*
 * Binds the views of the group conversation info screen to fields of a
 * GroupConversationInfoFragment and routes taps on its option rows and buttons to the fragment's
 * handler methods. The constructor takes the fragment plus the root view to search and resolves
 * each id with ButterKnife's Utils. It stores the typed view on the fragment, and for clickable
 * views it attaches a debounced listener and keeps the view in a private reference. unbind nulls
 * every fragment view field, strips each stored listener and clears the target, so a repeated call
 * throws. Switches, the progress bar, the scroll view and the member list are bound as fields
 * only, with no listener attached here.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class GroupConversationInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives fields and callbacks; null after unbind, which lets unbind detect a
   * second call.
   */
  private GroupConversationInfoFragment target;

  /**
   * Each Ref field holds a view that received a click listener so unbind can detach it; views
   * bound only as fields have no such reference.
   */
  private View groupNameOptionItemViewRef;

  private View groupRemarkOptionItemViewRef;

  private View groupQRCodeOptionItemViewRef;

  private View groupNoticeLinearLayoutRef;

  private View groupManageOptionItemViewRef;

  private View showAllMemberButtonRef;

  private View myGroupNickNameOptionItemViewRef;

  private View quitButtonRef;

  private View fileRecordOptionItemViewRef;

  private View clearMessagesOptionItemViewRef;

  private View searchMessageOptionItemViewRef;

  @UiThread
  public GroupConversationInfoFragment_ViewBinding(final GroupConversationInfoFragment target,
      View source) {
    // Only this two-argument form exists, so callers must pass the root view that contains every
    // id looked up below.
    this.target = target;

    View view;
    // Any id missing from source makes the lookup throw IllegalStateException with the quoted
    // field name, so each of these views must exist in the layout even when hidden.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentNestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentNestedScrollView, "field 'contentNestedScrollView'", NestedScrollView.class);
    target.groupLinearLayout_0 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_0, "field 'groupLinearLayout_0'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView' and method 'updateGroupName'");
    target.groupNameOptionItemView = Utils.castView(view, R.id.groupNameOptionItemView, "field 'groupNameOptionItemView'", OptionItemView.class);
    groupNameOptionItemViewRef = view;
    // Debounced: a second tap, on this or any other debounced view, is ignored until the first
    // click's posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupRemarkOptionItemView, "field 'groupRemarkOptionItemView' and method 'updateGroupRemark'");
    target.groupRemarkOptionItemView = Utils.castView(view, R.id.groupRemarkOptionItemView, "field 'groupRemarkOptionItemView'", OptionItemView.class);
    groupRemarkOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupRemark();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView' and method 'showGroupQRCode'");
    target.groupQRCodeOptionItemView = Utils.castView(view, R.id.groupQRCodeOptionItemView, "field 'groupQRCodeOptionItemView'", OptionItemView.class);
    groupQRCodeOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupQRCode();
      }
    });
    // The id groupNoticeLinearLayout fills the field noticeLinearLayout, while its reference field
    // follows the id name.
    view = Utils.findRequiredView(source, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout' and method 'updateGroupNotice'");
    target.noticeLinearLayout = Utils.castView(view, R.id.groupNoticeLinearLayout, "field 'noticeLinearLayout'", LinearLayout.class);
    groupNoticeLinearLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupNotice();
      }
    });
    target.noticeTextView = Utils.findRequiredViewAsType(source, R.id.groupNoticeTextView, "field 'noticeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView' and method 'manageGroup'");
    target.groupManageOptionItemView = Utils.castView(view, R.id.groupManageOptionItemView, "field 'groupManageOptionItemView'", OptionItemView.class);
    groupManageOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageGroup();
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.groupManageDividerLine = Utils.findRequiredView(source, R.id.groupManageDividerLine, "field 'groupManageDividerLine'");
    // The id showAllMemberButton fills showAllGroupMemberButton and must resolve to a Button, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.showAllMemberButton, "field 'showAllGroupMemberButton' and method 'showAllGroupMember'");
    target.showAllGroupMemberButton = Utils.castView(view, R.id.showAllMemberButton, "field 'showAllGroupMemberButton'", Button.class);
    showAllMemberButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllGroupMember();
      }
    });
    target.groupLinearLayout_1 = Utils.findRequiredViewAsType(source, R.id.groupLinearLayout_1, "field 'groupLinearLayout_1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView' and method 'updateMyGroupAlias'");
    target.myGroupNickNameOptionItemView = Utils.castView(view, R.id.myGroupNickNameOptionItemView, "field 'myGroupNickNameOptionItemView'", OptionItemView.class);
    myGroupNickNameOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMyGroupAlias();
      }
    });
    // The id showGroupMemberAliasSwitchButton fills the field showGroupMemberNickNameSwitchButton;
    // its toggle is not wired here.
    target.showGroupMemberNickNameSwitchButton = Utils.findRequiredViewAsType(source, R.id.showGroupMemberAliasSwitchButton, "field 'showGroupMemberNickNameSwitchButton'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.quitButton, "field 'quitGroupButton' and method 'quitGroup'");
    // Cast to TextView, so the quit control may be any TextView subclass in the layout, a Button
    // included.
    target.quitGroupButton = Utils.castView(view, R.id.quitButton, "field 'quitGroupButton'", TextView.class);
    quitButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitGroup();
      }
    });
    target.markGroupLinearLayout = Utils.findRequiredViewAsType(source, R.id.markGroupLinearLayout, "field 'markGroupLinearLayout'", LinearLayout.class);
    target.markGroupSwitchButton = Utils.findRequiredViewAsType(source, R.id.markGroupSwitchButton, "field 'markGroupSwitchButton'", SwitchMaterial.class);
    target.memberReclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberReclerView'", RecyclerView.class);
    target.stickTopSwitchButton = Utils.findRequiredViewAsType(source, R.id.stickTopSwitchButton, "field 'stickTopSwitchButton'", SwitchMaterial.class);
    target.silentSwitchButton = Utils.findRequiredViewAsType(source, R.id.silentSwitchButton, "field 'silentSwitchButton'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'fileRecord'");
    target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
    fileRecordOptionItemViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fileRecord();
      }
    });
    // The clear-messages and search rows are bound for clicks only; the fragment has no fields for
    // them, so unbind only removes their listeners.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupConversationInfoFragment target = this.target;
    // Taking a local copy and nulling this.target first means a second unbind throws instead of
    // repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor set, so none of them still points at a view
    // after unbind.
    target.progressBar = null;
    target.contentNestedScrollView = null;
    target.groupLinearLayout_0 = null;
    target.groupNameOptionItemView = null;
    target.groupRemarkOptionItemView = null;
    target.groupQRCodeOptionItemView = null;
    target.noticeLinearLayout = null;
    target.noticeTextView = null;
    target.groupManageOptionItemView = null;
    target.groupManageDividerLine = null;
    target.showAllGroupMemberButton = null;
    target.groupLinearLayout_1 = null;
    target.myGroupNickNameOptionItemView = null;
    target.showGroupMemberNickNameSwitchButton = null;
    target.quitGroupButton = null;
    target.markGroupLinearLayout = null;
    target.markGroupSwitchButton = null;
    target.memberReclerView = null;
    target.stickTopSwitchButton = null;
    target.silentSwitchButton = null;
    target.fileRecordOptionItem = null;

    // Listeners are detached through the stored references, since the fragment fields were nulled
    // above and the click-only rows never had fields.
    groupNameOptionItemViewRef.setOnClickListener(null);
    groupNameOptionItemViewRef = null;
    groupRemarkOptionItemViewRef.setOnClickListener(null);
    groupRemarkOptionItemViewRef = null;
    groupQRCodeOptionItemViewRef.setOnClickListener(null);
    groupQRCodeOptionItemViewRef = null;
    groupNoticeLinearLayoutRef.setOnClickListener(null);
    groupNoticeLinearLayoutRef = null;
    groupManageOptionItemViewRef.setOnClickListener(null);
    groupManageOptionItemViewRef = null;
    showAllMemberButtonRef.setOnClickListener(null);
    showAllMemberButtonRef = null;
    myGroupNickNameOptionItemViewRef.setOnClickListener(null);
    myGroupNickNameOptionItemViewRef = null;
    quitButtonRef.setOnClickListener(null);
    quitButtonRef = null;
    fileRecordOptionItemViewRef.setOnClickListener(null);
    fileRecordOptionItemViewRef = null;
    clearMessagesOptionItemViewRef.setOnClickListener(null);
    clearMessagesOptionItemViewRef = null;
    searchMessageOptionItemViewRef.setOnClickListener(null);
    searchMessageOptionItemViewRef = null;
  }
}
