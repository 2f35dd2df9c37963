/*
 * Stand-in for com.kongzue.dialog's SelectDialog (v2), which no registry here serves: a message
 * with an OK and a cancel button.
 */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    public static SelectDialog show(Context context, String title, String message, String okText, DialogInterface.OnClickListener onOk,
                                    String cancelText, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, onOk).setNegativeButton(cancelText, onCancel).show();
        return new SelectDialog();
    }
}
