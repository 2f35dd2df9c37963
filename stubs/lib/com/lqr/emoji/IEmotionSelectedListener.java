/*
 * Stand-in for the emoji library's listener (com.lqr.emoji): hears which emoji was tapped.
 */
package com.lqr.emoji;

public interface IEmotionSelectedListener {
    void onEmojiSelected(String key);
}
