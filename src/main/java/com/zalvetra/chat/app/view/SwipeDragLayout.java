/*
 * Slides the top child sideways with a ViewDragHelper, clamped between closed and fully showing
 * the first child, and settles it open or closed on release. Touches pass through
 * onInterceptTouchEvent and onTouchEvent into the helper. The helper's callback reports progress
 * and state changes to every listener, and computeScroll steps the settle animation one frame at a
 * time. The open flag is the shared state: on release it decides between start-open, start-close
 * and cancel, and while it is set a tap is not reported as a click.
 */
package com.zalvetra.chat.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose top view (its last child) slides left to uncover the view under it (its first
 * child, at the end of the row); a tap that does not slide is a click.
 */
public class SwipeDragLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeDragLayout layout);

        void onStartClose(SwipeDragLayout layout);

        void onUpdate(SwipeDragLayout layout, float percent);

        void onOpened(SwipeDragLayout layout);

        void onClosed(SwipeDragLayout layout);

        void onCancel(SwipeDragLayout layout);

        void onClick(SwipeDragLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    /**
     * X of the last ACTION_DOWN; it is compared with the ACTION_UP X to tell a tap from a slide.
     */
    private float downX;
    private boolean open;

    public SwipeDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the top child can be captured; the view underneath stays where it is.
                return child == top();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A range above zero lets the helper treat horizontal moves past touch slop as a
                // drag. With one child the range is 0.
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left between -menuWidth and 0: with a 200 px menu, 30 becomes 0 and -250
                // becomes -200.
                return Math.max(-menuWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                for (SwipeListener listener : listeners) {
                    // Share uncovered, e.g. left -50 of 200 gives 0.25. A zero width reports 0
                    // instead of dividing by zero.
                    listener.onUpdate(SwipeDragLayout.this, menuWidth() == 0 ? 0 : -left / (float) menuWidth());
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward one closes. With no velocity the row
                // opens only past half: for width 200, left -120 opens and -100 closes.
                boolean toOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > menuWidth() / 2);
                for (SwipeListener listener : listeners) {
                    if (toOpen != open) {
                        if (toOpen) {
                            listener.onStartOpen(SwipeDragLayout.this);
                        } else {
                            listener.onStartClose(SwipeDragLayout.this);
                        }
                    } else {
                        listener.onCancel(SwipeDragLayout.this);
                    }
                }
                // Set before settling starts, so a tap during the open animation already counts as
                // open and is not a click.
                open = toOpen;
                dragHelper.settleCapturedViewAt(toOpen ? -menuWidth() : 0, 0);
                invalidate();
                // onOpened and onClosed fire as soon as settling starts, not when the animation
                // ends.
                for (SwipeListener listener : listeners) {
                    if (toOpen) {
                        listener.onOpened(SwipeDragLayout.this);
                    } else {
                        listener.onClosed(SwipeDragLayout.this);
                    }
                }
            }
        });
    }

    private View top() {
        return getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        // With fewer than two children there is no menu, so both the clamp and the percent use 0.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    public void addListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Lets the helper take the gesture away from the children once it sees a drag.
        return dragHelper.shouldInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The click test runs before the helper processes the event.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < touchSlop && !open) {
            for (SwipeListener listener : listeners) {
                listener.onClick(this);
            }
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started on release; each true result asks for one more animation
        // frame.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
