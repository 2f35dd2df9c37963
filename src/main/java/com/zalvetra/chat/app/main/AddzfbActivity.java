/*
 * Lets the user bind an Alipay account, or edit the bound one when started with a non-zero "type"
 * extra. WfcBaseActivity inflates contentLayout and then calls afterViews, which fills the name
 * row and in edit mode prefills the account and record id. The submit button checks the name and
 * account and sends them with id to addzfb. The screen closes only on success.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.BankBean;
import com.zalvetra.chat.app.model.AddbankResult;

import java.util.List;

public class AddzfbActivity extends WfcBaseActivity {

    @BindView(R.id.srname)
    TextView srname;
    @BindView(R.id.relname)
    TextView relname;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.cardnum)
    EditText cardnum;
    @BindView(R.id.tijiao)
    TextView tijiao;
    private List<BankBean> list;


    private int type;
    /**
     * Record id of the bound account, read from the extras in edit mode; it stays "" for a new
     * binding and is passed to addzfb as is.
     */
    private String id = "";
    private String alipayAccount;

    @Override
    protected int contentLayout() {
        return R.layout.activity_addzfb;
    }

    @Override
    protected void afterViews() {
        // The base class's own setup runs before this screen touches its fields.
        super.afterViews();
        setTitle("绑定支付宝");
        // When a real name is known it is shown read-only in relname and also copied into the
        // hidden etname, because submit always reads the name from etname.
        if (AppService.getRealName.equals("")) {
            etname.setVisibility(View.VISIBLE);
            relname.setVisibility(View.GONE);
            srname.setText("输入姓名");
        } else {
            etname.setVisibility(View.GONE);
            relname.setVisibility(View.VISIBLE);
            relname.setText(AppService.getRealName);
            etname.setText(AppService.getRealName);
            srname.setText("姓名");
        }

        type = getIntent().getIntExtra("type", 0);

        // Any non-zero type means edit mode, where the extras supply the record id and prefill the
        // current account.
        if (type != 0) {
            id = getIntent().getStringExtra("id");
            alipayAccount = getIntent().getStringExtra("alipayAccount");
            cardnum.setText(alipayAccount);
        }

    }

    @OnClick(R.id.tijiao)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tijiao:

                // The name is checked before the account, and each empty field shows one toast and
                // stops. The account has no length rule, unlike the bank-card form.
                if (etname.getText().toString().isEmpty()) {
                    Toast.makeText(AddzfbActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cardnum.getText().toString().isEmpty()) {
                    Toast.makeText(AddzfbActivity.this, "请输入支付宝号", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    // Success closes the screen. A failure shows the server's message and keeps it
                    // open so the input can be corrected.
                    AppService.Instance().addzfb(id, etname.getText().toString()
                            , cardnum.getText().toString()
                            , new SimpleCallback<AddbankResult>() {
                                @Override
                                public void onUiSuccess(AddbankResult addbankResult) {

                                    Toast.makeText(AddzfbActivity.this, "支付宝绑定成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                                @Override
                                public void onUiFailure(int code, String msg) {
                                    Toast.makeText(AddzfbActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });

                }
                break;
        }
    }

}
