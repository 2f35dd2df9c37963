/*
 * Stand-in for IDCardCamera's camera screen (see IDCardCamera): it writes a plain picture of the
 * requested side, one solid colour, and returns its path.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, IDCardCamera.TYPE_IDCARD_FRONT);
        File picture = new File(getCacheDir(), "idcard_" + type + ".jpg");
        // The library's screen instead shows a camera preview with a card frame and crops the
        // photo the user takes.
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(type == IDCardCamera.TYPE_IDCARD_FRONT ? Color.rgb(0x9A, 0xB8, 0xE8) : Color.rgb(0xE8, 0xC8, 0x9A));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, picture.getPath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
