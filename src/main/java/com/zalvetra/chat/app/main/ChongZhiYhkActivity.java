/*
 * Takes a top-up amount, creates an order on the server and opens the matching order screen with
 * the new id. The "type" extra picks the unit label and the path: "1" shows 元 and calls uploadCz,
 * leading to ChongzhiDetailActivity. Any other value shows USDT and calls addchongzhis, leading to
 * ChongzhiUsdtDetailActivity. Two watchers sit on the amount field: one is set up with
 * OnlyOneEditText, and the other restyles the submit button while the field has text. The
 * top-right text opens ChongZhiRecordActivity with the same type.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.OnlyOneEditText;

import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.ChongZhiYhkBean;
import com.zalvetra.chat.app.utile.GsonTypeAdapterFactory;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.NoDoubleClickUtils;
import cn.brimetec.chat.kit.utils.InputFilterMinMax;

public class ChongZhiYhkActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.et_tx_money)
    EditText et_tx_money;

    @BindView(R.id.textright)
    TextView textright;
    String type;
    /**
     * The id of the most recent order the server created; it is set just before the order screen
     * is opened.
     */
    int id;
    /**
     * 0 when the "usdtToCny" extra is absent.
     */
    private double usdtToCny;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_yhk);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        initData();

    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        usdtToCny = getIntent().getDoubleExtra("usdtToCny",0);


        if (type.equals("1")){
           tv_danwei.setText("元");
        }else {
            tv_danwei.setText("USDT");

        }
        // The button starts in its inactive look because the field starts empty.
        tijiao.setBackgroundResource(R.drawable.shape_card_button);
        // InputFilterMinMax is given 0 and 1E8 as bounds, and the input type allows digits with a
        // decimal point.
        et_tx_money.setFilters(new InputFilter[]{new InputFilterMinMax(0.0F, 1E08F)});
        et_tx_money.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_tx_money.addTextChangedListener(new OnlyOneEditText(et_tx_money, 2).setDigits(2));
        et_tx_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field's full text is checked rather than the changed part, so clearing it
                // returns the button to its inactive look. This is only styling: OnClick checks
                // for empty text again.
                if (!TextUtils.isEmpty(et_tx_money.getText().toString())){
                    tijiao.setBackgroundResource(R.drawable.shape_sm_check);
                    tijiao.setTextColor(getResources().getColor(R.color.color_00080));
                }else {
                    tijiao.setBackgroundResource(R.drawable.shape_card_button);
                    tijiao.setTextColor(getResources().getColor(R.color.color_00040));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.tijiao, R.id.fanhui, R.id.textright})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.textright:
                // A repeated tap that NoDoubleClickUtils flags returns early, so one burst of taps
                // opens one record screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, ChongZhiRecordActivity.class).putExtra("type", type));
                break;
            case R.id.tijiao:
                // The same guard keeps a double tap from creating two orders.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only emptiness is checked here; the value's range is left to the input filter.
                if (TextUtils.isEmpty(et_tx_money.getText().toString())) {
                    ToastUtils.s(this, "请输入正确的金额");
                    return;
                }
                if (type.equals("1")) {
                    UpLoadCZ();
                } else {
                    UpLoadUSDT();
                }
                break;


        }

    }

    /**
     * Sends the field text as typed. On code 0 it opens ChongzhiUsdtDetailActivity with type, id
     * and money; any other code toasts the server message, and a failure toasts the callback's
     * message. This screen stays open, so back from the order screen returns here.
     */
    private void UpLoadUSDT() {
        String money = et_tx_money.getText().toString();
        AppService.Instance().addchongzhis(money, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                ChongZhiYhkBean chongZhiYhkBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(s, ChongZhiYhkBean.class);
                if (chongZhiYhkBean.getCode() == 0) {
                    id = chongZhiYhkBean.getResult().getId();
                    startActivity(new Intent(ChongZhiYhkActivity.this, ChongzhiUsdtDetailActivity.class).putExtra("type", type).putExtra("id", id).putExtra("money", money));

                } else {
                    Toast.makeText(ChongZhiYhkActivity.this, chongZhiYhkBean.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(ChongZhiYhkActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as UpLoadUSDT, but through uploadCz and ChongzhiDetailActivity.
     */
    private void UpLoadCZ() {
        String money = et_tx_money.getText().toString();
        AppService.Instance().uploadCz(money, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                ChongZhiYhkBean chongZhiYhkBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(s, ChongZhiYhkBean.class);
                if (chongZhiYhkBean.getCode() == 0) {
                    id = chongZhiYhkBean.getResult().getId();
                    // The amount is the one the order was made with, whatever the field holds now.
                    // usdtToCny is forwarded only on this path.
                    startActivity(new Intent(ChongZhiYhkActivity.this, ChongzhiDetailActivity.class).putExtra("type", type).putExtra("id", id).putExtra("money", money).putExtra("usdtToCny",usdtToCny));

                } else {
                    Toast.makeText(ChongZhiYhkActivity.this, chongZhiYhkBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                // Failures are logged and shown as a toast, as on the USDT path.
                LogUtils.e(i + s);
                Toast.makeText(ChongZhiYhkActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
