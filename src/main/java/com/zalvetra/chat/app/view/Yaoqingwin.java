/*
 * A lazily created single instance that drops a small popup with three action rows below an anchor
 * view and passes the tapped row to a callback. Each call to openPopwinds inflates a new layout
 * and a new PopupWindow, and window then refers to that newest popup. The row click handlers call
 * the stored callback directly, so setWincallback has to be called before any row is tapped. A tap
 * reports the row view and then dismisses the popup; any dismissal writes alpha 1.0 back to the
 * activity window.
 */
package com.zalvetra.chat.app.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalvetra.chat.R;

public class Yaoqingwin {
    private static Yaoqingwin mInstance;
    PopupWindow window;
    private LinearLayout llcreatgroup, lladdpeople, llsaoma;
    private Openwin.Wincallback wincall;

    /**
     * The instance is created on the first call and reused after that, so the callback it holds
     * carries over between popups.
     */
    public static Yaoqingwin getInstance() {
        if (mInstance == null)
            mInstance = new Yaoqingwin();
        return mInstance;
    }

    public void openPopwinds(Activity activity, View isTop) {
        View linearLayout = LayoutInflater.from(activity).inflate(R.layout.pop_opens, null);//实例化布局
        window = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Because the popup is focusable and outside-touchable, a tap outside it or the Back key
        // dismisses it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // An alpha of 1.0 leaves the background undimmed; the dismiss listener writes the same
        // value back.
        lp.alpha = 1.0f;  //显示popupWindow时背景的透明度
        activity.getWindow().setAttributes(lp);
        // Shown 10 px above the anchor's bottom edge, aligned to the anchor's right side.
        window.showAsDropDown(isTop, 0, -10, Gravity.RIGHT);
        llcreatgroup = linearLayout.findViewById(R.id.llcreatgroup);
        lladdpeople = linearLayout.findViewById(R.id.lladdpeople);
        llsaoma = linearLayout.findViewById(R.id.llsaoma);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });


        llcreatgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row view itself is passed, so the receiver can tell the three rows apart by
                // the view or its id.
                wincall.clicks(llcreatgroup);
                closePopupWindow(window);
            }
        });

        lladdpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wincall.clicks(lladdpeople);
                closePopupWindow(window);
            }
        });

        llsaoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wincall.clicks(llsaoma);
                closePopupWindow(window);
            }
        });
    }

    /**
     * 关闭弹窗
     */

    private void closePopupWindow(PopupWindow pop) {
        // Thanks to the isShowing check, a second dismissal of the same popup does nothing.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }


    public void setWincallback(Openwin.Wincallback wincallback) {
        wincall = wincallback;
    }

    public interface Wincallback {
        void clicks(View v);

    }


}
