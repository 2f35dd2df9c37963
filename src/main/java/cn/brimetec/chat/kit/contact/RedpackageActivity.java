/*
 * Lets the user send a red packet either to one user or to a group, chosen by the launching
 * intent's "type" extra: 0 sends to a single recipient and any other value to a group. The typed
 * amount is mirrored into the allmoney label, and that label's text, not the input field, is what
 * gets posted. The send button checks the amount, the count (only when type is 1) and a locally
 * stored flag saying a payment password exists, then opens a password dialog whose callback calls
 * sendpeoplehb or sendhb. A cover picked in RedpackagefmActivity comes back through
 * onActivityResult and is stored in cover, which both send methods post.
 */
package cn.brimetec.chat.kit.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.brimetec.chat.kit.utils.InputFilterMinMax;
import cn.brimetec.chat.kit.utils.OnlyOneEditText;
import cn.brimetec.chat.kit.view.HbzhiDialog;

import com.kongzue.dialog.v2.SelectDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedpackageActivity extends WfcBaseActivity {
    @BindView(R2.id.sendhb)
    TextView sendhb;
    @BindView(R2.id.num)
    EditText num;
    @BindView(R2.id.llnum)
    LinearLayout llnum;
    @BindView(R2.id.money)
    EditText money;
    @BindView(R2.id.content)
    EditText content;
    @BindView(R2.id.allmoney)
    TextView allmoney;
    @BindView(R2.id.llfm)
    LinearLayout llfm;
    /**
     * Launch mode from the intent: 0 hides the count row and uses the single-user endpoint; any
     * other value shows the count row and uses the group endpoint.
     */
    private int type;
    /**
     * Holds the "groupid" extra; when type is 0 it is posted as toUserId rather than groupId.
     */
    private String id;
    private String remarks;
    private int moneys;
    /**
     * Read for the "ispass" flag, which SetzhifupassActivity sets to true after a password is
     * saved.
     */
    SharedPreferences sp;
    /**
     * Index of the chosen cover as a string; "0" until RedpackagefmActivity returns one, matching
     * that screen's first page.
     */
    private String cover="0";

    @Override
    protected void afterViews() {
        super.afterViews();
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("groupid");
        setTitle("发红包");
        if (type == 0) {
            llnum.setVisibility(View.GONE);
        } else {
            llnum.setVisibility(View.VISIBLE);
        }
        sp = getSharedPreferences("config", MODE_PRIVATE);
        // Limits amounts to the 0 to 100000000 range through InputFilterMinMax, allows a decimal
        // point, and attaches OnlyOneEditText with 2 as its digit setting.
        money.setFilters(new InputFilter[]{new InputFilterMinMax(0f, 100000000f)});
        money.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL);
        money.addTextChangedListener(new OnlyOneEditText(money, 2).setDigits(2));
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets the label to 0.00, and a lone "0" or "." leaves the label
                // as it was. For example, clearing the field and then typing "." keeps 0.00, while
                // "12.5" shows 12.5. Because the label is what gets sent, it can differ from the
                // field.
                if (s.length() == 0) {
                    allmoney.setText("0.00");
                } else if (!s.toString().equals("0") && !s.toString().equals(".")) {
                    allmoney.setText(s.toString());
                }
            }
        });
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // Counts above 5000 are rewritten to 5000; setText fires this watcher again,
                    // which then sees 5000 and changes nothing.
                    if (Integer.valueOf(s.toString()) > 5000) {
                        num.setText("5000");
                    }
                }
            }
        });
        sendhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: amount, then count (only when type is 1), then the stored
                // password flag. The password dialog opens only when all of them pass.
                if (money.getText().toString().isEmpty()) {
                    Toast.makeText(RedpackageActivity.this, "请输入红包金额", Toast.LENGTH_SHORT).show();
                } else if (type == 1 && num.getText().toString().isEmpty()) {
                    Toast.makeText(RedpackageActivity.this, "请输入红包数量", Toast.LENGTH_SHORT).show();
                } else if (!sp.getBoolean("ispass", false)) {
                    // Without a saved payment password, the user is sent to SetzhifupassActivity
                    // with type 0, its old/new password form. Cancel does nothing.
                    SelectDialog.show(RedpackageActivity.this, "提示", "请先设置支付密码", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RedpackageActivity.this, SetzhifupassActivity.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                } else {
                    HbzhiDialog dialog = new HbzhiDialog(RedpackageActivity.this);
                    dialog.show();
                    dialog.setSuccessclickListener(new HbzhiDialog.SuccessListener() {
                        @Override
                        public void oClick(String payPassword) {
                            // An empty remark falls back to a fixed greeting, so the remark field
                            // is never posted empty.
                            if (content.getText().toString().isEmpty()) {
                                remarks = "恭喜发财，大吉大利";
                            } else {
                                remarks = content.getText().toString();
                            }
                            if (type == 0) {
                                // The amount comes from the allmoney label, not from the money
                                // field.
                                sendpeoplehb(allmoney.getText().toString(), id, payPassword, remarks);
                            } else {
                                sendhb(allmoney.getText().toString(), num.getText().toString(), id, payPassword, remarks);
                            }
                            // The dialog closes as soon as the request is queued; the outcome
                            // arrives later in the request callbacks.
                            dialog.dismiss();

                        }
                    });

                }

            }
        });
        llfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RedpackageActivity.this, RedpackagefmActivity.class);
                // Request code 100 is matched in onActivityResult to pick up the chosen cover.
                startActivityForResult(intent,100);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 100 replaces cover; a cancelled pick keeps the previous
        // value.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case  100:
                    cover=data.getStringExtra("cover");
                    break;
            }
        }
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_redpackage;
    }

    /**
     * Posts a group packet to /redPacketGroup/add with the cover, remark, total, count, group id
     * and payment password as form fields. The body is parsed as JSON: code 0 closes the screen,
     * any other code shows the server's "message", and text that cannot be parsed is only printed.
     */
    public void sendhb(String totalMoney, String num, String groupId, String payPassword, String remark) {
        String url = Apiserver.SERVER_ADDRESS + "/redPacketGroup/add";
        Map<String, String> params = new HashMap<>();
        params.put("cover", cover);
        params.put("remark", remark);
        params.put("totalMoney", totalMoney);
        params.put("num", num);
        params.put("groupId", groupId);
        params.put("payPassword", payPassword);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                    } else {
                        Toast.makeText(RedpackageActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("onUiSuccess: ", code + msg);
                // Transport-level failures show the callback's message and leave the screen open.
                Toast.makeText(RedpackageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a packet to one user. As in sendhb, a transport failure shows its message.
     */
    public void sendpeoplehb(String totalMoney, String toUserId, String payPassword, String remark) {
        // Differs from sendhb only in the endpoint and in sending toUserId with no count; the
        // response handling is the same.
        String url = Apiserver.SERVER_ADDRESS + "/redPacketSingle/add";
        Map<String, String> params = new HashMap<>();
        params.put("cover", cover);
        params.put("remark", remark);
        params.put("totalMoney", totalMoney);
        params.put("toUserId", toUserId);
        params.put("payPassword", payPassword);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                    } else {
                        Toast.makeText(RedpackageActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("onUiSuccess: ", code + msg);
                Toast.makeText(RedpackageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
