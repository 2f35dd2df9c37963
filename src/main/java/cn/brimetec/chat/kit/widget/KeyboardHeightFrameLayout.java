package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel as high as the soft keyboard was when last seen (InputAwareLayout measures it), so that
 * it takes the keyboard's place without the screen jumping.
 */
public class KeyboardHeightFrameLayout extends FrameLayout {
    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = InputAwareLayout.keyboardHeight(getContext());
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
