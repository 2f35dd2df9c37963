/*
 * Binds the conference info screen's views into the activity's fields. It wires the join button
 * and the QR code row to joinConference and showConferenceQRCode through debounced click
 * listeners. The base binding runs first in the constructor and last in unbind, so its views are
 * bound before these and released after them.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ConferenceInfoActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ConferenceInfoActivity target;

  private View joinConferenceView;

  private View conferenceQRCodeView;

  @UiThread
  public ConferenceInfoActivity_ViewBinding(ConferenceInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConferenceInfoActivity_ViewBinding(final ConferenceInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.ownerTextView = Utils.findRequiredViewAsType(source, R.id.ownerTextView, "field 'ownerTextView'", TextView.class);
    target.callIdTextView = Utils.findRequiredViewAsType(source, R.id.callIdTextView, "field 'callIdTextView'", TextView.class);
    target.startDateTimeView = Utils.findRequiredViewAsType(source, R.id.startDateTimeTextView, "field 'startDateTimeView'", TextView.class);
    target.endDateTimeView = Utils.findRequiredViewAsType(source, R.id.endDateTimeTextView, "field 'endDateTimeView'", TextView.class);
    target.audioSwitch = Utils.findRequiredViewAsType(source, R.id.audioSwitch, "field 'audioSwitch'", SwitchMaterial.class);
    target.videoSwitch = Utils.findRequiredViewAsType(source, R.id.videoSwitch, "field 'videoSwitch'", SwitchMaterial.class);
    // The join button is looked up once and serves both as the joinConferenceButton field and as
    // the click source.
    View view = Utils.findRequiredView(source, R.id.joinConferenceBtn, "field 'joinConferenceButton' and method 'joinConference'");
    target.joinConferenceButton = Utils.castView(view, R.id.joinConferenceBtn, "field 'joinConferenceButton'", Button.class);
    joinConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.joinConference();
      }
    });
    view = Utils.findRequiredView(source, R.id.conferenceQRCodeLinearLayout, "method 'showConferenceQRCode'");
    conferenceQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showConferenceQRCode();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target first makes a second unbind throw before anything is cleared twice.
    ConferenceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.ownerTextView = null;
    target.callIdTextView = null;
    target.startDateTimeView = null;
    target.endDateTimeView = null;
    target.audioSwitch = null;
    target.videoSwitch = null;
    target.joinConferenceButton = null;

    joinConferenceView.setOnClickListener(null);
    joinConferenceView = null;
    conferenceQRCodeView.setOnClickListener(null);
    conferenceQRCodeView = null;

    // Called last so the base class releases its own bindings only after this subclass has
    // detached its listeners.
    super.unbind();
  }
}
