/*
 * Stand-in for the emoji library's panel (com.lqr.emoji.EmotionLayout), which no registry serves:
 * a grid of the Unicode emoticons; a tap hands the emoji to the listener.
 */
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.GridView;

public class EmotionLayout extends GridView {
    private IEmotionSelectedListener listener;

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(8);
        setGravity(Gravity.CENTER);
        ArrayAdapter<String> emojis = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        setAdapter(emojis);
        setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onEmojiSelected(emojis.getItem(position));
            }
        });
    }

    public void setEmotionSelectedListener(IEmotionSelectedListener listener) {
        this.listener = listener;
    }
}
