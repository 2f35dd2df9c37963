/*
 * Binds the conference portal activity's list and its empty-state layout. It also wires four
 * clickable entries, to start, join or order a conference or open the history, each calling the
 * matching activity method through a debounced listener. The base activity binding is constructed
 * first and unbound last.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class ConferencePortalActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ConferencePortalActivity target;

  private View startConferenceView;

  private View joinConferenceView;

  private View orderConferenceView;

  private View conferenceHistoryView;

  @UiThread
  public ConferencePortalActivity_ViewBinding(ConferencePortalActivity target) {
    // The root is the window decor view, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferencePortalActivity_ViewBinding(final ConferencePortalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.conferenceListRecyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only recyclerView and emptyLinearLayout become activity fields; the four click targets are
    // held solely by this binding.
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.startConferenceLinearLayout, "method 'startConference'");
    startConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startConference();
      }
    });
    view = Utils.findRequiredView(source, R.id.joinConferenceLinearLayout, "method 'joinConference'");
    joinConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.joinConference();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderConferenceLinearLayout, "method 'orderConference'");
    orderConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.orderConference();
      }
    });
    view = Utils.findRequiredView(source, R.id.conferenceHistoryButton, "method 'showConferenceHistory'");
    conferenceHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showConferenceHistory();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes a second unbind throw instead of clearing twice.
    ConferencePortalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLinearLayout = null;

    // Detaching each listener releases the anonymous instance that captures the activity, and
    // nulling the field releases the view itself.
    startConferenceView.setOnClickListener(null);
    startConferenceView = null;
    joinConferenceView.setOnClickListener(null);
    joinConferenceView = null;
    orderConferenceView.setOnClickListener(null);
    orderConferenceView = null;
    conferenceHistoryView.setOnClickListener(null);
    conferenceHistoryView = null;

    // Runs last, so the base binding is released only after this class has detached its own
    // listeners.
    super.unbind();
  }
}
