/*
 * Shows a small dropdown menu of five rows below an anchor view and forwards the tapped row view
 * to a Wincallback before closing the menu. One lazily created instance is shared, so the window
 * field, the row fields and the callback all reflect the latest call. setWincallback must run
 * before a row is tapped. Unlike the list popups, this menu does not dim the background.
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

public class Openwin {


	/**
	 * The most recently opened popup. Every row listener closes this one.
	 */
	PopupWindow window;
	private static Openwin mInstance;
	/**
	 * Row views from the most recently inflated menu. The listeners read these fields at the
	 * moment a row is tapped.
	 */
	private LinearLayout llcreatgroup,lladdpeople,llsaoma,lldingyue,//订阅/服务号
			llsk;//收款

	public static Openwin getInstance() {

		if (mInstance == null) {
			mInstance = new Openwin();
		}
		return mInstance;
	}

	public void openPopwinds(final Activity activity, View view){
		//加载布局
		View popView = LayoutInflater.from(activity).inflate(R.layout.pop_opens,null);
		//窗口的宽度和高度
		window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置窗口背景透明度
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// Alpha stays at full opacity here, so the reset in the dismiss listener changes nothing
		// visible.
		lp.alpha = 1f;
		activity.getWindow().setAttributes(lp);
		// The menu drops below the anchor, shifted 10 pixels up and aligned to the anchor's right
		// edge.
		window.showAsDropDown(view , 0 ,-10,Gravity.RIGHT);
		llcreatgroup = popView.findViewById(R.id.llcreatgroup);
		lladdpeople = popView.findViewById(R.id.lladdpeople);
		llsaoma = popView.findViewById(R.id.llsaoma);
		lldingyue = popView.findViewById(R.id.lldingyue);
		llsk = popView.findViewById(R.id.llsk);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
		llcreatgroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback receives the row view itself, so the receiver can tell rows apart
				// by the view or its id.
				wincall.clicks(llcreatgroup);
				closePopupWindow(window);
			}
		});
		lladdpeople.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wincall.clicks(lladdpeople);
				closePopupWindow(window);
			}
		});
		lldingyue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wincall.clicks(lldingyue);
				closePopupWindow(window);
			}
		});
		llsaoma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wincall.clicks(llsaoma);
				closePopupWindow(window);
			}
		});
		llsk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wincall.clicks(llsk);
				closePopupWindow(window);
			}
		});
	}



	private void closePopupWindow(PopupWindow popupWindow){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	/**
	 * Set through setWincallback and read on each row tap.
	 */
	private Wincallback wincall;
	public interface  Wincallback{
		void clicks(View view);
	}

	public void setWincallback(Wincallback wincallback){
		this.wincall=wincallback;
	}
}
