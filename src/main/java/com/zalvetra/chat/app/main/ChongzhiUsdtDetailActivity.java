/*
 * Shows a USDT top-up order's platform address and amount and lets the user upload a transfer
 * receipt and submit it for that order. onCreate reads id, money and type from the Intent, and
 * getUsdtDetail fills in the address and amount from the server, replacing id. The image tap opens
 * the picker; onActivityResult passes the picked file to postimg, whose returned URL becomes path.
 * The submit tap requires that URL and sends id and path through upLoadUsdt, which on success
 * opens ChongZhiResultActivity with the Intent's money and type. No exchange rate is read or
 * converted here.
 */
package com.zalvetra.chat.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.CzUsdtDetailBean;
import com.zalvetra.chat.app.utile.GsonTypeAdapterFactory;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.NoDoubleClickUtils;
import com.zalvetra.chat.app.utile.PictureSelectorHelper;
import com.zalvetra.chat.app.utile.Utiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongzhiUsdtDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.et_address)
    TextView et_address;

    /**
     * Empty until a picked receipt is uploaded; then the URL the upload returned.
     */
    private String path = "";
    /**
     * Overwritten by each pick result; only the first entry is used.
     */
    private List<LocalMedia> imagesList = new ArrayList<>();
    /**
     * Taken from the Intent and only forwarded to the result screen; the amount shown on screen
     * comes from the server instead.
     */
    private String money;
    /**
     * 0 when the Intent has no id; replaced by the detail response's id, which the submit sends.
     */
    int id;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_usdt_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        // Underlines the address that tv_copy puts on the clipboard.
        tv_card_num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_card_num.getPaint().setAntiAlias(true);//抗锯齿
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        id = getIntent().getIntExtra("id", 0);
        // Called once the id is read, since the request is keyed by it.
        getUsdtDetail();
    }

    private void getUsdtDetail() {
        AppService.Instance().CzUsdt(id, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                CzUsdtDetailBean bean = gson.fromJson(s, CzUsdtDetailBean.class);
                // On a non-zero code the server's message is toasted and the address and amount
                // are not filled in; transport failures are only logged.
                if (bean.getCode() == 0) {
                    id = bean.getResult().getId();
                    // The platform address goes into tv_card_num, so tv_copy copies it; the order
                    // amount goes into et_address.
                    tv_card_num.setText(bean.getResult().getPlatformAddress());
                    et_address.setText(bean.getResult().getMoney());
                } else {
                    Toast.makeText(ChongzhiUsdtDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                LogUtils.e(code + msg);
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fanhui, R.id.iv_upload, R.id.tijiao, R.id.tv_copy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.iv_upload:
                PictureSelectorHelper
                        .getInstance()
                        .setCropWay(false)
                        .setMaxSelectNum(1).showPop(ChongzhiUsdtDetailActivity.this);

                break;
            case R.id.tv_copy:
                Utiles.copy(tv_card_num.getText().toString(), ChongzhiUsdtDetailActivity.this);
                break;
            case R.id.tijiao:
                // A tap the helper reports as repeated returns before the receipt check.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // path is set only once postimg's upload returns its URL, so a receipt still
                // uploading or failed to upload counts as none.
                if (path.equals("")) {
                    Toast.makeText(ChongzhiUsdtDetailActivity.this, "请上传转账凭证", Toast.LENGTH_SHORT).show();
                } else {
                    upLoadUsdt();
                }
                break;
            default:
                break;

        }
    }

    private void upLoadUsdt() {
        // Submits the order id with the receipt URL. Code 0 opens the result screen without
        // finishing this one; other codes toast the message key.
        AppService.Instance().UsdtPingZheng(id, path, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {

                LogUtils.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        startActivity(new Intent(ChongzhiUsdtDetailActivity.this, ChongZhiResultActivity.class).putExtra("money", money).putExtra("type", type));

                    } else {

                        Toast.makeText(ChongzhiUsdtDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed or incomplete JSON is only printed; the user gets no feedback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                LogUtils.e(code + msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult: ", "回调");
        // Anything but an OK result for CHOOSE_REQUEST is ignored, so an earlier upload's path
        // stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    imagesList = PictureSelector.obtainMultipleResult(data);
                    if (imagesList != null && imagesList.size() > 0) {
                        LocalMedia media = imagesList.get(0);
                        String picked;
                        // The second test reduces to isCompressed(), so a compressed file is used
                        // whenever present; a cut-only image uses the cut path and an untouched
                        // one its original path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            picked = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            picked = media.getCompressPath();
                        } else {
                            // 原图
                            picked = media.getPath();
                        }
                        // The upload begins right after picking. On failure path keeps its earlier
                        // value.
                        postimg(picked);
                    }
                    break;
            }
        }
    }

    private void postimg(String imagePath) {
        OKHttpHelper.upload(AppService.APP_SERVER_ADDRESS + "/media/upload/0", null, new File(imagePath), MediaType.parse("image/*"), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {

                        String imgs = jsonObject.getJSONObject("result").getString("url");

                        // From here on the submit sends this URL.
                        path = imgs;

                        Glide.with(ChongzhiUsdtDetailActivity.this).load(imgs).into(iv_upload);

                    } else {

                        // The upload reply's error text is under msg, not the message key the
                        // order endpoints use.
                        Toast.makeText(ChongzhiUsdtDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Network failures are logged only, with no toast, and path keeps its earlier
                // value.
                Log.e("onError: ", msg);

            }
        });


    }
}
