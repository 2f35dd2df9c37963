/*
 * Looks up a conference by the "conferenceId" extra and shows its title, owner's name, id and
 * start and end times. Join is disabled when the engine has no such conference or it has ended.
 * Joining uses the "password" extra when given; when none was given and the conference has a
 * password, a dialog asks for one first. A successful join opens ConferenceActivity, which picks
 * up the engine's current session, and closes this screen; a failed one shows a toast.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.BaseConversationInfoFragment;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;

/**
 * A conference (extras "conferenceId" and "password"): title, owner, number and times; join it
 * with the mic and camera on or off, or show its QR code.
 */
public class ConferenceInfoActivity extends WfcBaseActivity {
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.ownerTextView)
    TextView ownerTextView;
    @BindView(R2.id.callIdTextView)
    TextView callIdTextView;
    @BindView(R2.id.startDateTimeTextView)
    TextView startDateTimeView;
    @BindView(R2.id.endDateTimeTextView)
    TextView endDateTimeView;
    @BindView(R2.id.audioSwitch)
    SwitchMaterial audioSwitch;
    @BindView(R2.id.videoSwitch)
    SwitchMaterial videoSwitch;
    @BindView(R2.id.joinConferenceBtn)
    Button joinConferenceButton;
    private String conferenceId;

    @Override
    protected int contentLayout() {
        return R.layout.conference_info_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("会议详情");
        conferenceId = getIntent().getStringExtra("conferenceId");
        AVEngineKit.Conference conference = AVEngineKit.Instance().getConference(conferenceId);
        callIdTextView.setText(conferenceId);
        // For an unknown id the title reads "conference does not exist" and join is disabled;
        // owner and time views keep their layout defaults.
        if (conference == null) {
            titleTextView.setText("会议不存在");
            joinConferenceButton.setEnabled(false);
            return;
        }
        titleTextView.setText(conference.title);
        // Shows the owner by display name, not by id.
        ownerTextView.setText(ChatManager.Instance().getUserInfo(conference.owner, false).displayName);
        startDateTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", conference.startTime));
        endDateTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", conference.endTime));
        // An ended conference can still be viewed, but not joined.
        joinConferenceButton.setEnabled(!conference.ended);
    }

    /** Joins with the password handed on, or asks for it when none was and the conference has one. */
    @OnClick(R2.id.joinConferenceBtn)
    void joinConference() {
        String password = getIntent().getStringExtra("password");
        // Only a missing extra brings up the prompt; an empty string is passed on as is. The
        // engine is queried again here, and the button is enabled only when the first lookup found
        // the conference.
        if (password == null && !TextUtils.isEmpty(AVEngineKit.Instance().getConference(conferenceId).password)) {
            View form = LayoutInflater.from(this).inflate(R.layout.conference_join_dialog, null);
            // Reuses the join dialog layout and hides its id field, as the id is already known.
            form.findViewById(R.id.conferenceIdEditText).setVisibility(View.GONE);
            EditText input = form.findViewById(R.id.passwordEditText);
            new AlertDialog.Builder(this).setTitle("会议密码").setView(form).setNegativeButton("取消", null)
                    .setPositiveButton("加入", (dialog, which) -> join(input.getText().toString().trim())).show();
            return;
        }
        join(password);
    }

    private void join(String password) {
        // Mic and camera follow the two switches as they stand when joining; a null result means
        // the join was refused.
        if (AVEngineKit.Instance().joinConference(conferenceId, password, audioSwitch.isChecked(), videoSwitch.isChecked()) == null) {
            Toast.makeText(this, "无法加入会议", Toast.LENGTH_SHORT).show();
            return;
        }
        // ConferenceActivity reads the engine's current session, so it is started only after a
        // successful join.
        startActivity(new Intent(this, ConferenceActivity.class));
        // Finishes so that back from the conference does not return here.
        finish();
    }

    @OnClick(R2.id.conferenceQRCodeLinearLayout)
    void showConferenceQRCode() {
        // The QR code encodes the link built from the id, captioned with the title view's current
        // text.
        BaseConversationInfoFragment.showQRCode(this, titleTextView.getText(), "wildfirechat://conference/" + conferenceId);
    }
}
