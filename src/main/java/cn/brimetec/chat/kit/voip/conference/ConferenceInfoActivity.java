package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
        if (conference == null) {
            titleTextView.setText("会议不存在");
            joinConferenceButton.setEnabled(false);
            return;
        }
        titleTextView.setText(conference.title);
        ownerTextView.setText(ChatManager.Instance().getUserInfo(conference.owner, false).displayName);
        startDateTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", conference.startTime));
        endDateTimeView.setText(DateFormat.format("yyyy-MM-dd HH:mm", conference.endTime));
        joinConferenceButton.setEnabled(!conference.ended);
    }

    @OnClick(R2.id.joinConferenceBtn)
    void joinConference() {
        if (AVEngineKit.Instance().joinConference(conferenceId, getIntent().getStringExtra("password"),
                audioSwitch.isChecked(), videoSwitch.isChecked()) == null) {
            Toast.makeText(this, "无法加入会议", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ConferenceActivity.class));
        finish();
    }

    @OnClick(R2.id.conferenceQRCodeLinearLayout)
    void showConferenceQRCode() {
        BaseConversationInfoFragment.showQRCode(this, titleTextView.getText(), "wildfirechat://conference/" + conferenceId);
    }
}
