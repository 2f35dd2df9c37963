/*
 * Paints a TextView's glyphs with a horizontal linear gradient by putting a shader on the view's
 * own TextPaint and then redrawing the view. The two setters size the gradient differently: one
 * estimates the width from text size and character count and clamps the ends, while the other
 * measures the real text bounds and repeats the colors. The shader stays on the paint until
 * clearTextColorGradient removes it, so later text changes keep the old gradient width.
 */
package com.zalvetra.chat.app.utile;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.widget.TextView;

public class TextViewUtil {

    public static void setTextColorGradient(TextView tv, int startColorRes, int endColorRes) {
        if (tv == null || tv.getContext() == null) return;
        Context context = tv.getContext();
        TextPaint paint = tv.getPaint();
        int startColor = context.getResources().getColor(startColorRes);
        int endColor = context.getResources().getColor(endColorRes);
        // The width is only an estimate. For example, 16px text with 5 characters gives a gradient
        // from x 0 to 80, and CLAMP holds the end color past that point.
        float width = paint.getTextSize() * tv.getText().length();

        LinearGradient gradient = new LinearGradient(0, 0, width, 0,
                 startColor, endColor, Shader.TileMode.CLAMP);

        paint.setShader(gradient);
        tv.invalidate();
    }
    public static void setTextColorGradient(TextView tv, int[] colors, float positions[]) {
        if (tv == null || tv.getContext() == null) return;
        TextPaint paint = tv.getPaint();
        String content = tv.getText().toString();
        Rect rect = new Rect();
        paint.getTextBounds(content, 0, content.length(), rect);
        // The width is measured from the glyph bounds of the current text, so the gradient spans
        // the drawn text. When positions is null, the colors are spread evenly.
        float width = rect.width();
        //第一个参数是渐变开始的点坐标x。
        //第二个参数y表示渐变开始的点坐标y。
        //第三个参数x1表示渐变结束的点坐标x;
        //第四个参数y1表示渐变结束的点坐标y;
        //第五个参数colors是端点色彩数组
        //第六个参数positions用于指定颜色数组中每一个颜色所在的位置，其值为0~1
        //第七个参数tile相平铺模式
        LinearGradient linearGradient = new LinearGradient(0,0,width, 0,
                 colors, positions, Shader.TileMode.REPEAT);
        // Because the mode is REPEAT, the colors start over beyond the measured width instead of
        // holding the end color.
        paint.setShader(linearGradient);
        tv.invalidate();
    }


    /**
     * Removing the shader returns the text to its normal color. Unlike the setters, this method
     * needs a non-null tv.
     */
    public static void clearTextColorGradient(TextView tv) {
        tv.getPaint().setShader(null);
        tv.invalidate();
    }


}
