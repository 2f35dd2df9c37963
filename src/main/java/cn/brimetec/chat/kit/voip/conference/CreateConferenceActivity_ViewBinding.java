/*
 * Binds the create-conference screen. The title field reports each edit to conferenceTitle, and
 * two switches report check changes to audienceChecked and passwordChecked. The join button and
 * the end date row call onClickJoinBtn and pickEndDateTime on click. Only those click listeners
 * are debounced; the text watcher and the check listeners are not. The watcher instance is kept in
 * a field because removal needs the same object. unbind takes each listener off its view with the
 * matching API before handing over to the base binding.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class CreateConferenceActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private CreateConferenceActivity target;

  private View titleView;

  /**
   * Kept so unbind can pass this exact instance to removeTextChangedListener; a fresh instance
   * there would leave this one attached.
   */
  private TextWatcher titleTextWatcher;

  private View audienceView;

  private View joinConferenceView;

  private View passwordView;

  private View endDateTimeView;

  @UiThread
  public CreateConferenceActivity_ViewBinding(CreateConferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateConferenceActivity_ViewBinding(final CreateConferenceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Looked up as a plain View so the same object can be both cast into titleEditText and given
    // the watcher, which relies on it being a TextView.
    View view = Utils.findRequiredView(source, R.id.conferenceTitleTextInputEditText, "field 'titleEditText' and method 'conferenceTitle'");
    target.titleEditText = Utils.castView(view, R.id.conferenceTitleTextInputEditText, "field 'titleEditText'", FixedTextInputEditText.class);
    titleView = view;
    titleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, so conferenceTitle receives the whole Editable once per
      // edit, after the change has been applied; the other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable editable) {
        target.conferenceTitle(editable);
      }
    };
    ((TextView) view).addTextChangedListener(titleTextWatcher);
    // The audience switch's check listener fires on every change of its checked state, including
    // changes made from code, with the new state passed as isChecked.
    view = Utils.findRequiredView(source, R.id.audienceSwitch, "field 'audienceSwitch' and method 'audienceChecked'");
    target.audienceSwitch = Utils.castView(view, R.id.audienceSwitch, "field 'audienceSwitch'", SwitchMaterial.class);
    audienceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.audienceChecked(buttonView, isChecked);
      }
    });
    // These three switches get fields only; no listener is attached to them here.
    target.modeSwitch = Utils.findRequiredViewAsType(source, R.id.modeSwitch, "field 'modeSwitch'", SwitchMaterial.class);
    target.advancedSwitch = Utils.findRequiredViewAsType(source, R.id.advanceSwitch, "field 'advancedSwitch'", SwitchMaterial.class);
    target.userCallIdSwitch = Utils.findRequiredViewAsType(source, R.id.userCallIdSwitch, "field 'userCallIdSwitch'", SwitchMaterial.class);
    view = Utils.findRequiredView(source, R.id.joinConferenceBtn, "field 'joinConferenceButton' and method 'onClickJoinBtn'");
    target.joinConferenceButton = Utils.castView(view, R.id.joinConferenceBtn, "field 'joinConferenceButton'", Button.class);
    joinConferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickJoinBtn();
      }
    });
    target.endDateTimeTextView = Utils.findRequiredViewAsType(source, R.id.endDateTimeTextView, "field 'endDateTimeTextView'", TextView.class);
    target.callIdTextView = Utils.findRequiredViewAsType(source, R.id.callIdTextView, "field 'callIdTextView'", TextView.class);
    target.passwordTextView = Utils.findRequiredViewAsType(source, R.id.passwordTextView, "field 'passwordTextView'", TextView.class);
    // The password switch has no field; only its listener is bound, and the view is kept here just
    // so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.passwordSwitch, "method 'passwordChecked'");
    passwordView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.passwordChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateTimeRelativeLayout, "method 'pickEndDateTime'");
    endDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pickEndDateTime();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException.
    CreateConferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEditText = null;
    target.audienceSwitch = null;
    target.modeSwitch = null;
    target.advancedSwitch = null;
    target.userCallIdSwitch = null;
    target.joinConferenceButton = null;
    target.endDateTimeTextView = null;
    target.callIdTextView = null;
    target.passwordTextView = null;

    ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
    // Nulled only after removeTextChangedListener has used this exact instance; nulling first
    // would lose the object needed for removal.
    titleTextWatcher = null;
    titleView = null;
    ((CompoundButton) audienceView).setOnCheckedChangeListener(null);
    // Check listeners are cleared by passing null to setOnCheckedChangeListener, the same call
    // that attached them.
    audienceView = null;
    joinConferenceView.setOnClickListener(null);
    joinConferenceView = null;
    ((CompoundButton) passwordView).setOnCheckedChangeListener(null);
    passwordView = null;
    endDateTimeView.setOnClickListener(null);
    endDateTimeView = null;

    // Runs last, so the base bindings are released after this class's own.
    super.unbind();
  }
}
