/*
 * Shows the outcome of a submitted withdrawal from four string extras: type decides how the
 * destination is shown, and the amount is shown exactly as passed in. Both tijiao and fanhui close
 * the screen.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;

public class TiXianResultActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tijiao)
    TextView tijiao;

    private String bankname;
    private String uaddress;
    private String money;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tixian_result);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        // All four extras are read as strings. TiXianUActivity sends type "2", the USDT address
        // under both bankname and uaddress, and the amount with "USDT" appended.
        bankname = getIntent().getStringExtra("bankname");
        uaddress = getIntent().getStringExtra("uaddress");
        money = getIntent().getStringExtra("money");
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            //提现到银行卡
            if (!TextUtils.isEmpty(uaddress) && uaddress.length() >= 4) {
                // Shows bankname followed by the last four characters of uaddress in full-width
                // parentheses; for a 16-character number, substring(12, 16) picks the tail. A
                // value shorter than four characters leaves the layout's own text.
                tvBankNumber.setText(bankname + "（" + uaddress.substring(uaddress.length() - 4, uaddress.length()) + "）");
            }
        } else {
            //提现到USDT钱包
            tvBankNumber.setText(uaddress);
        }
        // The amount is shown as sent, so any unit suffix comes from the caller.
        tvMoney.setText(money);

        tijiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @OnClick(R.id.fanhui)
    public void onClick() {
        finish();
    }

}
