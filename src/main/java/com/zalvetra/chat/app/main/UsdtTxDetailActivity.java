/*
 * Shows one USDT record passed in the "data" extra as a CzUsdtRecordBean.ResultDTO.DataDTO,
 * filling amount, time, platform address and status once in onCreate. Both the back and submit
 * buttons just close the screen.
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
import com.zalvetra.chat.app.main.bean.CzUsdtRecordBean;

import java.text.SimpleDateFormat;

public class UsdtTxDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tiem)
    TextView tv_tiem;
    @BindView(R.id.tv_card_address)
    TextView tv_card_address;
    @BindView(R.id.tv_result)
    TextView tv_result;



    CzUsdtRecordBean.ResultDTO.DataDTO dataDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usdt_tx_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        // The extra must carry this type; a missing extra leaves dataDTO null, and the next line
        // then throws.
        dataDTO= (CzUsdtRecordBean.ResultDTO.DataDTO) getIntent().getSerializableExtra("data");
        tv_money.setText(dataDTO.getMoney());
        // Formatted to the minute in the device's default time zone.
        tv_tiem.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dataDTO.getCreateTime()));
        tv_card_address.setText(dataDTO.getPlatformAddress());
        // Maps statuses 1, 5, 10 and -10 to labels; any other value keeps the layout's text in
        // tv_result.
        if (dataDTO.getStatus()==1){
            tv_result.setText("待上传");
        }else   if (dataDTO.getStatus()==-10){
            tv_result.setText("审核拒绝");
        }else   if (dataDTO.getStatus()==5){
            tv_result.setText("审核中");
        }else   if (dataDTO.getStatus()==10){
            tv_result.setText("充值成功");
        }
    }


    /**
     * Both ids end in finish(), so tapping either one simply returns to the previous screen.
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
