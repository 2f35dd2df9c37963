/*
 * Form for starting a conference right away. The start time is fixed when the activity is created;
 * the end time comes from three durations, and switches set audience mode, mode switching, large
 * mode and whether to use the user's own number. The join button is enabled only while the trimmed
 * title is not empty. A tap creates the conference, joins it at once, opens ConferenceActivity and
 * finishes; if joining returns null the form stays open with a toast. The durations, myCallId,
 * allowModeSwitch and password are static and package-visible so OrderConferenceActivity can reuse
 * them.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Random;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;

/**
 * Starts a conference now: a title (needed), whether participants join as audience (and may
 * then switch), whether it is a large one, my own number or a new one, a password, the end time.
 */
public class CreateConferenceActivity extends WfcBaseActivity {
    /**
     * Parallel to DURATION_NAMES: index i labels DURATIONS[i], in milliseconds 1,800,000,
     * 3,600,000 and 7,200,000.
     */
    static final long[] DURATIONS = {30 * 60 * 1000L, 60 * 60 * 1000L, 2 * 60 * 60 * 1000L};
    static final String[] DURATION_NAMES = {"30分钟", "1小时", "2小时"};

    @BindView(R2.id.conferenceTitleTextInputEditText)
    FixedTextInputEditText titleEditText;
    @BindView(R2.id.audienceSwitch)
    SwitchMaterial audienceSwitch;
    @BindView(R2.id.modeSwitch)
    SwitchMaterial modeSwitch;
    @BindView(R2.id.advanceSwitch)
    SwitchMaterial advancedSwitch;
    @BindView(R2.id.userCallIdSwitch)
    SwitchMaterial userCallIdSwitch;
    @BindView(R2.id.joinConferenceBtn)
    Button joinConferenceButton;
    @BindView(R2.id.endDateTimeTextView)
    TextView endDateTimeTextView;
    @BindView(R2.id.callIdTextView)
    TextView callIdTextView;
    @BindView(R2.id.passwordTextView)
    TextView passwordTextView;
    /**
     * Taken when the activity object is built, not when join is tapped, so waiting on the form
     * shortens the real length.
     */
    long startTime = System.currentTimeMillis();
    /**
     * Defaults to one hour: a start of t gives t + 3,600,000.
     */
    long endTime = startTime + DURATIONS[1];

    @Override
    protected int contentLayout() {
        return R.layout.conference_create_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("发起会议");
        // Stays disabled until conferenceTitle sees a non-blank title.
        joinConferenceButton.setEnabled(false);
        // Starts disabled to match the audience switch being off.
        modeSwitch.setEnabled(false);
        callIdTextView.setText(myCallId());
        endDateTimeTextView.setText(DateFormat.format("MM-dd HH:mm", endTime));
    }

    /** My own conference number: the digits of my user id, or of its hash. */
    static String myCallId() {
        // Uses only the hash of the user id: its absolute value modulo 900000, plus 100000; a hash
        // of 1234567 gives 334567 + 100000 = 434567. String.hashCode depends only on the
        // characters, so the same user id always gives the same number.
        return String.valueOf(Math.abs(ChatManager.Instance().getUserId().hashCode()) % 900000 + 100000);
    }

    @OnTextChanged(value = R2.id.conferenceTitleTextInputEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void conferenceTitle(Editable editable) {
        // Trimming keeps a title of only spaces from enabling the button.
        joinConferenceButton.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
    }

    @OnCheckedChanged(R2.id.audienceSwitch)
    void audienceChecked(CompoundButton buttonView, boolean isChecked) {
        allowModeSwitch(modeSwitch, isChecked);
    }

    /** Participants may switch between audience and speaker only when they join as audience. */
    static void allowModeSwitch(SwitchMaterial modeSwitch, boolean audience) {
        modeSwitch.setEnabled(audience);
        // Turning audience mode off also unchecks the mode switch, so a hidden checked value is
        // never passed to createConference.
        if (!audience) {
            modeSwitch.setChecked(false);
        }
    }

    @OnCheckedChanged(R2.id.passwordSwitch)
    void passwordChecked(CompoundButton buttonView, boolean isChecked) {
        passwordTextView.setText(password(isChecked));
    }

    /** A new four-digit password, or none. */
    static String password(boolean on) {
        // nextInt(10000) gives 0 to 9999 and %04d pads it to four digits, so 42 becomes "0042";
        // when off, the empty string becomes the password.
        return on ? String.format("%04d", new Random().nextInt(10000)) : "";
    }

    /** How long from its start the conference lasts. */
    @OnClick(R2.id.endDateTimeRelativeLayout)
    void pickEndDateTime() {
        new AlertDialog.Builder(this).setTitle("结束时间").setItems(DURATION_NAMES, (dialog, which) -> {
            // Measured from startTime, not from now; choosing index 0 gives startTime + 1,800,000.
            endTime = startTime + DURATIONS[which];
            endDateTimeTextView.setText(DateFormat.format("MM-dd HH:mm", endTime));
        }).show();
    }

    @OnClick(R2.id.joinConferenceBtn)
    void onClickJoinBtn() {
        // The password is read back from the text view, so the value shown is the value used; the
        // own-number switch passes myCallId() or null.
        AVEngineKit.Conference conference = AVEngineKit.Instance().createConference(titleEditText.getText().toString().trim(),
                passwordTextView.getText().toString(), startTime, endTime, audienceSwitch.isChecked(), advancedSwitch.isChecked(),
                modeSwitch.isChecked(), userCallIdSwitch.isChecked() ? myCallId() : null);
        // Joins the conference just created, using the id and password the engine returned.
        if (AVEngineKit.Instance().joinConference(conference.conferenceId, conference.password, true, true) == null) {
            Toast.makeText(this, "无法加入会议", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ConferenceActivity.class));
        // Finishing removes the form, so pressing back in the conference does not return to it.
        finish();
    }
}
