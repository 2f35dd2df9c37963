/*
 * Stand-in for com.kongzue.dialog's menu listener (see BottomMenu).
 */
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
