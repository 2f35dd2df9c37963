package cn.brimetec.chat.kit.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to one decimal point and a given number of decimals; a leading point
 * becomes "0.".
 */
public class OnlyOneEditText {
    private final EditText editText;

    /**
     * maxLength is the callers' second argument; the limit that applies is setDigits'.
     */
    public OnlyOneEditText(EditText editText, int maxLength) {
        this.editText = editText;
    }

    public TextWatcher setDigits(int digits) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int point = text.indexOf('.');
                if (point >= 0 && text.indexOf('.', point + 1) >= 0) {
                    s.delete(text.lastIndexOf('.'), text.lastIndexOf('.') + 1);
                } else if (point >= 0 && text.length() - point - 1 > digits) {
                    s.delete(point + digits + 1, text.length());
                }
                editText.setSelection(editText.getText().length());
            }
        };
    }
}
