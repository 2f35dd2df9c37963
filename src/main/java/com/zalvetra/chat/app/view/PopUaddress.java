/*
 * Shows a bottom popup list of AddresslistResult entries drawn by PopBanklistAdapter and hands the
 * picked entry's id and position to a Callbacks listener. The single shared instance keeps the
 * listener across calls, and PopAlipay also stores a listener of this Callbacks type. Each
 * openbank call builds a new popup and dims the activity window to half opacity. The dismiss
 * listener restores full opacity however the popup closes.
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
import com.zalvetra.chat.app.main.adapter.PopBanklistAdapter;
import com.zalvetra.chat.app.model.AddresslistResult;

import java.util.List;

public class PopUaddress {

	/**
	 * Must be set through setCallbacks before a row is tapped, because item clicks call it
	 * directly.
	 */
	Callbacks callbacks;
	private static PopUaddress mInstance;

	public static PopUaddress getInstance() {

		if (mInstance == null) {
			mInstance = new PopUaddress();
		}
		return mInstance;
	}



	public void openbank(final Activity activity , List<AddresslistResult> ulist){
		View popView = LayoutInflater.from(activity).inflate(R.layout.pop_uaddress,null);
		PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Focusable and outside-touchable, so the back key or an outside tap dismisses the popup
		// and triggers the opacity reset.
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		lp.alpha = 0.5f;
		activity.getWindow().setAttributes(lp);
		window.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
		RecyclerView recycle=popView.findViewById(R.id.recycle);
		TextView quxiao = popView.findViewById(R.id.quxiao);
		recycle.setLayoutManager(new LinearLayoutManager(activity));
		final PopBanklistAdapter adapter=new PopBanklistAdapter();
		recycle.setAdapter(adapter);
		adapter.setNewData(ulist);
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
				// The id is concatenated to an empty string to make it a String, so 7 arrives as
				// "7".
				callbacks.click(""+ulist.get(position).getId(),position);
				closePopupWindow(window);
			}
		});
	}

	public void setCallbacks(Callbacks callbacks){
		this.callbacks = callbacks;
	}

	/**
	 * Receives the picked entry's id as text and its row index in the list passed to openbank.
	 */
	public interface Callbacks{
		void click(String id, int position);
	}
	/**
	 * Only a popup that is still showing is dismissed, so closing twice does nothing.
	 */
	private void closePopupWindow(PopupWindow popupWindow){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
