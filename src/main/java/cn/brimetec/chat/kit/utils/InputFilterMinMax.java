/*
 * Keeps a numeric field within a float range by checking the whole text an edit would produce, not
 * just the typed characters.
 */
package cn.brimetec.chat.kit.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would make the field's number fall outside [min, max].
 */
public class InputFilterMinMax implements InputFilter {
    private final float min;
    private final float max;

    public InputFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // An empty field or a lone point is let through so the user can clear the field or begin a
        // decimal.
        if (result.isEmpty() || result.equals(".")) {
            return null;
        }
        try {
            float value = Float.parseFloat(result);
            // Returning null accepts the edit and "" drops it: with range 0 to 100, typing 5 after
            // "10" gives 105 and is refused.
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
