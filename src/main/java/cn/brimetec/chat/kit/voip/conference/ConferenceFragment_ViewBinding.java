/*
 * Connects the conference fragment to its inflated layout. The constructor looks up each required
 * view under source by id and writes the views the fragment keeps into its fields. It also
 * attaches debounced click listeners that forward to the fragment's handler methods. Each
 * click-bound view is kept in this object's own fields so that unbind can later detach exactly
 * those listeners. Construction must happen on the UI thread once the layout holding all these ids
 * exists. unbind must be called at most once, and afterwards the fragment's view fields are null
 * again.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class ConferenceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as spent: a second unbind finds null here
   * and throws.
   */
  private ConferenceFragment target;

  /**
   * Each View field below holds a view that received a click listener, kept only so unbind can
   * remove that listener; views without listeners are not stored here.
   */
  private View speakerView;

  private View micView;

  private View manageParticipantView;

  private View muteView;

  private View videoView;

  private View switchCameraView;

  private View hangupView;

  private View shareScreenView;

  private View titleView;

  private View moreActionView;

  @UiThread
  public ConferenceFragment_ViewBinding(final ConferenceFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has another type, so a layout
    // change that drops or retypes one of these views fails here at bind time rather than later
    // with a null.
    target.rootFrameLayout = Utils.findRequiredViewAsType(source, R.id.rootFrameLayout, "field 'rootFrameLayout'", FrameLayout.class);
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", LinearLayout.class);
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottomPanel, "field 'bottomPanel'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.manageParticipantTextView = Utils.findRequiredViewAsType(source, R.id.manageParticipantTextView, "field 'manageParticipantTextView'", TextView.class);
    // The id and the field name differ here (muteImageView into muteAudioImageView, videoImageView
    // into muteVideoImageView); renaming either side means updating the other side in this lookup
    // too.
    target.muteAudioImageView = Utils.findRequiredViewAsType(source, R.id.muteImageView, "field 'muteAudioImageView'", ImageView.class);
    target.muteVideoImageView = Utils.findRequiredViewAsType(source, R.id.videoImageView, "field 'muteVideoImageView'", ImageView.class);
    target.shareScreenImageView = Utils.findRequiredViewAsType(source, R.id.shareScreenImageView, "field 'shareScreenImageView'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'speakerImageView' and method 'switchSpeaker'");
    target.speakerImageView = Utils.castView(view, R.id.speakerImageView, "field 'speakerImageView'", ImageView.class);
    speakerView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a runnable
    // posted to the main thread re-enables them, so a quick double tap calls switchSpeaker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.switchSpeaker();
      }
    });
    // micLinearLayout and muteView both route to muteAudio, so the fragment receives the same call
    // from either view.
    view = Utils.findRequiredView(source, R.id.micLinearLayout, "field 'micLinearLayout' and method 'muteAudio'");
    target.micLinearLayout = Utils.castView(view, R.id.micLinearLayout, "field 'micLinearLayout'", LinearLayout.class);
    micView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.muteAudio();
      }
    });
    target.micImageView = Utils.findRequiredViewAsType(source, R.id.micImageView, "field 'micImageView'", MicImageView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", WormDotsIndicator.class);
    // Views bound only to a method get no fragment field; the reference lives solely in this
    // object.
    view = Utils.findRequiredView(source, R.id.manageParticipantView, "method 'addParticipant'");
    manageParticipantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteView, "method 'muteAudio'");
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.muteAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.videoView, "method 'muteVideo'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.muteVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.hangup();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareScreenView, "method 'shareScreen'");
    shareScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLinearLayout, "method 'showConferenceInfoDialog'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showConferenceInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreActionLinearLayout, "method 'showMoreActionDialog'");
    moreActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showMoreActionDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before any clearing makes a repeated unbind fail
    // fast with IllegalStateException instead of running on stale state.
    ConferenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its view hierarchy is
    // gone; fragment code that touches them after unbind will see null.
    target.rootFrameLayout = null;
    target.topBarView = null;
    target.bottomPanel = null;
    target.titleTextView = null;
    target.durationTextView = null;
    target.manageParticipantTextView = null;
    target.muteAudioImageView = null;
    target.muteVideoImageView = null;
    target.shareScreenImageView = null;
    target.speakerImageView = null;
    target.micLinearLayout = null;
    target.micImageView = null;
    target.dotsIndicator = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view;
    // the field is then nulled so this binding holds no views either.
    speakerView.setOnClickListener(null);
    speakerView = null;
    micView.setOnClickListener(null);
    micView = null;
    manageParticipantView.setOnClickListener(null);
    manageParticipantView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
    shareScreenView.setOnClickListener(null);
    shareScreenView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    moreActionView.setOnClickListener(null);
    moreActionView = null;
  }
}
