/*
 * Shows a QR code for the signed-in user. onCreate binds views, applies the immersive title bar
 * and builds the code content from the user id. Glide then loads the user's portrait as a bitmap.
 * When the bitmap arrives, or when the failure drawable is a bitmap, CodeUtils draws a QR code
 * with that bitmap as the logo argument and puts it into imgs. The back icon closes the screen and
 * llsk opens SkJiluActivity.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.GlideApp;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.utile.Utiles;

public class TransferActivity extends AppCompatActivity {
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imgs)
    ImageView imgs;
    @BindView(R.id.llsk)
    LinearLayout llsk;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String qrCodeValue;
    private String headurl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // The fields are null until this call, so it must come before any use of rl, toolbar or
        // imgs.
        ButterKnife.bind(this);
        // toolbar is given to ImmersionBar as the title bar, so the bar is laid out against the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        rl.setVisibility(View.VISIBLE);
        // The QR content is the fixed prefix followed by the current user id.
        qrCodeValue = "wildfirechat://transfer/" + ChatManager.Instance().getUserId();
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        // userInfo is used without a null check, so getUserInfo must return an object here.
        headurl = userInfo.portrait;
        GlideApp.with(this)
                .asBitmap()
                .load(headurl)
                .placeholder(R.mipmap.ic_launcher)
                .into(
                        new CustomViewTarget<ImageView, Bitmap>(imgs) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A null or non-bitmap failure drawable fails this check, so no QR
                                // code is drawn and imgs keeps what Glide last set.
                                if (errorDrawable instanceof BitmapDrawable) {
                                    Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                                    Bitmap qrCode = CodeUtils.createQRCode(qrCodeValue, Utiles.dip2px(TransferActivity.this,230), bitmap);
                                    imgs.setImageBitmap(qrCode);
                                }
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The size is 230 dp, converted to pixels with Utiles.dip2px.
                                Bitmap qrCode = CodeUtils.createQRCode(qrCodeValue, Utiles.dip2px(TransferActivity.this,230), resource);
                                imgs.setImageBitmap(qrCode);
                            }

                            @Override
                            protected void onResourceCleared(Drawable placeholder) {

                            }
                        });


    }

    @OnClick({R.id.fanhui, R.id.llsk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;

            case R.id.llsk:
                // The llsk row opens the SkJiluActivity screen.
                startActivity(new Intent(this, SkJiluActivity.class));
                break;
        }
    }


}
