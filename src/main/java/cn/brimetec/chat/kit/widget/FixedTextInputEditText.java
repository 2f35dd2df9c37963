/*
 * A TextInputEditText that adds nothing of its own, only the two-argument constructor used when it
 * is inflated from XML.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text input of a TextInputLayout.
 */
public class FixedTextInputEditText extends TextInputEditText {
    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
