package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * Creates a channel: a portrait picked from the pictures, a name (needed) and a description; it
 * then opens the new channel's info.
 */
public class CreateChannelActivity extends WfcBaseActivity {
    private static final int REQUEST_PORTRAIT = 1;

    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.channelNameTextInputEditText)
    TextInputEditText nameInputEditText;
    @BindView(R2.id.channelDescTextInputEditText)
    TextInputEditText descInputEditText;
    private String portrait;

    @Override
    protected int contentLayout() {
        return R.layout.channel_create_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("创建频道");
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterMenus(Menu menu) {
        menu.findItem(R.id.menu_confirm).setEnabled(nameInputEditText.getText().toString().trim().length() > 0);
    }

    @OnClick(R2.id.portraitImageView)
    void portraitClick() {
        ImagePicker.picker().showCamera(true).pick(this, REQUEST_PORTRAIT);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PORTRAIT && resultCode == RESULT_OK) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            portrait = images.get(0).path;
            Glide.with(this).load(portrait).into(portraitImageView);
        }
    }

    @OnTextChanged(value = R2.id.channelNameTextInputEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void inputChannelName(Editable editable) {
        invalidateOptionsMenu();
    }

    /**
     * The description may be anything, or nothing: typing it changes nothing else.
     */
    @OnTextChanged(value = R2.id.channelDescTextInputEditText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void inputChannelDesc(Editable editable) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_confirm) {
            return super.onOptionsItemSelected(item);
        }
        ChannelInfo channel = ChatManager.Instance().createChannel(nameInputEditText.getText().toString().trim(), portrait,
                descInputEditText.getText().toString().trim());
        startActivity(new Intent(this, ChannelInfoActivity.class).putExtra("channelId", channel.channelId));
        finish();
        return true;
    }
}
