/*
 * Stand-in for com.lqr:imagepicker, which no registry here serves: it lets the user pick one
 * picture with the system's picker and hands it back as "extra_result_items", a list of ImageItem.
 * There is no camera here, so showCamera changes nothing.
 */
package com.lqr.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    public static ImagePicker picker() {
        return new ImagePicker();
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public void pick(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }
}
