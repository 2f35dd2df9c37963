package cn.brimetec.chat.moment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.contact.pick.PickUserActivity;

/**
 * Who may see a feed: everyone (0), only me (1), some users (2) or all but some users (3), the
 * users picked among my friends; it hands back "scope" and "users".
 */
public class FeedVisibleScopeActivity extends AppCompatActivity {
    @BindView(R2.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_visible_scope_activity);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle("谁可以看");
    }

    private void choose(int scope, int button, ArrayList<String> users) {
        radioGroup.check(button);
        setResult(RESULT_OK, new Intent().putExtra("scope", scope).putStringArrayListExtra("users", users));
        finish();
    }

    @OnClick(R2.id.allLinearLayout)
    void allScope() {
        choose(0, R.id.allRadioButton, null);
    }

    @OnClick(R2.id.privateLinearLayout)
    void privateScope() {
        choose(1, R.id.privateRadioButton, null);
    }

    @OnClick(R2.id.partLinearLayout)
    void partScope() {
        startActivityForResult(new Intent(this, PickUserActivity.class), 2);
    }

    @OnClick(R2.id.blockLinearLayout)
    void blockScope() {
        startActivityForResult(new Intent(this, PickUserActivity.class), 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            choose(requestCode, requestCode == 2 ? R.id.partRadioButton : R.id.blockRadioButton, data.getStringArrayListExtra("pickedUsers"));
        }
    }
}
