/*
 * Binds the form controls of OrderConferenceActivity, searching from the window's decor view. The
 * title box, the audience and password switches, and the start and end date-time rows report user
 * input back to the activity. The mode and advanced switches and three text views are only
 * assigned to fields. The class extends the base activity binding: the super constructor binds the
 * base class's views before this class's, and unbind clears this level's fields and listeners
 * before calling super.unbind last. References to listener-bearing views are kept so exactly those
 * listeners can be removed.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class OrderConferenceActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Separate from the base binding's own target. It is nulled on unbind to detect a second call.
   */
  private OrderConferenceActivity target;

  private View viewTitleEditText;

  private TextWatcher viewTitleEditTextTextWatcher;

  private View viewAudienceSwitch;

  private View viewPasswordSwitch;

  private View viewEndDateTime;

  private View viewStartDateTime;

  @UiThread
  public OrderConferenceActivity_ViewBinding(OrderConferenceActivity target) {
    // Searching from the decor view reaches any id in the activity's window. The content view
    // therefore has to be set first, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConferenceActivity_ViewBinding(final OrderConferenceActivity target, View source) {
    // Binds the base activity's fields before this class's, so both levels are wired by the time
    // the constructor returns.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.conferenceTitleTextInputEditText, "field 'titleEditText' and method 'conferenceTitle'");
    target.titleEditText = Utils.castView(view, R.id.conferenceTitleTextInputEditText, "field 'titleEditText'", FixedTextInputEditText.class);
    viewTitleEditText = view;
    // Only afterTextChanged forwards, passing the whole Editable. The activity therefore sees the
    // complete current title after every edit, including deletions, rather than per-change ranges.
    viewTitleEditTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.conferenceTitle(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewTitleEditTextTextWatcher);
    view = Utils.findRequiredView(source, R.id.audienceSwitch, "field 'audienceSwitch' and method 'audienceChecked'");
    target.audienceSwitch = Utils.castView(view, R.id.audienceSwitch, "field 'audienceSwitch'", SwitchMaterial.class);
    viewAudienceSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.audienceChecked(p0, p1);
      }
    });
    // No listeners are attached to these switches, so the activity must read their checked state
    // itself when it needs it.
    target.modeSwitch = Utils.findRequiredViewAsType(source, R.id.modeSwitch, "field 'modeSwitch'", SwitchMaterial.class);
    target.advancedSwitch = Utils.findRequiredViewAsType(source, R.id.advanceSwitch, "field 'advancedSwitch'", SwitchMaterial.class);
    target.endDateTimeTextView = Utils.findRequiredViewAsType(source, R.id.endDateTimeTextView, "field 'endDateTimeTextView'", TextView.class);
    target.startDateTimeTextView = Utils.findRequiredViewAsType(source, R.id.startDateTimeTextView, "field 'startDateTimeTextView'", TextView.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.passwordTextView, "field 'passwordTextView'", TextView.class);
    // The password switch gets a listener but is not stored in any activity field. The activity
    // learns its state only through passwordChecked calls.
    view = Utils.findRequiredView(source, R.id.passwordSwitch, "method 'passwordChecked'");
    viewPasswordSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.passwordChecked(p0, p1);
      }
    });
    // The click is bound to the whole row layout, not to endDateTimeTextView, so a tap anywhere on
    // the row opens the picker. The text view is bound separately for display.
    view = Utils.findRequiredView(source, R.id.endDateTimeRelativeLayout, "method 'pickEndDateTime'");
    viewEndDateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickEndDateTime();
      }
    });
    // Same row-level binding for the start time, also debounced so one tap opens one picker.
    view = Utils.findRequiredView(source, R.id.startDateTimeRelativeLayout, "method 'pickStartDateTime'");
    viewStartDateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickStartDateTime();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConferenceActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws without touching the views
    // or reaching the base class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEditText = null;
    target.audienceSwitch = null;
    target.modeSwitch = null;
    target.advancedSwitch = null;
    target.endDateTimeTextView = null;
    target.startDateTimeTextView = null;
    target.passwordTextView = null;

    ((TextView) viewTitleEditText).removeTextChangedListener(viewTitleEditTextTextWatcher);
    viewTitleEditTextTextWatcher = null;
    viewTitleEditText = null;
    ((CompoundButton) viewAudienceSwitch).setOnCheckedChangeListener(null);
    viewAudienceSwitch = null;
    ((CompoundButton) viewPasswordSwitch).setOnCheckedChangeListener(null);
    viewPasswordSwitch = null;
    viewEndDateTime.setOnClickListener(null);
    viewEndDateTime = null;
    viewStartDateTime.setOnClickListener(null);
    viewStartDateTime = null;

    // Called last, so the base class's bindings are released only after this level has detached
    // all its own listeners.
    super.unbind();
  }
}
