/*
 * Lets the user pick one of three packet cover images by swiping a ViewPager, then returns the
 * chosen page index to the caller. The page-change listener keeps page in step with the selected
 * item. The used button sends it back as the "cover" string extra with RESULT_OK, for example "2"
 * for the third image. The inner adapter inflates one item view per drawable id and adds it to the
 * pager.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RedpackagefmActivity extends WfcBaseActivity {
    private ViewPager viewPager;
    private TextView used;
    /**
     * Index of the selected page; it starts at 0 to match setCurrentItem(0) and changes only in
     * onPageSelected.
     */
    private int page=0;
    @Override
    protected void afterViews() {
        super.afterViews();
        viewPager=findViewById(R.id.viewpager);
        used=findViewById(R.id.used);
        List<Integer> urlList = new ArrayList<>();
        urlList.add(R.mipmap.hbfm_back0);
        urlList.add(R.mipmap.hbfm_back1);
        urlList.add(R.mipmap.hbfm_back2);
        viewPager.setAdapter(new ViewpagerAdapter(this, urlList));
        viewPager.setOffscreenPageLimit(3);
        // This call sets the final limit, equal to the list size, so all three pages stay alive
        // offscreen.
        viewPager.setOffscreenPageLimit(urlList.size());

        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        zoomOutPageTransformer.setType(true, true);
        viewPager.setCurrentItem(0);
        viewPager.setPageTransformer(true, zoomOutPageTransformer);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                page=position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // Sent as a string, e.g. "1", which RedpackageActivity stores unchanged and posts
                // as the cover field.
                intent.putExtra("cover",""+page);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_redpackagefm;
    }

    /**
     * Adapter over a list of drawable ids. Each page is a freshly inflated item view, and that
     * view is also the page key, so isViewFromObject compares by identity.
     */
    class ViewpagerAdapter extends PagerAdapter {
        private List<Integer> mData;

        private Context mContext;

        @Override
        public int getCount() {
            return mData.size();
        }

        public ViewpagerAdapter(Context ctx, List<Integer> data) {
            this.mContext = ctx;
            this.mData = data;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then added to container by hand, as instantiateItem is
            // expected to do.
            View view = View.inflate(container.getContext(), R.layout.redpackagefm_item, null);
            ImageView image = view.findViewById(R.id.image);
            image.setImageResource(mData.get(position));

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            container.addView(view);
            return view;
        }
    }
}
