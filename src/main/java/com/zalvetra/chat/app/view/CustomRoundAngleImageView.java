/*
 * Clips the image to a rectangle with 6 dp corners, rebuilding the clip path from the current size
 * on every draw.
 */
package com.zalvetra.chat.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final float radius;

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 6 dp to pixels once; at density 2 the radius is 12 px.
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without this reset, each draw would add another rectangle to the path.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image is painted only inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
