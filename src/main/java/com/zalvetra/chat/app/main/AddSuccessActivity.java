/*
 * Shows a confirmation screen after a withdrawal destination has been added. It picks one of two
 * title-and-body text pairs from the "type" string extra, and either button closes it. Its fields
 * are filled by the generated binding class before any text is set.
 */
package com.zalvetra.chat.app.main;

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

public class AddSuccessActivity extends AppCompatActivity {

    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content_top)
    TextView tv_content_top;
    @BindView(R.id.tv_title_top)
    TextView tv_title_top;

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_success);
        ButterKnife.bind(this);
        // The toolbar is passed to ImmersionBar as the title bar so the status-bar spacing is
        // applied to it, which needs the view already bound by ButterKnife.bind.
        ImmersionBar.with(this).titleBar(toolbar).init();

        type = getIntent().getStringExtra("type");

        // Only the exact string "0" selects the address texts. AddbankActivity sends "1", so that
        // value and any other value show the bank-card texts.
        if (type.equals("0")) {
            tv_title_top.setText("您的新地址成功");

            tv_content_top.setText("现在您可以返回选择地址页面重新提现");
        } else {
            tv_title_top.setText("您的新银行卡成功");

            tv_content_top.setText("现在您可以返回选择银行卡页面重新提现");
        }

    }

    /**
     * Both the back control and the submit control just finish the activity, returning to
     * whichever screen started it.
     */
    @OnClick({R.id.fanhui, R.id.tijiao})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.tijiao:
                finish();
                break;
        }
    }
}
