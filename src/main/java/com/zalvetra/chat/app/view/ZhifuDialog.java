/*
 * A dialog that shows a code-entry field and a close button, uses the MyDialog style, and does not
 * close on a touch outside it. When the field reports complete input, the string goes to the
 * SuccessListener and the keyboard is closed through Utiles, using the construction context cast
 * to Activity. The listener therefore has to be set first, and the dialog has to be built with an
 * Activity context. The views are looked up in onCreate once the content view is set.
 */
package com.zalvetra.chat.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.utile.Utiles;
import com.songsenior.verifyedittext.VerifyEditText;

/**
 * 资金密码
 */
public class ZhifuDialog extends Dialog {

    private VerifyEditText password;

    private Context context;
    private SuccessListener successListener;
    private ImageView closed;

    public ZhifuDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }



    public interface SuccessListener {
        void oClick(String content);
    }

    public void setSuccessclickListener(SuccessListener mlistener) {
        this.successListener = mlistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhifudialog);
        setCanceledOnTouchOutside(false);
        // This must run after setContentView, or findViewById returns null for both views.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        password.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {

            @Override
            public void complete(String content) {
                // It fires each time the field reports complete input and passes the entered text
                // unchanged.
                successListener.oClick(content);
                Utiles.closekeybord((Activity)context);
            }
        });
    }

    private void initData() {

    }

    private void initView() {
        closed = findViewById(R.id.closed);
        password = findViewById(R.id.password);

    }

}
