/*
 * Clips an image to a rounded rectangle with 8dp corners through a view outline, so the drawable
 * itself is never changed.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to a bubble: a rectangle with rounded corners.
 */
public class BubbleImageView extends AppCompatImageView {
    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels; at density 2 the radius is 16 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Computed from the current size each time it is asked, so the shape follows size
                // changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping the outline only shapes the shadow; with it, the drawn image also gets
        // round corners.
        setClipToOutline(true);
    }
}
