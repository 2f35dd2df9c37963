/*
 * Shows one withdrawal record passed in the "data" extra as a serializable TixianlistResult.
 * onCreate copies its fields into the bound views once, and the back button only closes the
 * screen. The extra must be present, since every field read dereferences it.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.TixianlistResult;

import java.text.SimpleDateFormat;

public class UsdtTiXianJlActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_daoMoney)
    TextView tv_daoMoney;
    @BindView(R.id.tv_criet)
    TextView tv_criet;
    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.tv_tiem)
    TextView tv_tiem;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_card_address)
    TextView tv_card_address;
    @BindView(R.id.tv_remark)
    TextView tv_remark;


    TixianlistResult bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usdt_tx_jilu);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();

        bean= (TixianlistResult) getIntent().getSerializableExtra("data");
        tv_money.setText(bean.getMoney()+"");
        tv_no.setText(bean.getSn());
        // Formatted to the minute in the device's default time zone and locale.
        tv_tiem.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(bean.getCreateTime()));
        // Type 1 shows the paid amount in yuan from getPaidCnyMoney, and any other type shows
        // getPaidMoney in USDT. The fee line is always shown in USDT.
        if(bean.getType()==1){
            tv_daoMoney.setText(bean.getPaidCnyMoney()+"元");

        }else{
            tv_daoMoney.setText(bean.getPaidMoney()+"USDT");

        }
        tv_criet.setText(bean.getChargeMoney()+ "USDT");

        tv_card_address.setText(bean.getAddress());
        // Only statuses 5, 10 and -10 get text; any other value leaves tv_result with its layout
        // text.
        if(bean.getStatus()==5){
            tv_result.setText("待审核");
        }else if(bean.getStatus()==10){
            tv_result.setText("提现已到账");
        }else if(bean.getStatus()==-10){
            tv_result.setText("提现被驳回");
        }
        tv_remark.setText(bean.getRemark());

    }



    @OnClick(R.id.fanhui)
    public void onClick() {
        finish();
    }
}
