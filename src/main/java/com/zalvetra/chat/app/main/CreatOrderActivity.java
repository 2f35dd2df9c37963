/*
 * Shows one order from the extras the activity is started with (id, money, address) and lets the
 * user copy the address and pick a single image. On submit it uploads that image and posts the
 * order with the returned url. The steps run strictly in sequence. onActivityResult sets
 * imagePath, and a tap on tijiao calls postimg. postimg's success calls postorder, whose success
 * opens PaysuccessActivity and closes this screen. Each step continues only on success; any
 * failure ends in a toast or a log line and leaves the screen as it was.
 */
package com.zalvetra.chat.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.third.utils.ImageUtils;
import cn.wildfirechat.remote.GeneralCallback;

import com.bumptech.glide.Glide;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.utile.Utiles;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatOrderActivity extends WfcBaseActivity {

    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressfz)
    ImageView addressfz;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.uimgs)
    ImageView uimgs;
    @BindView(R.id.ucz)
    LinearLayout ucz;
    @BindView(R.id.tijiao)
    TextView tijiao;
private String authToken;
/**
 * Filled from the starting intent in afterViews. id is sent again by postorder and passed on to
 * PaysuccessActivity.
 */
private String money,ptaddress,id;
    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("");
authToken=getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).getString("authToken", null);
        id=getIntent().getStringExtra("id");
        money=getIntent().getStringExtra("money");
        ptaddress=getIntent().getStringExtra("address");
        // A missing extra yields null, which setText shows as empty text.
        nums.setText(money);
        address.setText(ptaddress);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_creatorder;
    }

@OnClick({R.id.addressfz,R.id.tijiao, R.id.uimgs})
public void onClick(View v){
    // The three bound views share this one handler, so it dispatches on the clicked view's id.
    switch (v.getId()){
        case R.id.addressfz:
                Utiles.copy(address.getText().toString(),this);
            break;
        case R.id.uimgs:
            // The picked image comes back in onActivityResult under REQUEST_CODE_PICK_IMAGE.
            ImagePicker.picker().showCamera(true).pick(this, REQUEST_CODE_PICK_IMAGE);
            break;
        case R.id.tijiao:
            // nothing to upload until an image has been picked
            if (imagePath == null) {
                break;
            }
            // Uploads only the latest successful pick, because each new pick overwrites imagePath.
            postimg(imagePath);
            break;
    }
}
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Absolute path of the thumbnail made from the last successful pick. It stays null until then,
     * which keeps submit inert.
     */
    private String imagePath;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only the first returned item is used, even if the picker hands back several.
            ArrayList<ImageItem> imageItems = (ArrayList) data.getSerializableExtra("extra_result_items");
            if (imageItems == null || imageItems.isEmpty()) {
                Toast.makeText(this, "获取前图片失败 ", Toast.LENGTH_SHORT).show();
            } else {
                // The uploaded file is a thumbnail built from the picked path. A null thumbnail
                // shows a toast and leaves any earlier imagePath unchanged.
                File file = ImageUtils.genThumbImgFile(imageItems.get(0).path);
                if (file != null) {
                    imagePath = file.getAbsolutePath();
                    Glide.with(this).load(imagePath).into(uimgs);
                } else {
                    Toast.makeText(this, "获取前图片失败" , Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Other request codes, and a cancelled pick, fall through to the base class; a
            // cancelled pick keeps the previously chosen image.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    private void postimg(String path) {
        // Uploads the file to the app server's media endpoint with no extra form fields; the reply
        // arrives as JSON text on the UI thread.
        OKHttpHelper.upload(AppService.APP_SERVER_ADDRESS + "/media/upload/0", null, new File(path), MediaType.parse("image/*"), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    String imgs;
                    JSONObject jsonObject = new JSONObject(s);
                    // Code 0 continues with result.url; any other code toasts the server's msg. A
                    // missing key throws JSONException, which is only printed, so the user sees no
                    // message.
                    if (jsonObject.getInt("code")==0){
                        JSONObject object =jsonObject.getJSONObject("result");
                        imgs=object.getString("url");
                        postorder(imgs);
                    }else {
                        Toast.makeText(CreatOrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                // Transport failures are only logged; imagePath is kept, so tapping submit again
                // retries the upload.
                Log.e("onError: ",s );
            }
        });
    }

    private void postorder(String imgs) {
        // Sends the order id together with the uploaded image's url.
        AppService.Instance().postorder(id,imgs, new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(CreatOrderActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                // finish follows the new screen so that back does not return to this
                // already-submitted order.
                startActivity(new Intent(CreatOrderActivity.this,PaysuccessActivity.class).putExtra("id",id));
                finish();
            }

            @Override
            public void onFail(int i) {
                Toast.makeText(CreatOrderActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
