/*
 * Stateless static helpers for UI code: clipboard copy with or without a toast, hiding the soft
 * keyboard for an activity's window, dot-separated version comparison, dp-to-pixel conversion and
 * masking of phone numbers.
 */
package com.zalvetra.chat.app.utile;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public  class Utiles {

	public static void copy(String content, Context context) {
// 得到剪贴板管理器
		ClipData mClipData = ClipData.newPlainText("Simple text", content);
		// Both copy helpers replace the whole primary clip. This one also shows a short
		// confirmation toast, while copyTextStr stays silent.
		ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		mClipboardManager.setPrimaryClip(mClipData);
		Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
	}
	public static void closekeybord(Activity activity) {
		// The decor view's window token identifies the activity window, so the keyboard is hidden
		// for whichever view in that window has focus.
		View view = activity.getWindow().peekDecorView();
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Returns true only when version is newer than current, e.g. ("1.2","1.3") true, ("1.10","1.9")
	 * false, ("1.2","1.2.1") true. Every segment must be a plain integer for parseInt.
	 */
	public static boolean getVersionCompare(String current, String version) {
		boolean newer=false;
		if (TextUtils.isEmpty(version)){
			return false;
		}
		String[] currentParts = current.split("\\.");
		String[] versionParts = version.split("\\.");
		// size is the shorter segment count, so the loop compares only the common prefix, segment
		// by segment.
		int size = 0;
		if (currentParts.length >= versionParts.length){
			size = versionParts.length;
		}else {
			size = currentParts.length;
		}
		if (size == 0){
			return false;
		}
		// The first segment that differs decides the result at once. Later segments are never
		// parsed.
		for (int i=0;i<size;i++){
			if(Integer.parseInt(versionParts[i]) > Integer.parseInt(currentParts[i])){
				newer=true;
				return newer;
			}else if(Integer.parseInt(versionParts[i]) < Integer.parseInt(currentParts[i])){
				return newer;
			}
		}
		// When the common prefix is equal, a version with more segments counts as newer. Equal
		// lengths, or a longer current, give false.
		if (versionParts.length > currentParts.length){
			newer=true;
		}

		return newer;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
		// 10dp at density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}

	//将手机号码加密
	public static String phonenum(String str) {
		// Any 11 consecutive digits keep their first three and last four, so "13812345678" becomes
		// "138****5678". A string with no such run is returned unchanged.
		return str.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
	}

	/**
	 * 复制到剪切板
	 * @param context
	 * @param copyStr
	 */
	public static void copyTextStr(Context context, String copyStr){
		ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		// 将文本内容放到系统剪贴板里。
		//复制
		ClipData mClipData = ClipData.newPlainText("Label", copyStr);
		cm.setPrimaryClip(mClipData);
	}

}
