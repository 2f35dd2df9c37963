package cn.brimetec.chat.kit.contact;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink, and optionally fade, as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private boolean zoom = true;
    private boolean fade = true;

    /**
     * Whether pages off centre are shrunk and whether they are faded.
     */
    public void setType(boolean zoom, boolean fade) {
        this.zoom = zoom;
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        float away = Math.min(1, Math.abs(position));
        float scale = zoom ? 1 - (1 - MIN_SCALE) * away : 1;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fade ? 1 - (1 - MIN_ALPHA) * away : 1);
    }
}
