package cn.brimetec.chat.kit.voip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * The screen of the call going on: the voice call screen, or the video one until the call turns
 * voice only. It follows the call's state and closes when the call ends.
 */
public class SingleCallActivity extends AppCompatActivity implements AVEngineKit.CallSessionCallback {
    private AVEngineKit.CallSession session;

    /** Calls the user and shows the call. */
    public static void start(Context context, String userId, boolean audioOnly) {
        if (AVEngineKit.Instance().startCall(userId, audioOnly) == null) {
            Toast.makeText(context, "正在通话中", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(context, SingleCallActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        session = AVEngineKit.Instance().getCurrentSession();
        if (session == null) {
            finish();
            return;
        }
        session.setCallback(this);
        showFragment();
    }

    AVEngineKit.CallSession getSession() {
        return session;
    }

    /** Shows the voice or the video screen, as the call is. */
    void showFragment() {
        Fragment fragment = session.audioOnly ? new SingleAudioFragment() : new SingleVideoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof SingleAudioFragment) {
            ((SingleAudioFragment) fragment).showState();
        } else if (fragment instanceof SingleVideoFragment) {
            ((SingleVideoFragment) fragment).showState();
        }
    }

    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason reason) {
        finish();
    }
}
