/*
 * Makes a downscaled JPEG copy of an image file, first reading only its size without decoding
 * pixels, then decoding at a reduced sample size and compressing at quality 85.
 */
package cn.brimetec.chat.kit.third.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final int THUMB_SIZE = 1024;

    /**
     * A JPEG beside the picture, scaled down so its longer side is at most 1024 pixels; null when
     * the file is no picture.
     */
    public static File genThumbImgFile(String srcImgPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImgPath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles until the longer side divided by it is at most 1024: a 4000x3000
        // image tries 1 (4000), 2 (2000), then stops at 4 (1000), decoding about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > THUMB_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcImgPath, options);
        if (bitmap == null) {
            return null;
        }
        // The thumbnail path is the source path plus ".thumb.jpg"; a file already there is
        // overwritten.
        File thumb = new File(srcImgPath + ".thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            return thumb;
        } catch (IOException e) {
            return null;
        }
    }
}
