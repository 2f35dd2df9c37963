/*
 * Booking form: the same fields as starting a conference, plus a start time picked as an offset
 * from now. The end is always start plus the chosen duration, so the two pickers change
 * independently. The confirm menu item is enabled while the trimmed title is not empty; each title
 * change calls invalidateOptionsMenu so the menu is rebuilt and afterMenus sets the item again.
 * Confirming creates the conference without joining it and closes the form.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.widget.FixedTextInputEditText;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * Books a conference: as when starting one, with a start time; the menu books it.
 */
public class OrderConferenceActivity extends WfcBaseActivity {
    /**
     * Offsets in milliseconds, 3,600,000 (1 h), 86,400,000 (24 h) and 172,800,000 (48 h), added to
     * the current time; START_NAMES labels them at the same index.
     */
    private static final long[] STARTS = {60 * 60 * 1000L, 24 * 60 * 60 * 1000L, 2 * 24 * 60 * 60 * 1000L};
    private static final String[] START_NAMES = {"1小时后", "明天", "后天"};

    @BindView(R2.id.conferenceTitleTextInputEditText)
    FixedTextInputEditText titleEditText;
    @BindView(R2.id.audienceSwitch)
    SwitchMaterial audienceSwitch;
    @BindView(R2.id.modeSwitch)
    SwitchMaterial modeSwitch;
    @BindView(R2.id.advanceSwitch)
    SwitchMaterial advancedSwitch;
    @BindView(R2.id.endDateTimeTextView)
    TextView endDateTimeTextView;
    @BindView(R2.id.startDateTimeTextView)
    TextView startDateTimeTextView;
    @BindView(R2.id.passwordTextView)
    TextView passwordTextView;
    /**
     * Defaults to one hour after the activity object is built.
     */
    private long startTime = System.currentTimeMillis() + STARTS[0];
    /**
     * Kept apart from startTime so picking a new start keeps the length; it defaults to one hour.
     */
    private long duration = CreateConferenceActivity.DURATIONS[1];

    @Override
    protected int contentLayout() {
        return R.layout.conference_order_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("预约会议");
        modeSwitch.setEnabled(false);
        showTimes();
    }

    private void showTimes() {
        startDateTimeTextView.setText(DateFormat.format("MM-dd HH:mm", startTime));
        // The end shown is always startTime + duration.
        endDateTimeTextView.setText(DateFormat.format("MM-dd HH:mm", startTime + duration));
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterMenus(Menu menu) {
        // The trimmed title decides, so a title of only spaces leaves confirm disabled.
        menu.findItem(R.id.menu_confirm).setEnabled(!TextUtils.isEmpty(titleEditText.getText().toString().trim()));
    }

    @OnTextChanged(value = R2.id.conferenceTitleTextInputEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void conferenceTitle(Editable s) {
        invalidateOptionsMenu();
    }

    @OnCheckedChanged(R2.id.audienceSwitch)
    void audienceChecked(CompoundButton buttonView, boolean isChecked) {
        CreateConferenceActivity.allowModeSwitch(modeSwitch, isChecked);
    }

    @OnCheckedChanged(R2.id.passwordSwitch)
    void passwordChecked(CompoundButton buttonView, boolean isChecked) {
        passwordTextView.setText(CreateConferenceActivity.password(isChecked));
    }

    @OnClick(R2.id.startDateTimeRelativeLayout)
    void pickStartDateTime() {
        new AlertDialog.Builder(this).setTitle("开始时间").setItems(START_NAMES, (dialog, which) -> {
            // Measured from the time of the pick, not from the previous start; index 1 gives now +
            // 86,400,000.
            startTime = System.currentTimeMillis() + STARTS[which];
            showTimes();
        }).show();
    }

    @OnClick(R2.id.endDateTimeRelativeLayout)
    void pickEndDateTime() {
        new AlertDialog.Builder(this).setTitle("结束时间").setItems(CreateConferenceActivity.DURATION_NAMES, (dialog, which) -> {
            // Changing the length leaves the start unchanged.
            duration = CreateConferenceActivity.DURATIONS[which];
            showTimes();
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than confirm go to the base class.
        if (item.getItemId() != R.id.menu_confirm) {
            return super.onOptionsItemSelected(item);
        }
        // Passes null for the own number, so a booked conference never uses myCallId; the returned
        // conference is not used.
        AVEngineKit.Instance().createConference(titleEditText.getText().toString().trim(), passwordTextView.getText().toString(),
                startTime, startTime + duration, audienceSwitch.isChecked(), advancedSwitch.isChecked(), modeSwitch.isChecked(), null);
        finish();
        return true;
    }
}
