package cn.brimetec.chat.moment.third.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine pictures, three a row; a tap on one tells which.
 */
public class NineGridView extends GridLayout {
    public interface OnImageClickListener {
        void onImageClick(int index);
    }

    private OnImageClickListener listener;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<String> urls) {
        removeAllViews();
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (int i = 0; urls != null && i < Math.min(9, urls.size()); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFDDDDDD);
            int index = i;
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(index);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            addView(image, params);
            Glide.with(image).load(urls.get(i)).into(image);
        }
    }
}
