/*
 * A custom header bar that builds its own child layout and shows a left, a center and a right
 * slot, each with a text view and an image view. The boolean show methods switch views between
 * VISIBLE and GONE. The overloads that take a resource id show one view of a slot, hide the other,
 * and then set its content, so a slot shows either text or an image. The child fields are assigned
 * only in onFinishInflate, which Android calls when the bar is inflated from XML, so a bar made
 * with new TitleBar(context) leaves every child field null.
 */
package com.zalvetra.chat.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.BaseApp;
import com.zalvetra.chat.app.utile.DisplayUtil;

public class TitleBar extends RelativeLayout {
    /**
     * All six child views and headerLay stay null until onFinishInflate has run, and every public
     * setter below dereferences them.
     */
    private TextView tvLeft, tvRight, tvCenter;
    private ImageView ivLeft, ivRight, ivCenter;
    private LinearLayout headerLay;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors only pass through to RelativeLayout; no child views exist yet at this
     * point.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.titlebar_layout, this, true);//attachToRoot 为 true，布局直接加入本控件
        // These lookups search this bar's own subtree, which now holds the inflated layout, so
        // each id must exist in titlebar_layout or the field stays null.
        tvLeft = findViewById(R.id.public_tv_left);
        tvRight = findViewById(R.id.public_tv_right);
        tvCenter = findViewById(R.id.public_tv_title);
        ivLeft = findViewById(R.id.public_iv_left);
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the view's context itself, so if that context is a wrapper
                // rather than the Activity, the click does nothing.
                if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).onBackPressed();
                }
            }
        });
        ivRight = findViewById(R.id.public_iv_right);
        ivCenter = findViewById(R.id.public_iv_title);
        headerLay = findViewById(R.id.rl_header_layout);
    }

    private void showView(View v, boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden view takes no space and its siblings can move
        // into it.
        v.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showLeftImg(boolean isShow) {
        showView(ivLeft, isShow);
    }

    public void showRightImg(boolean isShow) {
        showView(ivRight, isShow);
    }

    private void showCenterImg(boolean isShow) {
        showView(ivCenter, isShow);
    }

    public void showLeftTxt(boolean isShow) {
        showView(tvLeft, isShow);
    }

    public void showRightTxt(boolean isShow) {
        showView(tvRight, isShow);
    }

    private void showCenterTxt(boolean isShow) {
        showView(tvCenter, isShow);
    }

    public void showLeft(boolean isShow) {
        showLeftImg(isShow);
        showLeftTxt(isShow);
    }

    public void showRight(boolean isShow) {
        showRightImg(isShow);
        showRightTxt(isShow);
    }

    public void showCenter(boolean isShow) {
        showCenterImg(isShow);
        showCenterTxt(isShow);
    }

    /**
     * The int argument is read as a string resource id; for example, showLeftTxt(R.string.back)
     * shows tvLeft, hides ivLeft and sets the text from that resource.
     */
    public void showLeftTxt(int font_id) {
        showLeftTxt(true);
        showLeftImg(false);
        tvLeft.setText(font_id);
    }

    public void showRightTxt(int font_id) {
        showRightTxt(true);
        showRightImg(false);
        tvRight.setText(font_id);
    }

    public void showCenterTxt(int font_id) {
        showCenterTxt(true);
        showCenterImg(false);
        tvCenter.setText(font_id);
    }

    public void showCenterTxt(String text) {
        showCenterTxt(true);
        showCenterImg(false);
        tvCenter.setText(text);
    }
    public void showCenterDrawableRight(int img_id) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size; the gap to the text is 4 dp converted by DisplayUtil.
        Drawable drawable = this.getContext().getDrawable(img_id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvCenter.setCompoundDrawablePadding(DisplayUtil.dip2px(BaseApp.mContext,4));
        tvCenter.setCompoundDrawables(null, null, drawable,
                null);
    }
    /**
     * Removes the right-hand drawable and its padding, which undoes showCenterDrawableRight.
     */
    public void showCenterDrawableRightGone() {
        tvCenter.setCompoundDrawablePadding(0);
        tvCenter.setCompoundDrawables(null, null, null,
                null);
    }
    /**
     * The image overloads mirror the text ones: the image view is shown and the text view of the
     * same slot is hidden.
     */
    public void showLeftImg(int img_id) {
        showLeftImg(true);
        showLeftTxt(false);
        ivLeft.setImageResource(img_id);
    }

    public void showRightImg(int img_id) {
        showRightImg(true);
        showRightTxt(false);
        ivRight.setImageResource(img_id);
    }

    public void showCenterImg(int img_id) {
        showCenterImg(true);
        showCenterTxt(false);
        ivCenter.setImageResource(img_id);
    }

    public void setTvLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setTvRightColor(int color) {
        tvRight.setTextColor(color);
    }

    public void setTvCenterColor(int color) {
        tvCenter.setTextColor(color);
    }

    public void setAllTextColor(int color) {
        tvLeft.setTextColor(color);
        tvCenter.setTextColor(color);
        tvRight.setTextColor(color);
    }


    /**
     * Hides or shows the whole bar rather than a single slot.
     */
    public void show(boolean isShow) {
        showView(this, isShow);

    }

    /**
     * Sets the background on the inner header layout, not on the bar itself.
     */
    public void setBgRes(int res) {
        headerLay.setBackgroundResource(res);
    }

    /**
     * setOnClickListener on the returned view replaces the back-press listener set in
     * onFinishInflate.
     */
    public ImageView getLeftIv() {
        return ivLeft;
    }

    public TextView getRightTxt() {
        return tvRight;
    }

    private void startAnimation(ImageView v) {
        Animation anim = v.getAnimation();
        if (anim != null && anim.hasStarted() && !anim.hasStarted()) {
            anim.reset();
            anim.cancel();
        } else {
            // One full turn about the view's centre (pivot at half its own width and height); with
            // the 1000 ms duration and linear interpolator set below, it turns at a steady one
            // rotation per second.
            anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//创建旋转动画对象
            anim.setDuration(1000);//设置动画时间,单位：ms
            anim.setRepeatCount(Integer.MAX_VALUE);//设置重复次数。常量Animation.INFINITE代表无限次
            anim.setInterpolator(new LinearInterpolator());//设置插值器。AccelerateInterpolator在动画开始时速度较慢，然后动画速度会变快.LinearInterpolator匀速
            anim.setRepeatMode(-1);//设置重复方式
        }
        v.startAnimation(anim);//开始动画。
    }

    private void stopAnimation(ImageView v) {
        // Clearing alone would stop the spin; the view is also hidden (GONE) afterwards.
        v.clearAnimation();//清除动画
        v.setVisibility(View.GONE);//隐藏控件
    }
}
