/*
 * Builds a tabbed pager whose tabs come from a category list fetched from the server. onCreateView
 * inflates the layout, finds the tab strip and pager, and starts the request, so the pager has no
 * adapter until a reply arrives. On a code 0 reply, titles is refilled with a fixed first tab of
 * id -1 followed by the server's categories. initdata then creates one child fragment per title
 * and attaches the adapter. titles and fragmentlist stay index-aligned, and getItem and
 * getPageTitle depend on that.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.model.ZixunflBean;
import com.zalvetra.chat.app.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomepageFragment extends Fragment {
/**
 * Shared with the adapter by reference, so entry i titles the fragment at index i of fragmentlist.
 */
private List<ZixunflBean> titles;
private List<Fragment>fragmentlist;
private CustomScrollViewPager viewpage;
    private SlidingTabLayout tabs;
private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view=inflater.inflate(R.layout.fragment_homepage,container,false);
        tabs=view.findViewById(R.id.tabs);
        viewpage=view.findViewById(R.id.viewpage);
        // Created before the request starts so the callback can clear and refill it.
        titles=new ArrayList<>();
        getzixunlist();
        return view;
    }

    private void initdata() {
        // A new list on each call, so a repeat builds a fresh adapter instead of extending the old
        // one.
        fragmentlist=new ArrayList<>();
        for (ZixunflBean title :titles){
            // Fragments are created in titles order, which keeps index i here matching index i in
            // titles.
            Fragment fragment=HomepagechildFragment.newInstance(""+title.getId());
            fragmentlist.add(fragment);
        }
        UtileFragmentadapter utileFragmentadapter =new UtileFragmentadapter(getChildFragmentManager(),fragmentlist,titles);
        viewpage.setAdapter(utileFragmentadapter);
        // The tab strip reads its page titles from the pager's adapter, so the adapter is set
        // first.
        tabs.setViewPager(viewpage);
        tabs.setIndicatorColor(ContextCompat.getColor(getContext(),R.color.blue4));
        tabs.setIndicatorWidth(40);
    }

    private void getzixunlist() {
        AppService.Instance().getfllist(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("资讯分类: ",s );
                // A reply that comes after the page was left has nothing to fill.
                if (getContext() == null) {
                    return;
                }
                try {
                    JSONObject root =new JSONObject(s);
                    // Only code 0 rebuilds the tabs; any other code toasts the server's message
                    // and leaves the pager unchanged.
                    if (root.getInt("code")==0){
                        titles.clear();

                        JSONObject jsonObject =root.getJSONObject("result");
                        JSONArray jsonArray =jsonObject.getJSONArray("data");
                        // The fixed first tab has id -1, so its child fragment receives "-1"
                        // through newInstance.
                        ZixunflBean recommended=new ZixunflBean(-1,"推荐",false);
                        titles.add(recommended);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject bean=jsonArray.getJSONObject(i);
                            ZixunflBean zixunflBean=new ZixunflBean(bean.getInt("id"),bean.getString("name"),false);
                            titles.add(zixunflBean);
                        }
                        initdata();
                    }else {
                        Toast.makeText(getContext(), root.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                // A failure can arrive after the fragment has detached, when getActivity is null
                // and there is nothing to toast on.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    class UtileFragmentadapter extends FragmentPagerAdapter{
        private List<Fragment> list;
        private List<ZixunflBean>titles;

        public UtileFragmentadapter(FragmentManager fm, List<Fragment> list, List<ZixunflBean>titles) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach resumed; the
            // other created pages stop at started.
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns a fragment built in initdata; the pager calls this only for positions it has
            // no fragment for yet.
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Relies on titles being at least as long as list, which initdata ensures by building
            // exactly one fragment per title.
            return titles.get(position).getName();
        }
    }
}
