/*
 * Stand-in for com.kongzue.dialog's BottomMenu (v2), which no registry here serves: a list of
 * choices; the picked one is reported with its text and index.
 */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

public class BottomMenu {
    public static BottomMenu show(AppCompatActivity activity, String[] items, OnMenuItemClickListener listener) {
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> listener.onClick(items[which], which)).show();
        return new BottomMenu();
    }
}
