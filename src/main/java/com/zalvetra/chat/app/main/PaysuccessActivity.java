/*
 * Shows one top-up record whose id comes in the "id" extra. afterViews requests it with czmsg and,
 * on success, fills in the address, amount and voucher image and maps the numeric status to a
 * label.
 */
package com.zalvetra.chat.app.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.bumptech.glide.Glide;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.model.PaysuccessResult;

public class PaysuccessActivity extends WfcBaseActivity {
    @BindView(R.id.names)
    TextView names;

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressfz)
    ImageView addressfz;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.uimgs)
    ImageView uimgs;
    @BindView(R.id.ucz)
    LinearLayout ucz;
    @BindView(R.id.tijiao)
    TextView tijiao;

    /**
     * Set from the intent before the request; if the extra is absent, null is passed to czmsg.
     */
    String id;


    @Override
    protected int contentLayout() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("");
        id = getIntent().getStringExtra("id");

        AppService.Instance().czmsg(id, new SimpleCallback<PaysuccessResult>() {
            @Override
            public void onUiSuccess(PaysuccessResult paysuccessResult) {
                address.setText(paysuccessResult.getPlatformAddress());
                nums.setText(paysuccessResult.getMoney() + "");
                // Glide loads the voucher image into uimgs, with the load tied to this activity's
                // lifecycle.
                Glide.with(PaysuccessActivity.this).load(paysuccessResult.getVoucher()).into(uimgs);

                // Status 1, 5 and 10 get fixed labels, and -10 shows the server's reason. Any
                // other value leaves tijiao with the text it already had.
                switch (paysuccessResult.getStatus()) {
                    case 1:
                        tijiao.setText("待充值");
                        break;
                    case 10:
                        tijiao.setText("充值成功");
                        break;
                    case 5:
                        tijiao.setText("审核中");
                        break;
                    case -10:
                        tijiao.setText(paysuccessResult.getReason());
                        break;

                }
                nums.setText(paysuccessResult.getMoney() + "");
            }

            // On failure the fields keep their layout defaults and the message is shown.
            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(PaysuccessActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });


    }
}
