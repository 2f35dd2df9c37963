package cn.brimetec.chat.kit.utils;

import android.widget.EditText;

/**
 * OnlyOneEditText for fields with no length argument.
 */
public class OnlyOneEditText2 extends OnlyOneEditText {
    public OnlyOneEditText2(EditText editText) {
        super(editText, 0);
    }
}
