/*
 * Shows the account and security screen and keeps the payment-password item in step with the
 * server. Each time the screen resumes, it fetches wallet info from AppService, records whether a
 * payment password exists, and titles the item "set" or "change" to match. The login-password item
 * opens a two-choice dialog that leads to the reset or change screen. The payment item opens the
 * same dialog, then starts SetzhifupassActivity with a type of 1 or 0 and a title based on the
 * last recorded flag.
 */
package com.zalvetra.chat.app.setting;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.model.MoneypackageResult;
import com.zalvetra.chat.app.utile.LogUtils;

public class AccountActivity extends WfcBaseActivity {
    /**
     * Filled by AccountActivity_ViewBinding. It is null before binding and after unbind.
     */
    @BindView(R.id.changezf)
    OptionItemView changezf;

    @Override
    protected int contentLayout() {
        return R.layout.account_activity;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("账户与安全");

    }

    /**
     * False until the first successful wallet reply. A click before that, or after a failed
     * request, passes the "set payment password" title.
     */
    private boolean hasPayPassword=false;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, not only once in afterViews, so coming back from
        // SetzhifupassActivity refreshes both the flag and the title.
        getpackageInfo();
    }

    private void getpackageInfo() {
        AppService.Instance().qianbao(new SimpleCallback<MoneypackageResult>() {
            @Override
            public void onUiSuccess(MoneypackageResult s) {
                LogUtils.e(s.toString());
                hasPayPassword=s.isHasPayPassword();
                // The item's title follows the flag. For example, true gives "修改支付密码" (change) and
                // false gives "设置支付密码" (set).
                if (hasPayPassword){
                    changezf.setTitle("修改支付密码");
                }else {
                    changezf.setTitle("设置支付密码");
                }
            }

            // On failure nothing changes: the flag and the title keep their earlier values.
            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }

    @OnClick(R.id.changePasswordOptionItemView)
    void changePassword() {
        new MaterialDialog.Builder(this)
                .items(R.array.change_password)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the 0-based position in R.array.change_password. Any other
                        // position does nothing.
                        if (which == 0) {
                            // Both choices send type 0. Only the target screen differs:
                            // ResetPasswordActivity or ChangePasswordActivity.
                            Intent intent = new Intent(AccountActivity.this, ResetPasswordActivity.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        } else if (which == 1) {
                            Intent intent = new Intent(AccountActivity.this, ChangePasswordActivity.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.changezf)
    void changezfpass() {
        new MaterialDialog.Builder(this)
                .items(R.array.change_password)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Uses the same dialog items as changePassword, but both choices open
                        // SetzhifupassActivity and differ only in type: 1 for the first item, 0
                        // for the second.
                        if (which == 0) {
                            Intent intent = new Intent(AccountActivity.this, SetzhifupassActivity.class);
                            intent.putExtra("type", 1);
                            // The title comes from the flag cached at the last resume, not from a
                            // fresh server check.
                            if (hasPayPassword){
                                intent.putExtra("titleContent","修改支付密码");
                            }else {
                                intent.putExtra("titleContent","设置支付密码");
                            }

                            startActivity(intent);
                        } else if (which == 1) {
                            Intent intent = new Intent(AccountActivity.this, SetzhifupassActivity.class);
                            intent.putExtra("type", 0);
                            if (hasPayPassword){
                                intent.putExtra("titleContent","修改支付密码");
                            }else {
                                intent.putExtra("titleContent","设置支付密码");
                            }
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }
}
