package cn.brimetec.chat.kit.third.utils;

import android.content.Context;

public class UIUtils {
    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
