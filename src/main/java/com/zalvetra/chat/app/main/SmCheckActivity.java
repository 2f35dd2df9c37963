/*
 * Shows the state of the real-name check from the "state" string extra: "1" marks the first step
 * as current with a waiting message, "2" marks the check as passed, and any other value shows it
 * as failed. The bottom button closes the screen for "1" and "2", and for any other value opens
 * ShimingActivity so the photos can be sent again.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.graphics.Typeface;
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

public class SmCheckActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.view_circle)
    View view_circle;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tijiao)
    TextView tijiao;
    /**
     * Read once in onCreate and used again by the button; the extra must be present, since equals
     * is called on it directly.
     */
    String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sm_check);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        state = getIntent().getStringExtra("state");
        // ShimingActivity opens this screen with "1" after a submission the server accepts.
        if (state.equals("1")) {
            view_line.setBackgroundColor(getResources().getColor(R.color.color_f7f7f8));
            view_circle.setBackgroundResource(R.drawable.shape_sm_uncheck);
            tv_one.setTextColor(getResources().getColor(R.color.color_00080));
            tv_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_two.setTextColor(getResources().getColor(R.color.color_00060));
            tv_two.setText("请耐心等待审核结果");
            tijiao.setText("完成");

        } else if (state.equals("2")) {
            // Passed: the line takes the primary color, and the second label is bolded and
            // darkened.
            view_line.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            view_circle.setBackgroundResource(R.drawable.shape_sm_check);
            tv_one.setTextColor(getResources().getColor(R.color.color_00060));
            tv_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_two.setTextColor(getResources().getColor(R.color.color_00080));
            tv_two.setText("您的实名认证已通过");
            tijiao.setText("完成");
        } else {
            view_line.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            view_circle.setBackgroundResource(R.drawable.shape_red_cor_12);
            tv_one.setTextColor(getResources().getColor(R.color.color_00060));
            tv_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_two.setTextColor(getResources().getColor(R.color.color_00080));
            tv_two.setText("您的实名认证未通过，请重新上传");
            tijiao.setText("重新上传");
        }


    }

    @OnClick({R.id.fanhui, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.tijiao:
                // Same split as in onCreate: "1" and "2" only close the screen.
                if (state.equals("1") || state.equals("2")) {
                    finish();
                } else {
                    //重新上传
                    Intent intent = new Intent(this, ShimingActivity.class);
                    // The form opens fresh, and this screen is finished so back does not return to
                    // the failed result.
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
