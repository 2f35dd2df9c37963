/*
 * Lets an amount field be typed from a number keypad built into the activity's layout. The
 * constructor looks the keypad up by id, so it must run after the activity's content view is set;
 * attachTo then routes key presses into one field by editing its text at the cursor.
 */
package cn.brimetec.chat.kit.view;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.widget.EditText;

import cn.brimetec.chat.kit.R;

/**
 * Types into an amount field with the screen's own keypad (the MyKeyBoardView with id
 * keyboard_view) instead of the system keyboard: digits, a point, and delete.
 */
public class KeyboardUtil {
    private final MyKeyBoardView keyboardView;
    private final boolean showSystemKeyboard;

    /**
     * showSystemKeyboard: whether the system keyboard may still open on the field.
     */
    public KeyboardUtil(Activity activity, boolean showSystemKeyboard) {
        keyboardView = activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        keyboardView.setPreviewEnabled(false);
        this.showSystemKeyboard = showSystemKeyboard;
    }

    public void attachTo(EditText editText) {
        // With false the system keyboard stays hidden when the field gains focus.
        editText.setShowSoftInputOnFocus(showSystemKeyboard);
        // The keypad holds one listener, so attaching another field replaces this one and only the
        // last attached field receives keys.
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                Editable text = editText.getText();
                int cursor = editText.getSelectionStart();
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // Delete removes the character before the cursor and does nothing when the
                    // cursor is at the start.
                    if (cursor > 0) {
                        text.delete(cursor - 1, cursor);
                    }
                } else {
                    // Every other key's code is inserted as that character at the selection start.
                    text.insert(cursor, Character.toString((char) primaryCode));
                }
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }
}
