package com.zalvetra.chat.app.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.MainActivity;

/**
 * The launcher. With a session saved by the login it connects and opens the main screen;
 * otherwise it shows the SMS login, with a link to the forgotten-password screen.
 */
public class NewLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        String id = sp.getString("id", null);
        String token = sp.getString("token", null);
        if (id != null && token != null) {
            ChatManagerHolder.gChatManager.connect(id, token);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_new_login);
        findViewById(R.id.forgetTextView).setOnClickListener(v -> startActivity(new Intent(this, ForgetActivity.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.containerFrameLayout, new SmsLoginFragment()).commit();
        }
    }
}
