package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A screen's root that shows one input at a time under its content: the soft keyboard or one of
 * the panels that take its place. It notes the keyboard's height when the keyboard shrinks it.
 */
public class InputAwareLayout extends LinearLayout {
    private static int keyboardHeight;
    private View currentInput;

    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The last keyboard height seen, or 250dp before any.
     */
    public static int keyboardHeight(Context context) {
        return keyboardHeight > 0 ? keyboardHeight : (int) (250 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh - h > 100 * getResources().getDisplayMetrics().density) {
            keyboardHeight = oldh - h;
        }
    }

    /**
     * Shows the panel in place of the keyboard.
     */
    public void show(EditText editText, View panel) {
        hideCurrentInput(editText);
        panel.setVisibility(VISIBLE);
        currentInput = panel;
    }

    /**
     * Shows the keyboard for the edit text in place of any panel.
     */
    public void showSoftkey(EditText editText) {
        hideCurrentInput(editText);
        editText.requestFocus();
        inputMethodManager().showSoftInput(editText, 0);
        currentInput = editText;
    }

    /**
     * Hides whichever input shows: the keyboard or the panel.
     */
    public void hideCurrentInput(EditText editText) {
        if (currentInput != null && currentInput != editText) {
            currentInput.setVisibility(GONE);
        }
        inputMethodManager().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        currentInput = null;
    }

    public View getCurrentInput() {
        return currentInput;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
