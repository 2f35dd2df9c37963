/*
 * Stand-in for com.lqr:imagepicker's picker screen (see ImagePicker): the system's picker chooses
 * the picture, which is copied to a file of this app.
 */
package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lqr.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final int REQ_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library's own multi-select grid, the system picker returns a single
            // image, so a successful result list holds one item.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_SYSTEM_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File picked = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
                ImageItem item = new ImageItem();
                item.path = picked.getPath();
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
