/*
 * Shows one withdrawal record. afterViews takes the record id from the "id" extra and calls
 * tixian, which requests the record with txmsg. When the response code is 0, tixian fills in the
 * serial, amount, creation time and status label. Only the failed status reveals the reason row.
 * Any other code, a parse error or a failed request leaves the views as the layout defines them.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianmsgActivity extends WfcBaseActivity {

    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zt)
    TextView zt;
    @BindView(R.id.tvyuanyin)
    TextView tvyuanyin;
    @BindView(R.id.llyuanyin)
    LinearLayout llyuanyin;
    /**
     * Record id as text, taken from the "id" extra; TxjiluActivity puts it there as a string.
     */
    private String id;
    @Override
    protected int contentLayout() {
        return R.layout.activity_tixianmsg;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("提现详情");
        id=getIntent().getStringExtra("id");
        tixian();
    }

    private void tixian() {
        AppService.Instance().txmsg(id,new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code=jsonObject.getInt("code");
                    // Any non-zero code skips every view update, so the screen keeps its layout
                    // text.
                    if(code==0){
                        JSONObject json=jsonObject.getJSONObject("result");
                        zhanghao.setText(json.getString("sn"));
                        // The value is a double turned into text by concatenation, so 100 is shown
                        // as "100.0".
                        money.setText(json.getDouble("money")+"");
                        // createTime is read as a long and treated by SimpleDateFormat as epoch
                        // milliseconds, formatted to the minute in the device's default time zone.
                        time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(json.getLong("createTime")));
                        int status=json.getInt("status");
                        // Statuses other than the four cases leave zt with its layout text.
                        switch (status){
                            //状态-10提现失败
                            case -10:
                                zt.setText("提现失败");
                                // The reason row starts hidden and is shown only for a failed
                                // withdrawal.
                                llyuanyin.setVisibility(View.VISIBLE);
                                tvyuanyin.setText(json.getString("reason"));
                                break;
                            //状态1待提现
                            case 1:
                                zt.setText("待提现");
                                break;
                            //状态5审核中
                            case 5:
                                zt.setText("审核中");
                                break;
                            //状态10提现成功
                            case 10:
                                zt.setText("提现成功");
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }
}
