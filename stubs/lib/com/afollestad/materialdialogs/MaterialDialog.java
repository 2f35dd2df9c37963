/*
 * Stand-in for com.afollestad:material-dialogs (0.9.x), whose served build needs the old support
 * library and cannot run beside androidx. It keeps the members the app calls: a progress dialog
 * with a message, and a list dialog that reports the picked item.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private MaterialDialog(Builder builder) {
        super(builder.context);
        setCancelable(builder.cancelable);
        LinearLayout root = new LinearLayout(builder.context);
        // Children sit side by side here, so a list given along with content appears beside the
        // text, whereas the library stacks content above the list.
        root.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (builder.progress) {
            // The library draws a horizontal bar for a determinate progress(false, max); this stub
            // always makes the platform's default round spinner, so max has no visible effect.
            ProgressBar bar = new ProgressBar(builder.context);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.max);
            root.addView(bar);
        }
        if (builder.content != null) {
            TextView text = new TextView(builder.context);
            text.setText(builder.content);
            text.setPadding(pad, 0, 0, 0);
            root.addView(text);
        }
        if (builder.items != null) {
            ListView list = new ListView(builder.context);
            list.setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener((parent, view, position, id) -> {
                dismiss();
                if (builder.listCallback != null) {
                    builder.listCallback.onSelection(this, view, position, builder.items[position]);
                }
            });
            root.addView(list);
        }
        setContentView(root);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private boolean progress;
        private boolean indeterminate;
        private int max;
        private boolean cancelable = true;
        private CharSequence[] items;
        private ListCallback listCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder items(int arrayRes) {
            this.items = context.getResources().getTextArray(arrayRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
