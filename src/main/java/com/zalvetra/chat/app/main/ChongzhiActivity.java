/*
 * Takes a top-up amount through a custom keyboard attached to the EditText and creates an order
 * with addchongzhi. On success it opens CreatOrderActivity with the returned id, the amount and
 * the platform address. WfcBaseActivity hooks supply the layout and the menu, and the menu's
 * invite item opens CzjiluActivity.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.view.KeyboardUtil;
import cn.brimetec.chat.kit.view.MyKeyBoardView;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.model.CreatorderResult;

//充值
public class ChongzhiActivity extends WfcBaseActivity {
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.congzhi)
    TextView congzhi;
    @BindView(R.id.edtext)
    EditText edtext;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.huilv)
    TextView huilv;
    /**
     * Base-class hook that supplies the layout resource.
     */
    @Override
    protected int contentLayout() {
        return R.layout.activity_chongzhi;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("充值");
        //EditText绑定自定义键盘
        KeyboardUtil keyboardUtil=new KeyboardUtil(ChongzhiActivity.this,false);
        keyboardUtil.attachTo(edtext);
    }

    @OnClick(R.id.congzhi)
    public void onClick() {
        // Only an empty field is rejected; any other text is sent to the server as it stands.
        if ( !edtext.getText().toString().isEmpty()){
            chongzhi();
        }else {
            Toast.makeText(ChongzhiActivity.this,"金额不能为空",Toast.LENGTH_SHORT).show();
        }


    }
    /*
    充值跳转支付界面
     */
    private void chongzhi() {
        // The response arrives already parsed as a CreatorderResult, unlike the screens that parse
        // JSON strings themselves.
        AppService.Instance().addchongzhi(edtext.getText().toString(), new SimpleCallback<CreatorderResult>() {
            @Override
            public void onUiSuccess(CreatorderResult creatorderResult) {
                Intent intent=new Intent(ChongzhiActivity.this,CreatOrderActivity.class);
                // The id becomes a string through "" +, so the receiver must read it as a string
                // extra. The amount is read from the field when the response arrives, not when the
                // request was sent.
                intent.putExtra("id",""+creatorderResult.getId());
                intent.putExtra("money",edtext.getText().toString());
                intent.putExtra("address",creatorderResult.getPlatformAddress());
                startActivity(intent);

            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(ChongzhiActivity.this,s,Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Base-class hook that supplies the menu resource inflated for this screen.
     */
    @Override
    protected int menu() {
        return R.menu.chongzhi;
    }

    @Override
    protected void afterMenus(Menu menu) {
        super.afterMenus(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After opening CzjiluActivity the call still goes to super, and its result is returned
        // for every item.
        if (item.getItemId() == R.id.invite){
            startActivity(new Intent(this,CzjiluActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
