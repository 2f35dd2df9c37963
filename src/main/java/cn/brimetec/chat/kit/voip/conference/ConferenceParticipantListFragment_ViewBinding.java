/*
 * Binds the participant list fragment: its recycler view, two text views that also open the
 * hand-up and unmute-request dialogs, and two buttons wired to muteAll and unmuteAll. Each of the
 * four clickable views is also kept in a private field here, so unbind can detach its listener
 * after clearing the fragment's fields.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ConferenceParticipantListFragment_ViewBinding implements Unbinder {
  private ConferenceParticipantListFragment target;

  private View handupView;

  private View applyingUnmuteView;

  private View muteAllView;

  private View unmuteAllView;

  @UiThread
  public ConferenceParticipantListFragment_ViewBinding(final ConferenceParticipantListFragment target, View source) {
    this.target = target;

    // All lookups are required: a layout without one of these ids, or with a view of another type,
    // throws during construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same instance is stored as handupTextView and receives the click listener, so the text
    // the fragment sets and the clicks it handles belong to one view.
    View view = Utils.findRequiredView(source, R.id.handupTextView, "field 'handupTextView' and method 'showHandupDialog'");
    target.handupTextView = Utils.castView(view, R.id.handupTextView, "field 'handupTextView'", TextView.class);
    handupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showHandupDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyingUnmuteTextView, "field 'applyingUnmuteTextView' and method 'showApplyingUnmuteDialog'");
    target.applyingUnmuteTextView = Utils.castView(view, R.id.applyingUnmuteTextView, "field 'applyingUnmuteTextView'", TextView.class);
    applyingUnmuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showApplyingUnmuteDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteAllButton, "field 'muteAllButton' and method 'muteAll'");
    target.muteAllButton = Utils.castView(view, R.id.muteAllButton, "field 'muteAllButton'", Button.class);
    muteAllView = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until a
    // runnable posted to the main thread re-enables them, so a double tap calls muteAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.muteAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.unmuteAllButton, "field 'unmuteAllButton' and method 'unmuteAll'");
    target.unmuteAllButton = Utils.castView(view, R.id.unmuteAllButton, "field 'unmuteAllButton'", Button.class);
    unmuteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.unmuteAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling target first makes a repeated unbind throw IllegalStateException.
    ConferenceParticipantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.handupTextView = null;
    target.applyingUnmuteTextView = null;
    target.muteAllButton = null;
    target.unmuteAllButton = null;

    // Listener removal follows the field clearing; each removal drops the anonymous listener that
    // captures the fragment.
    handupView.setOnClickListener(null);
    handupView = null;
    applyingUnmuteView.setOnClickListener(null);
    applyingUnmuteView = null;
    muteAllView.setOnClickListener(null);
    muteAllView = null;
    unmuteAllView.setOnClickListener(null);
    unmuteAllView = null;
  }
}
