package com.zalvetra.chat.app.utile.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.util.CodeUtils;
import com.zalvetra.chat.app.utile.zxing.util.Constant;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a QR code and returns its text under Constant.INTENT_EXTRA_KEY_QR_SCAN. The code is read
 * from a picture: the one given as the intent's data, or one picked from the album. (The live
 * camera preview of zxing-lite needs CameraX, which no registry here serves.)
 */
public class CaptureActivity extends AppCompatActivity {
    private static final int REQ_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getData() != null) {
            decode(getIntent().getData());
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decode(data.getData());
        } else {
            finish();
        }
    }

    private void decode(Uri image) {
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            text = bitmap == null ? null : CodeUtils.parseCode(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, text));
        }
        finish();
    }
}
