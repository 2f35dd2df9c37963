package cn.brimetec.chat.moment;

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
import cn.wildfirechat.moment.model.Comment;
import cn.wildfirechat.moment.model.Feed;
import cn.wildfirechat.remote.ChatManager;

/**
 * The input under the feeds for a comment on a feed, or a reply to a comment: text with emoji;
 * the send button shows while there is text.
 */
public class FeedCommentPanel extends FrameLayout {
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
    private Feed feed;
    private Comment replyTo;
    private OnCommentListener listener;

    /**
     * Hears the text to post on the feed, in reply to the comment or to none.
     */
    public interface OnCommentListener {
        void onComment(Feed feed, Comment replyTo, String text);
    }

    public FeedCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.feed_comment_panel, this, true);
        ButterKnife.bind(this, this);
        emotionLayout.setEmotionSelectedListener(key -> editText.getText().insert(editText.getSelectionStart(), key));
    }

    /**
     * Opens the panel for a comment on the feed, replying to the comment when one is given.
     */
    public void comment(Feed feed, Comment replyTo, OnCommentListener listener) {
        this.feed = feed;
        this.replyTo = replyTo;
        this.listener = listener;
        editText.setHint(replyTo == null ? "评论" : "回复" + ChatManager.Instance().getUserInfo(replyTo.sender, false).displayName);
        setVisibility(VISIBLE);
    }

    @OnTextChanged(value = R2.id.editText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onInputTextChanged(CharSequence s, int start, int before, int count) {
    }

    @OnTextChanged(value = R2.id.editText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterInputTextChanged(Editable s) {
        sendButton.setEnabled(!TextUtils.isEmpty(s));
    }

    @OnClick(R2.id.emotionImageView)
    void onEmotionImageViewClick() {
        emotionContainerFrameLayout.setVisibility(emotionContainerFrameLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @OnClick(R2.id.sendButton)
    void sendMessage() {
        listener.onComment(feed, replyTo, editText.getText().toString());
        editText.setText("");
        emotionContainerFrameLayout.setVisibility(GONE);
        setVisibility(GONE);
    }
}
