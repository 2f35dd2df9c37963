/*
 * Shows a news list in three row layouts, picked per item. getItemViewType maps each item to a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * title, time and pictures according to the holder's class. The list passed in is read at each
 * count, type and bind call, so changes to it only show after a notify call. Taps on any row go to
 * the single Callbacks set through setCall, which has to be set before the first tap.
 */
package com.zalvetra.chat.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.ZixunlistBean;
import com.zalvetra.chat.app.view.CustomRoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class ZixunlistAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * View types returned by getItemViewType: 1 is the one-picture row, 2 the multi-picture row, 3
     * the video row.
     */
    public static final int VALUE1 = 1;
    public static final int VALUE2 = 2;
    public static final int VALUE3 = 3;


    /**
     * Held as passed and never copied here, so the caller and this adapter see the same items.
     */
    private List<ZixunlistBean> list;


    public ZixunlistAdapter(Context context, List<ZixunlistBean> list) {
        this.context = context;
        this.list = list;
    }


    //根据viewType来创建对应的ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 1 and 2 get their own layouts; any other value, 3 or the -1 from
        // getItemViewType, falls to the video layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.zixun_oneimg_item, parent, false);//将加载出来的布局并到view
            return new OneViewHolder(view);//将这个子view传入到ViewHolder里
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.zixun_twoimg_item, parent, false);//将加载出来的布局并到view
            return new TwoViewHolder(view);//将这个子view传入到ViewHolder里
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.zixun_video_item, parent, false);//将加载出来的布局并到view
            return new ThreeViewHolder(view);
        }
    }

    /**
     * Set by setCall and read by every row's click listener.
     */
    private Callbacks callbacks;

    //按ViewHolder的类型绑定数据
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ZixunlistBean zixunlistBean = list.get(position);
        // The holder's class was chosen in onCreateViewHolder from this same item's view type, and
        // it decides which fields are filled.
        if (holder instanceof OneViewHolder) {
            final OneViewHolder oneViewHolder = (OneViewHolder) holder;
            //数据的实现
            oneViewHolder.title.setText(zixunlistBean.getName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            oneViewHolder.times.setText(format.format(zixunlistBean.getCreateTime()));
            // An item reaches this holder only with one or two picture URLs, so index 0 exists;
            // only the first picture is shown.
            Glide.with(context).load(zixunlistBean.getImagesUrl().get(0)).into(oneViewHolder.imgs);
            oneViewHolder.title.setText(zixunlistBean.getName());
            oneViewHolder.onelinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the whole row view and the position captured when the row was bound.
                    callbacks.click(oneViewHolder.onelinear, position);
                }
            });
        } else if (holder instanceof TwoViewHolder) {
            final TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
            //数据的实现
            twoViewHolder.twotitle.setText(zixunlistBean.getName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            twoViewHolder.twotimes.setText(format.format(zixunlistBean.getCreateTime()));
            // Only type-1 items with zero, or three or more, URLs reach this holder, so the
            // non-empty branch always has indices 0 to 2. An empty list hides the picture strip
            // instead, and the else branch undoes that on reuse.
            if (zixunlistBean.getImagesUrl().size() == 0) {
                twoViewHolder.linearimg.setVisibility(View.GONE);
            } else {
                twoViewHolder.linearimg.setVisibility(View.VISIBLE);
                Glide.with(context).load(zixunlistBean.getImagesUrl().get(0)).into(twoViewHolder.twoimg1);
                Glide.with(context).load(zixunlistBean.getImagesUrl().get(1)).into(twoViewHolder.twoimg2);
                Glide.with(context).load(zixunlistBean.getImagesUrl().get(2)).into(twoViewHolder.twoimg3);
            }
            twoViewHolder.twolinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbacks.click(twoViewHolder.twolinear, position);
                }
            });

        } else {
            final ThreeViewHolder threeViewHolder = (ThreeViewHolder) holder;
            //数据的实现

            threeViewHolder.videotitle.setText(zixunlistBean.getName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            threeViewHolder.videotimes.setText(format.format(zixunlistBean.getCreateTime()));
            // A video, or an item of another type, may come without a picture: its row shows none.
            Glide.with(context).load(zixunlistBean.getImagesUrl().isEmpty() ? null : zixunlistBean.getImagesUrl().get(0)).into(threeViewHolder.videoimg);

            threeViewHolder.videolinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbacks.click(threeViewHolder.videolinear, position);
                }
            });
        }
    }

    //这里返回的是条目的数量
    @Override
    public int getItemCount() {
        return list.size();
    }

    //需要重写此方法，决定取得对应的viewType，用于决定创建不同的viewHolder
    @Override
    public int getItemViewType(int position) {
        // Example: type 1 with 2 URLs gives VALUE1, and with 0 or 3 URLs gives VALUE2; type 2
        // gives VALUE3; any other type gives -1, which onCreateViewHolder treats as a video row.
        int Type = list.get(position).getType();
        switch (Type) {
            case 1:
                // The single-picture row needs 1 or 2 URLs; zero pictures go to the multi-picture
                // row, which can hide its picture strip.
                if (list.get(position).getImagesUrl().size() <= 2 && list.get(position).getImagesUrl().size() != 0) {
                    return VALUE1;
                } else {
                    return VALUE2;
                }
            case 2:
                return VALUE3;
            default:
                return -1;
        }
    }


    //自定义的ViewHolder继承RecyclerView.ViewHolder，布局文件中的控件都在这里获得
    public class OneViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout onelinear;
        private TextView title, times;
        private CustomRoundAngleImageView imgs;

        /**
         * Views are looked up once, when the holder is created, so binding does no findViewById
         * calls.
         */
        public OneViewHolder(View itemView) {//这个构造方法就是在上面 new ViewHolder的时候用到的
            super(itemView);
            onelinear = itemView.findViewById(R.id.onelinear);
            title = itemView.findViewById(R.id.title);
            times = itemView.findViewById(R.id.times);
            imgs = itemView.findViewById(R.id.imgs);
        }
    }

    public class TwoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Three picture slots; the multi-picture row fills exactly the first three URLs.
         */
        private CustomRoundAngleImageView twoimg1, twoimg2, twoimg3;
        private LinearLayout twolinear, linearimg;
        private TextView twotitle, twotimes;

        public TwoViewHolder(View itemView) {
            super(itemView);
            linearimg = itemView.findViewById(R.id.linearimg);
            twolinear = itemView.findViewById(R.id.twolinear);
            twotitle = itemView.findViewById(R.id.twotitle);
            twotimes = itemView.findViewById(R.id.twotimes);
            twoimg1 = itemView.findViewById(R.id.twoimg1);
            twoimg2 = itemView.findViewById(R.id.twoimg2);
            twoimg3 = itemView.findViewById(R.id.twoimg3);
        }
    }


    /**
     * Video row: title, time, and a cover taken from the first URL if there is one.
     */
    public class ThreeViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout videolinear;
        private TextView videotitle, videotimes;
        private CustomRoundAngleImageView videoimg;

        public ThreeViewHolder(View itemView) {
            super(itemView);
            videolinear = itemView.findViewById(R.id.videolinear);
            videotitle = itemView.findViewById(R.id.videotitle);
            videotimes = itemView.findViewById(R.id.videotimes);
            videoimg = itemView.findViewById(R.id.videoimg);

        }
    }

    public interface Callbacks {
        void click(View view, int position);
    }

    /**
     * Replaces any earlier callback; rows already bound read this field at tap time, so they use
     * the new one.
     */
    public void setCall(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

}
