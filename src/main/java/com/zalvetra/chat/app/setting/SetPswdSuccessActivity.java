/*
 * Shows the screen that follows a successful password change; tapping confirmButton opens
 * NewLoginActivity and closes this screen.
 */
package com.zalvetra.chat.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.NewLoginActivity;

public class SetPswdSuccessActivity extends AppCompatActivity {


    @BindView(R.id.confirmButton)
    TextView confirmButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pswd_success);
        // Must come after setContentView, because binding looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        // Runs after bind, since toolbar is still null before it; the toolbar is passed as the
        // title bar to ImmersionBar.
        ImmersionBar.with(this).titleBar(toolbar).init();
    }

    @OnClick({R.id.confirmButton})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                Intent intent = new Intent(this, NewLoginActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from the login screen does not
                // return here.
                finish();
                break;
            // Only confirmButton is bound to this handler, so this branch is not reached by the
            // bound click.
            default:
                break;
        }
    }
}
