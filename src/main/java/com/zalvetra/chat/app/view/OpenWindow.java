/*
 * Shows bottom popup lists of banks, lets the user pick one and reports the pick through a
 * Callbacks listener. One lazily created instance is shared, so the listener set via setCallbacks
 * serves both openbank and openbanktype, and the last listener set wins. Each open call builds a
 * fresh PopupWindow and dims the activity window to half opacity. Full opacity comes back when the
 * popup is dismissed by cancel, by an item pick or by a tap outside.
 */
package com.zalvetra.chat.app.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.adapter.BanktypelistAdapter;
import com.zalvetra.chat.app.main.adapter.PopYhlistAdapter;
import com.zalvetra.chat.app.main.bean.BankBean;
import com.zalvetra.chat.app.main.bean.NewmybankBean;

import java.util.List;

public class OpenWindow {

	/**
	 * Listener shared by every popup this instance opens. It must be set before a row is tapped,
	 * because item clicks call it directly.
	 */
	Callbacks callbacks;
	private static OpenWindow mInstance;

	/**
	 * Created on the first call, after which the same object is returned.
	 */
	public static OpenWindow getInstance() {

		if (mInstance == null) {
			mInstance = new OpenWindow();
		}
		return mInstance;
	}



	public void openbank(final Activity activity , List<BankBean> ulist){
		View popView = LayoutInflater.from(activity).inflate(R.layout.pop_uaddress,null);
		// The popup is as wide as the screen and as tall as its content.
		PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup,
		// which runs the dismiss listener below.
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// Dims everything behind the popup to half opacity. The changed attributes must be set
		// back on the window to take effect.
		lp.alpha = 0.5f;
		activity.getWindow().setAttributes(lp);
		window.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
		RecyclerView recycle=popView.findViewById(R.id.recycle);
		TextView quxiao = popView.findViewById(R.id.quxiao);
		TextView title = popView.findViewById(R.id.title);
		title.setText("选择银行");
		recycle.setLayoutManager(new LinearLayoutManager(activity));
		final PopYhlistAdapter adapter=new PopYhlistAdapter();
		recycle.setAdapter(adapter);
		adapter.setNewData(ulist);
		// Restores full opacity on every dismissal path, including the closePopupWindow calls
		// below.
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopupWindow(window);
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The id is turned into a String by concatenating it with an empty string, so an
				// id of 42 reaches the listener as "42" along with the row position.
				callbacks.click(""+ulist.get(position).getId(),position);
				closePopupWindow(window);
			}
		});
	}
	/**
	 * Same flow as openbank, but for NewmybankBean rows drawn by BanktypelistAdapter. Only the
	 * list type and the adapter differ.
	 */
	public void openbanktype(final Activity activity , List<NewmybankBean> banklist){
		View popView = LayoutInflater.from(activity).inflate(R.layout.pop_uaddress,null);
		PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		lp.alpha = 0.5f;
		activity.getWindow().setAttributes(lp);
		window.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
		RecyclerView recycle=popView.findViewById(R.id.recycle);
		TextView quxiao = popView.findViewById(R.id.quxiao);
		TextView title = popView.findViewById(R.id.title);
		title.setText("选择银行");
		recycle.setLayoutManager(new LinearLayoutManager(activity));
		final BanktypelistAdapter adapter=new BanktypelistAdapter();
		recycle.setAdapter(adapter);
		adapter.setNewData(banklist);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);
			}
		});
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopupWindow(window);
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				callbacks.click(""+banklist.get(position).getId(),position);
				closePopupWindow(window);
			}
		});
	}



	public void setCallbacks(Callbacks callbacks){
		this.callbacks = callbacks;
	}

	public interface Callbacks{
		void click(String id, int position);
	}
	/**
	 * Dismisses only a popup that is still showing, so a second close does nothing.
	 */
	private void closePopupWindow(PopupWindow popupWindow){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
