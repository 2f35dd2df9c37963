/*
 * Shows one top-up record passed in as the serializable "data" extra: its amount, voucher time,
 * bank name, account, card number, the getUsdtMoney amount and a status label. Both buttons close
 * the screen.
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
import com.zalvetra.chat.app.main.bean.CzRecordBean;

import java.text.SimpleDateFormat;

public class ChongZhiRecordDetail extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tiem)
    TextView tv_tiem;
    @BindView(R.id.tv_card_address)
    TextView tv_card_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_daoMoney)
    TextView tv_daoMoney;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tijiao)
    TextView tijiao;
    /**
     * The row sent by the list screen; onCreate reads it without a null check, so the extra must
     * be present.
     */
    CzRecordBean.ResultDTO.DataDTO dataDTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();

        dataDTO= (CzRecordBean.ResultDTO.DataDTO) getIntent().getSerializableExtra("data");
        tv_money.setText(String.valueOf(dataDTO.getMoney()));
        // The voucher time goes through Long.valueOf and is formatted as epoch milliseconds in the
        // device's default time zone.
        tv_tiem.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(dataDTO.getVoucherTime())));
        tv_card_address.setText(dataDTO.getBankName());
        tv_name.setText(dataDTO.getBankAccount());
        tv_card_num.setText(dataDTO.getBankCard());
        tv_daoMoney.setText(String.valueOf(dataDTO.getUsdtMoney()));
        // 1 is awaiting upload, -10 is rejected, 5 is under review and 10 is success. Any other
        // status leaves tv_result with its layout text.
        if (dataDTO.getStatus()==1){
            tv_result.setText("待上传");
        }else if (dataDTO.getStatus()==-10){
            tv_result.setText("审核拒绝");
        }else if (dataDTO.getStatus()==5){
            tv_result.setText("审核中");
        }else if (dataDTO.getStatus()==10){
            tv_result.setText("充值成功");
        }

    }

    /**
     * The submit button does the same as back: it only finishes this screen.
     */
    @OnClick({R.id.fanhui,R.id.tijiao})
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
