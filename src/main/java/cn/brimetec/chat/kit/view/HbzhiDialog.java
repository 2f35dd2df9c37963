package cn.brimetec.chat.kit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.songsenior.verifyedittext.VerifyEditText;

import cn.brimetec.chat.kit.R;

/**
 * The pay-password entry for a red packet: the listener hears the password once all its digits
 * are typed; the close button dismisses it.
 */
public class HbzhiDialog extends Dialog {
    private SuccessListener successListener;

    public HbzhiDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public interface SuccessListener {
        void oClick(String password);
    }

    public void setSuccessclickListener(SuccessListener listener) {
        this.successListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhifudialog);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.closed).setOnClickListener(v -> dismiss());
        ((VerifyEditText) findViewById(R.id.password)).addInputCompleteListener(content -> successListener.oClick(content));
    }
}
