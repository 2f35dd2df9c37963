/*
 * Collects what the user sends in a conversation and hands each message to the owning
 * ConversationFragment through its sendMessage. setupConversation has to run before anything else:
 * it stores the fragment and the InputAwareLayout that every panel toggle and collapse goes
 * through, builds the ConversationExtension that later receives activity results, and wires the
 * channel menu, the emoji picker and the talk button's touch handling. A voice recording keeps its
 * state in recorder, recordFile and recordStart from the press of the talk button to its release
 * or cancel. Whether the quote bar is showing decides whether the next text message carries a
 * quote.
 */
package cn.brimetec.chat.kit.conversation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lqr.emoji.EmotionLayout;
import com.zalvetra.chat.app.web.PubWebActivity;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtension;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.brimetec.chat.kit.widget.KeyboardHeightFrameLayout;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The input at the foot of a conversation: text with an optional quote, hold-to-talk voice, the
 * emoji panel and the "+" panel of extensions; a channel's menu in place of the input row.
 */
public class ConversationInputPanel extends FrameLayout {
    @BindView(R2.id.inputContainerLinearLayout)
    LinearLayout inputContainerLinearLayout;
    @BindView(R2.id.disableInputTipTextView)
    TextView disableInputTipTextView;
    @BindView(R2.id.menuImageView)
    ImageView menuImageView;
    @BindView(R2.id.audioImageView)
    ImageView audioImageView;
    @BindView(R2.id.pttImageView)
    ImageView pttImageView;
    @BindView(R2.id.audioButton)
    Button audioButton;
    @BindView(R2.id.editText)
    EditText editText;
    @BindView(R2.id.emotionImageView)
    ImageView emotionImageView;
    @BindView(R2.id.extImageView)
    ImageView extImageView;
    @BindView(R2.id.sendButton)
    Button sendButton;
    @BindView(R2.id.channelMenuContainerLinearLayout)
    LinearLayout channelMenuContainerLinearLayout;
    @BindView(R2.id.emotionContainerFrameLayout)
    KeyboardHeightFrameLayout emotionContainerFrameLayout;
    @BindView(R2.id.emotionLayout)
    EmotionLayout emotionLayout;
    @BindView(R2.id.extContainerContainerLayout)
    KeyboardHeightFrameLayout extContainerFrameLayout;
    @BindView(R2.id.conversationExtViewPager)
    ViewPagerFixed extViewPager;
    @BindView(R2.id.refRelativeLayout)
    RelativeLayout refRelativeLayout;
    @BindView(R2.id.refEditText)
    EditText refEditText;

    /**
     * Set by setupConversation and used by every send, so setupConversation must come before any
     * message is sent.
     */
    private ConversationFragment fragment;
    /**
     * Decides which of keyboard, emoji panel and extension panel is showing; toggle and collapse
     * work only through it.
     */
    private InputAwareLayout rootLinearLayout;
    private ConversationExtension extension;
    /**
     * Non-null only while a recording runs; stopRecord uses null to ignore a release when nothing
     * was started.
     */
    private MediaRecorder recorder;
    private File recordFile;
    /**
     * Uptime in milliseconds when recording began, the base of the duration sent.
     */
    private long recordStart;

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated children its own, so the following bind can
        // find the annotated views.
        LayoutInflater.from(context).inflate(R.layout.conversation_input_panel, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Ties the panel to its conversation: the extensions of the "+" panel, and for a channel with a
     * menu the button that shows it, an entry a link.
     */
    @SuppressLint("ClickableViewAccessibility")
    void setupConversation(ConversationFragment fragment, InputAwareLayout rootLinearLayout, Conversation conversation) {
        this.fragment = fragment;
        this.rootLinearLayout = rootLinearLayout;
        extension = new ConversationExtension(fragment, conversation, extViewPager);
        // Only a channel has menus; any other type gets an empty list, which hides the menu button
        // and adds no entries.
        List<ChannelInfo.Menu> menus = conversation.type == Conversation.ConversationType.Channel
                ? ChatManager.Instance().getChannelInfo(conversation.target, false).menus : Collections.emptyList();
        menuImageView.setVisibility(menus.isEmpty() ? GONE : VISIBLE);
        for (ChannelInfo.Menu menu : menus) {
            Button entry = new Button(getContext());
            entry.setText(menu.name);
            entry.setOnClickListener(v -> PubWebActivity.startWeb(getContext(), menu.url, true, menu.name, 0));
            // Width 0 with weight 1 shares the row equally, so three entries take a third each.
            channelMenuContainerLinearLayout.addView(entry, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The chosen emoji key goes in at the cursor, not at the end of the text.
        emotionLayout.setEmotionSelectedListener(key -> editText.getText().insert(editText.getSelectionStart(), key));
        // Press starts, release stops and sends, cancel stops without sending; returning true
        // keeps this button receiving the rest of the gesture.
        audioButton.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecord(true);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecord(false);
            }
            return true;
        });
    }

    @OnClick(R2.id.menuImageView)
    void showChannelMenu() {
        // Exactly one of the channel menu and the input row shows; each tap swaps them.
        boolean menuShown = channelMenuContainerLinearLayout.getVisibility() == VISIBLE;
        channelMenuContainerLinearLayout.setVisibility(menuShown ? GONE : VISIBLE);
        inputContainerLinearLayout.setVisibility(menuShown ? VISIBLE : GONE);
    }

    /**
     * Swaps the text input for the hold-to-talk button, or back.
     */
    @OnClick({R2.id.audioImageView, R2.id.pttImageView})
    void showRecordPanel(View view) {
        // True when switching to the talk button, false when going back to text.
        boolean talk = audioButton.getVisibility() != VISIBLE;
        audioButton.setVisibility(talk ? VISIBLE : GONE);
        editText.setVisibility(talk ? GONE : VISIBLE);
        audioImageView.setSelected(talk);
        // Hides keyboard or open panel so they don't cover the swapped row.
        collapse();
    }

    private void startRecord() {
        // A timestamped name in the cache directory gives each recording its own file.
        recordFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(recordFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uptime does not move with wall-clock changes, so the duration stays right.
        recordStart = SystemClock.uptimeMillis();
        audioButton.setText("松开 发送");
    }

    /**
     * Ends the recording; a kept one of a second or more is sent.
     */
    private void stopRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        recorder.release();
        recorder = null;
        audioButton.setText("按住 说话");
        // Integer division truncates: 1999 ms gives 1 second, 999 ms gives 0.
        int seconds = (int) ((SystemClock.uptimeMillis() - recordStart) / 1000);
        if (!send) {
            return;
        }
        // A kept recording shorter than one whole second is not sent; for example 800 ms gives 0
        // and only the toast shows.
        if (seconds < 1) {
            Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message carries the file's path and the truncated duration in seconds.
        fragment.sendMessage(new SoundMessageContent(recordFile.getAbsolutePath(), seconds));
    }

    @OnTextChanged(value = R2.id.editText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onInputTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The send button shows while there is text, the "+" button otherwise.
     */
    @OnTextChanged(value = R2.id.editText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterInputTextChanged(Editable s) {
        // Empty means null or length 0; whitespace alone still counts as text and shows the send
        // button.
        boolean empty = TextUtils.isEmpty(s);
        sendButton.setVisibility(empty ? GONE : VISIBLE);
        extImageView.setVisibility(empty ? VISIBLE : GONE);
    }

    @OnClick(R2.id.emotionImageView)
    void onEmotionImageViewClick() {
        toggle(emotionContainerFrameLayout);
    }

    @OnClick(R2.id.extImageView)
    void onExtImageViewClick() {
        toggle(extContainerFrameLayout);
    }

    private void toggle(View panel) {
        // Tapping the button of the panel already open goes back to the keyboard; otherwise the
        // panel replaces whatever input is showing.
        if (rootLinearLayout.getCurrentInput() == panel) {
            rootLinearLayout.showSoftkey(editText);
        } else {
            rootLinearLayout.show(editText, panel);
        }
    }

    @OnClick(R2.id.sendButton)
    void sendMessage() {
        TextMessageContent content = new TextMessageContent(editText.getText().toString());
        // The quote goes along only while the quote bar is visible.
        if (refRelativeLayout.getVisibility() == VISIBLE) {
            content.quote = refEditText.getText().toString();
        }
        fragment.sendMessage(content);
        // Emptying the text fires afterInputTextChanged, which swaps the send button back to "+".
        editText.setText("");
        // Hides and empties the quote bar so the quote does not reach the next message.
        onClearRefImageButtonClick();
    }

    @OnClick(R2.id.clearRefImageButton)
    void onClearRefImageButtonClick() {
        refRelativeLayout.setVisibility(GONE);
        refEditText.setText("");
    }

    /**
     * Quotes a message in the next text sent: its sender's name and digest.
     */
    void quoteMessage(Message message) {
        // Sender's display name, a full-width colon, then the content's digest, in the quote bar.
        String sender = ChatManager.Instance().getUserInfo(message.sender, false).displayName;
        refEditText.setText(sender + "：" + message.content.digest(message));
        refRelativeLayout.setVisibility(VISIBLE);
    }

    /**
     * Puts text into the input, to edit and send again.
     */
    public void setInputText(String text) {
        // In talk mode the text field is hidden, so switch back to text first.
        if (audioButton.getVisibility() == VISIBLE) {
            showRecordPanel(audioImageView);
        }
        editText.setText(text);
        // Puts the cursor after the last character.
        editText.setSelection(text.length());
    }

    /**
     * Replaces the input row with the tip while one is given, as when I may not speak.
     */
    void setDisabledTip(String tip) {
        // A null tip restores the input row and hides the tip view.
        inputContainerLinearLayout.setVisibility(tip == null ? VISIBLE : GONE);
        disableInputTipTextView.setVisibility(tip == null ? GONE : VISIBLE);
        disableInputTipTextView.setText(tip);
    }

    /**
     * Folds the keyboard and any panel.
     */
    void collapse() {
        rootLinearLayout.hideCurrentInput(editText);
    }

    /**
     * Hands a result to the extension that asked for it.
     */
    void onExtensionResult(int requestCode, int resultCode, Intent data) {
        // Passed on unchanged; the extension matches the request code to the one that asked.
        extension.onActivityResult(requestCode, resultCode, data);
    }
}
