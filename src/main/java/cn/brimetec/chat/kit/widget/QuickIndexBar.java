/*
 * Draws the 27 characters of LETTERS evenly down the view's height and turns touches into letter
 * events for the listener. A touch maps to a cell by the same division onDraw uses, clamped to the
 * ends, and lifting or cancelling the gesture reports a cancel.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters; touching one hands it to the listener, letting go ends it.
 */
public class QuickIndexBar extends View {
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void onLetterCancel();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterUpdateListener listener;

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            // The baseline sits at 0.8 of each cell, so each glyph stays inside its own slot. With
            // a height of 540, each cell is 20 and "A" draws at 16.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            // With no listener, the view does not take the gesture, so its later events go
            // elsewhere.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            listener.onLetterCancel();
        } else {
            // Same cell size as onDraw: with a height of 540 and y = 100, 100 / 540 * 27 gives 5,
            // which is "F". The next line clamps a drag above or below the view to "A" or "#".
            int index = (int) (event.getY() / getHeight() * LETTERS.length());
            index = Math.max(0, Math.min(LETTERS.length() - 1, index));
            listener.onLetterUpdate(LETTERS.substring(index, index + 1));
        }
        return true;
    }
}
