/*
 * Stand-in for com.songsenior:verifyedittext, which no registry here serves: a field for a
 * six-digit code that reports the code once all six digits are in.
 */
package com.songsenior.verifyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric, password-style field capped at six characters; each added listener gets the text
 * after every edit that leaves exactly six.
 */
public class VerifyEditText extends AppCompatEditText {
    private static final int LENGTH = 6;

    public interface InputCompleteListener {
        void complete(String content);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    listener.complete(s.toString());
                }
            }
        });
    }
}
