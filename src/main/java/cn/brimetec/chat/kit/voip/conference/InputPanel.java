/*
 * Compound input view for the conference chat. It inflates a comment-panel layout, inserts emoji
 * picked in the emotion layout at the cursor, and toggles the emoji container from its button.
 * Send hands the current text to the registered listener and clears the field. sendMessage calls
 * the listener without a check, so setOnSendListener must be called before the send button can be
 * tapped.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lqr.emoji.EmotionLayout;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;

/**
 * The conference chat's input: text with emoji; the send button works while there is text.
 */
public class InputPanel extends FrameLayout {
    @BindView(R2.id.editText)
    EditText editText;
    @BindView(R2.id.emotionImageView)
    ImageView emotionImageView;
    @BindView(R2.id.sendButton)
    Button sendButton;
    @BindView(R2.id.emotionContainerFrameLayout)
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    @BindView(R2.id.emotionLayout)
    EmotionLayout emotionLayout;
    @BindView(R2.id.inputContainerLinearLayout)
    LinearLayout inputContainerLinearLayout;
    /**
     * Set by setOnSendListener; only the last listener set receives text.
     */
    private OnSendListener listener;

    /** Hears the text sent. */
    public interface OnSendListener {
        void onSend(String text);
    }

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feed_comment_panel, this, true);
        ButterKnife.bind(this, this);
        // The key is inserted at the selection start; any selected text stays in place after it.
        emotionLayout.setEmotionSelectedListener(key -> editText.getText().insert(editText.getSelectionStart(), key));
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    @OnTextChanged(value = R2.id.editText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onInputTextChanged(CharSequence s, int start, int before, int count) {
    }

    @OnTextChanged(value = R2.id.editText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterInputTextChanged(Editable s) {
        // TextUtils.isEmpty does not trim, so text made only of spaces enables send, unlike the
        // title checks elsewhere.
        sendButton.setEnabled(!TextUtils.isEmpty(s));
    }

    @OnClick(R2.id.emotionImageView)
    void onEmotionImageViewClick() {
        // Shows or hides the emoji container; its height comes from KeyboardHeightFrameLayout.
        emotionContainerFrameLayout.setVisibility(emotionContainerFrameLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @OnClick(R2.id.sendButton)
    void sendMessage() {
        // The text is sent untrimmed.
        listener.onSend(editText.getText().toString());
        // Clearing fires afterInputTextChanged again, which disables send until more text is
        // typed.
        editText.setText("");
    }
}
