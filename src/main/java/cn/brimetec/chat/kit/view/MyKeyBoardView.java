package cn.brimetec.chat.kit.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The on-screen amount keypad of the recharge screen.
 */
public class MyKeyBoardView extends KeyboardView {
    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
