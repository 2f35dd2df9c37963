/*
 * Singleton that snapshots a View into a Bitmap and inserts it as a JPEG into the shared
 * MediaStore images collection, then shows a toast with the result. getBitmapByView schedules the
 * capture on a Handler one second later, falling back to drawing the view on a new bitmap when no
 * drawing cache is available, and hands the bitmap to saveImage29. A Callbacks listener can be
 * stored through setSuccess.
 */
package cn.brimetec.chat.kit.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.luck.picture.lib.tools.ToastUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到本地 单例 自定义回调
 */
public class SaveImageUtils {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static SaveImageUtils mInstance;

    private Callbacks utileCallback;

    /**
     * The no-argument Handler binds to the looper of the thread that first builds the singleton;
     * the delayed capture runs on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * @Msg 获取单例对象
     */
    public static SaveImageUtils getInstance(){
        if(mInstance == null){
            mInstance = new SaveImageUtils();
        }
        return mInstance;
    }


    /**
     * Returns immediately; the capture happens 1000 ms later, so the view must still be attached
     * and sized by then or the fallback bitmap creation sees its width and height at that moment.
     */
    public void getBitmapByView(final Context context, final View saveImage){
        saveImage.setDrawingCacheEnabled(false);
        saveImage.buildDrawingCache();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = saveImage.getDrawingCache();
                if(bitmap == null){
                    // No drawing cache available: render the view onto a fresh bitmap
                    bitmap = Bitmap.createBitmap(saveImage.getWidth(),saveImage.getHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    // On API 11 and above the view is re-measured at its current size and laid out
                    // at its current position, e.g. a 400x300 view at (20, 50) is laid out as (20,
                    // 50, 420, 350); below that it is measured unconstrained and laid out at the
                    // origin.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        saveImage.measure(
                                View.MeasureSpec.makeMeasureSpec(saveImage.getWidth(),
                                        View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(saveImage.getHeight(),
                                        View.MeasureSpec.EXACTLY));
                        saveImage.layout((int) saveImage.getX(), (int) saveImage.getY(),
                                (int) saveImage.getX() + saveImage.getMeasuredWidth(),
                                (int) saveImage.getY() + saveImage.getMeasuredHeight());
                    } else {
                        saveImage.measure(
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0,
                                        View.MeasureSpec.UNSPECIFIED));
                        saveImage.layout(0, 0, saveImage.getMeasuredWidth(),
                                saveImage.getMeasuredHeight());
                    }
                    saveImage.draw(canvas);
                }
                // Whichever path produced the bitmap, cache or redraw, it is saved the same way.
                saveImage29(bitmap,context);
            }
        },1000);
    }

    /**
     * Inserts an empty row into the external images collection, opens that row's content Uri for
     * writing and compresses the bitmap into it as JPEG at quality 90. The try-with-resources
     * block closes the stream after compress returns.
     */
    private void saveImage29(Bitmap toBitmap,Context context) {
        Uri insertUri = context.getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream outputStream = context.getApplicationContext().getContentResolver().openOutputStream(insertUri,"rw")) {
            // compress reports success or failure as a boolean, and the toast shown follows that
            // result.
            if (toBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                ToastUtils.s(context.getApplicationContext(),"图片保存成功");
            } else {
                ToastUtils.s(context.getApplicationContext(),"图片保存失败");
            }
        } catch (IOException e) {
            // An IOException from opening or closing the stream is only printed; no toast is shown
            // in that case.
            e.printStackTrace();
        }
    }



    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setSuccess(Callbacks utileCallback) {
        this.utileCallback = utileCallback;
    }

    /**
     * Listener with a single method that receives a type string.
     */
    public interface Callbacks {
        void click(String type);
    }

}
