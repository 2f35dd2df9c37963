/*
 * Shows one top-up order's bank payment details and lets the user upload a transfer receipt and
 * submit it against that order. onCreate reads the order id, amount and type from the Intent, then
 * getDetail loads the order and fills in card, bank, account and the USDT equivalent. Tapping the
 * image opens a picker; onActivityResult hands the picked file to postimg, whose returned URL
 * becomes path. The submit tap sends id and path through uploadC and, on success, opens
 * ChongZhiResultActivity with the same amount and type. The fields id, path and money are shared
 * by these steps and set by earlier ones.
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
import com.zalvetra.chat.app.main.bean.ChongZhiYhkBean;
import com.zalvetra.chat.app.utile.GsonTypeAdapterFactory;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.NoDoubleClickUtils;
import com.zalvetra.chat.app.utile.PictureSelectorHelper;
import com.zalvetra.chat.app.utile.Utiles;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongzhiDetailActivity extends AppCompatActivity {


    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.et_money)
    TextView et_money;
    @BindView(R.id.tv_tousdt)
    TextView tv_tousdt;
    /**
     * Empty until a picked receipt is uploaded; then the URL the upload returned.
     */
    private String path = "";
    /**
     * Replaced by each pick result; only its first entry is read.
     */
    private List<LocalMedia> imagesList = new ArrayList<>();
    /**
     * Amount string from the Intent. It is shown as is, parsed as a BigDecimal for the USDT
     * figure, and passed on to the result screen.
     */
    private String money;

    /**
     * Read from the Intent in onCreate, then overwritten by the rate in the order detail before
     * the conversion uses it.
     */
    private double usdtToCny;

    /**
     * Order id, 0 when the Intent carries none; replaced by the id in the detail response, which
     * the receipt submit then sends.
     */
    int id;
    /**
     * Passed through untouched to the result screen.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        // Underlines the card number, which tv_copy copies to the clipboard.
        tv_card_num.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_card_num.getPaint().setAntiAlias(true);//抗锯齿
        type = getIntent().getStringExtra("type");
        money = getIntent().getStringExtra("money");
        id = getIntent().getIntExtra("id", 0);
        usdtToCny = getIntent().getDoubleExtra("usdtToCny", 0);
        et_money.setText(money);
        // Runs only after the extras are read, because the request is keyed by id and the response
        // handler parses money.
        getDetail();
    }


    private void getDetail() {

        AppService.Instance().CzDetail(id, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                ChongZhiYhkBean bean = gson.fromJson(s, ChongZhiYhkBean.class);
                // Any non-zero code only toasts the server's message and leaves the detail fields
                // unfilled; a network failure is only logged.
                if (bean.getCode() == 0) {

                    id = bean.getResult().getId();
                    tv_card_num.setText(bean.getResult().getBankCard());
                    et_address.setText(bean.getResult().getBankName());
                    et_name.setText(bean.getResult().getBankAccount());
                    usdtToCny = bean.getResult().getUsdtToCny();
                    BigDecimal amount = new BigDecimal(money);
                    // Going through Double.toString keeps the rate as written, so 6.45 stays 6.45 rather than
                    // the binary expansion of the double. The rate must be non-zero: divide throws
                    // ArithmeticException; it comes with the order's detail.
                    BigDecimal rate = new BigDecimal(Double.toString(usdtToCny));
                    // Worked example: money "100" and rate 6.45 give 15.5038…, rounded half up to
                    // 15.50; as a double that prints as 15.5, so the line reads
                    // 汇率:6.45换算成USDT为:15.5USDT.
                    double result = amount.divide(rate, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tv_tousdt.setText("汇率:" + usdtToCny + "换算成USDT为:" + result + "USDT");

                } else {
                    Toast.makeText(ChongzhiDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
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
                // Opens the picker through PictureSelectorHelper; the pick comes back in
                // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelectorHelper
                        .getInstance()
                        .setCropWay(false)
                        .setMaxSelectNum(1).showPop(ChongzhiDetailActivity.this);

                break;
            case R.id.tv_copy:
                Utiles.copy(tv_card_num.getText().toString(), ChongzhiDetailActivity.this);
                break;
            case R.id.tijiao:

                // When the helper reports a repeated tap, the tap is dropped before the receipt
                // check or any request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // path is set only once postimg's upload returns its URL, so a receipt still
                // uploading or failed to upload counts as none.
                if (path.equals("")){
                    Toast.makeText(ChongzhiDetailActivity.this, "请上传转账凭证", Toast.LENGTH_SHORT).show();
                }else {
                    uploadC();
                }
                break;

            default:
                break;
        }

    }

    private void uploadC() {

        // Sends the order id and the uploaded receipt URL. Code 0 opens the result screen without
        // finishing this activity; any other code toasts the server's message.
        AppService.Instance().PingZheng(id, path, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {

                LogUtils.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {
                        startActivity(new Intent(ChongzhiDetailActivity.this, ChongZhiResultActivity.class).putExtra("money", money).putExtra("type", type));

                    } else {

                        // Error text here is read from the message key, whereas the upload reply
                        // in postimg uses msg.
                        Toast.makeText(ChongzhiDetailActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that isn't JSON or lacks code or message only prints the stack
                    // trace; the user sees nothing.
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
        // Cancelled picks and any other request code fall through, leaving path unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    imagesList = PictureSelector.obtainMultipleResult(data);
                    if (imagesList != null && imagesList.size() > 0) {
                        LocalMedia media = imagesList.get(0);
                        String picked;
                        // The second test reduces to isCompressed(), so a compressed file wins
                        // whether or not it was also cut; a cut-only image uses the cut path and
                        // an untouched one its original path.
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

                        // The upload starts at once, and submit stays blocked until it returns a
                        // URL.
                        postimg(picked);

                    }
                    break;
            }
        }
    }

    private void postimg(String imagePath) {
        // If the upload fails, path keeps its earlier value.
        OKHttpHelper.upload(AppService.APP_SERVER_ADDRESS + "/media/upload/0", null, new File(imagePath), MediaType.parse("image/*"), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {

                        // A reply without result or url throws JSONException, which is only
                        // printed, so path stays as before.
                        String imgs = jsonObject.getJSONObject("result").getString("url");

                        path = imgs;

                        Glide.with(ChongzhiDetailActivity.this).load(imgs).into(iv_upload);

                    } else {

                        Toast.makeText(ChongzhiDetailActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("onError: ", msg);

            }
        });


    }
}
