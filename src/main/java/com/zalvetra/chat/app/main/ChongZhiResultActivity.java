/*
 * Shows the amount from the "money" extra as text. Either button opens MainActivity and finishes
 * this screen, so back does not come back to it.
 */
package com.zalvetra.chat.app.main;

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

public class ChongZhiResultActivity extends AppCompatActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String money;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_result);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        money=getIntent().getStringExtra("money");
        type=getIntent().getStringExtra("type");
        // The extra is shown as given; a missing extra leaves the view blank, because setText
        // treats null as empty text.
        tv_money.setText(money);

    }

    @OnClick({R.id.fanhui,R.id.tijiao})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.fanhui:
                // Both cases do the same thing; finish() removes this screen from the back stack
                // after MainActivity is started.
                Intent intent=new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tijiao:
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;

        }

    }
}
