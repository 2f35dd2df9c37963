/*
 * Builds a settings row in code: the title takes the spare width, and the value and a ">" arrow
 * follow on the right. The title is read from the app:title attribute once, in the constructor;
 * setTitle and setDesc change the texts later.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * A settings row: its title (app:title) on the left, its value and an arrow on the right.
 */
public class OptionItemView extends LinearLayout {
    private final TextView titleTextView;
    private final TextView descTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp on every side, e.g. 48 px at density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFF000000);
        // Width 0 with weight 1 makes the title fill the spare width, which pushes the value and
        // the arrow to the right edge.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        descTextView = new TextView(context);
        addView(descTextView);
        TextView arrow = new TextView(context);
        arrow.setText(">");
        addView(arrow);
        // The styled attributes are read once and recycled right after; with no title attribute
        // the string is null and the title shows empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        titleTextView.setText(a.getString(R.styleable.OptionItemView_title));
        a.recycle();
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * The row's value, shown before the arrow.
     */
    public void setDesc(String desc) {
        descTextView.setText(desc);
    }
}
