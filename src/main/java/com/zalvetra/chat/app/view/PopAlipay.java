/*
 * Shows a bottom popup list of MyzfbBean entries and reports the chosen entry's id and position,
 * using the same show, dim, pick and restore flow as PopUaddress. One lazily created instance
 * holds the listener. The listener is typed as PopUaddress.Callbacks, so callers register that
 * interface. It must be set before a row is tapped, because item clicks call it directly.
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
import com.zalvetra.chat.app.main.adapter.PopAlipaylistAdapter;
import com.zalvetra.chat.app.main.bean.MyzfbBean;

import java.util.List;

public class PopAlipay {

	/**
	 * Typed with PopUaddress's interface, and setCallbacks takes the same type.
	 */
	PopUaddress.Callbacks callbacks;
	private static PopAlipay mInstance;

	public static PopAlipay getInstance() {
		if (mInstance == null) {
			mInstance = new PopAlipay();
		}
		return mInstance;
	}



	public void openbank(final Activity activity , List<MyzfbBean> ulist){
		View popView = LayoutInflater.from(activity).inflate(R.layout.pop_uaddress,null);
		PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// The window behind stays at half opacity until the dismiss listener resets it.
		lp.alpha = 0.5f;
		activity.getWindow().setAttributes(lp);
		window.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
		RecyclerView recycle=popView.findViewById(R.id.recycle);
		TextView quxiao = popView.findViewById(R.id.quxiao);
		// The title view is looked up, but its text is left as the layout provides it.
		TextView title = popView.findViewById(R.id.title);
		recycle.setLayoutManager(new LinearLayoutManager(activity));
		final PopAlipaylistAdapter adapter=new PopAlipaylistAdapter();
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
				// The id becomes a String by concatenation, then the popup closes, which also
				// restores opacity.
				callbacks.click(""+ulist.get(position).getId(),position);
				closePopupWindow(window);
			}
		});
	}

	public void setCallbacks(PopUaddress.Callbacks callbacks){
		this.callbacks = callbacks;
	}
	public interface Callbacks{
		void click(String id, int position);
	}
	/**
	 * Dismisses only a showing popup, so repeated closes do nothing.
	 */
	private void closePopupWindow(PopupWindow popupWindow){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
