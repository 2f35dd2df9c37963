/*
 * Shows the details of one red packet from intent extras and, when the type extra is nonzero, a
 * paged list of claims fetched from the server. afterViews reads the extras, formats the amounts
 * to two decimals and chooses which header parts are visible. The type-zero branch hides the list
 * and may fill a single-recipient row instead. Paging state lives in page: the first load and each
 * load-more pull call getlingqu, whose reply handler fills list, hands it to the adapter and
 * advances page. linghb posts a split request for the packet id and fills the single-recipient row
 * from the reply.
 */
package cn.brimetec.chat.kit.contact;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.GetRedbaoResult;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.utils.Apiserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRedbaomsgActivity extends WfcBaseActivity {

    @BindView(R2.id.remarkss)
    TextView remarkss;
    @BindView(R2.id.hbmoney)
    TextView hbmoney;
    @BindView(R2.id.hbnum)
    TextView hbnum;
    @BindView(R2.id.singnametext)
    TextView singnametext;
    @BindView(R2.id.singtimes)
    TextView singtimes;
    @BindView(R2.id.singlingqumoney)
    TextView singlingqumoney;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.recycle)
    RecyclerView recycle;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.sendheadimg)
    ImageView sendheadimg;
    @BindView(R2.id.singheadimg)
    ImageView singheadimg;
    @BindView(R2.id.linears)
    LinearLayout linears;
    @BindView(R2.id.sendname)
    TextView sendname;
    @BindView(R2.id.tv_unit)
    TextView tv_unit;
    @BindView(R2.id.tv_cun)
    TextView tv_cun;

    private String toPortrait;
    private String toDisplayName;
    long createTime;
    private String sendDisplayName;
    private String sendPortrait;
    /**
     * Next page of the claim log to request. It starts at 1 and is reset to 1 by the refresh
     * listener. It rises by one only when a code 0 reply for that same page is handled.
     */
    private int page = 1;
    /**
     * Claim rows gathered across pages. The list is cleared when page 1 loads and appended to for
     * later pages, then passed whole to the adapter.
     */
    private List<GetRedbaoResult> list;
    private GetRedbaomsgAdapter adapter;
    /**
     * Chooses the layout in afterViews. 0 shows the header and an optional single-recipient row;
     * any other value shows the claim count and the paged list.
     */
    private int type;
    private int sendtype;
    private String id;
    private String num;
    private String hbcontent;
    private String splitMoney;
    private String totalMoney;

    private int hbtype = 0;
    private int splitNum = 0;

    @Override
    protected int contentLayout() {
        return R.layout.activity_get_redbaomsg;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("");
        customToolbarAndStatusBarBackgroundColor();
        list = new ArrayList<>();
        adapter = new GetRedbaomsgAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        type = getIntent().getIntExtra("type", 0);
        sendtype = getIntent().getIntExtra("sendtype", 0);
        id = getIntent().getStringExtra("id");
        hbcontent = getIntent().getStringExtra("hbcontent");
        totalMoney = getIntent().getStringExtra("totalMoney");
        DecimalFormat df = new DecimalFormat("0.00");
        // totalMoney must be a numeric string. A missing extra makes Double.valueOf throw
        // NullPointerException, and bad text throws NumberFormatException; either stops
        // afterViews. The pattern pads to two decimals, so "12.5" becomes "12.50" and "3" becomes
        // "3.00".
        totalMoney = df.format(Double.valueOf(totalMoney));
        toDisplayName = getIntent().getStringExtra("toDisplayName");
        toPortrait = getIntent().getStringExtra("toPortrait");
        createTime = getIntent().getLongExtra("createTime", 0);
        hbtype = getIntent().getIntExtra("hbtype", 0);
        splitNum = getIntent().getIntExtra("splitNum", 0);
        num = getIntent().getStringExtra("num");
        splitMoney = getIntent().getStringExtra("splitMoney");
        // splitMoney has the same precondition. A zero amount hides the amount text and its two
        // labels; in the type 0 branch below, sendtype can override this choice.
        if (Double.valueOf(splitMoney) == 0) {
            hbmoney.setVisibility(View.GONE);
            tv_unit.setVisibility(View.GONE);
            tv_cun.setVisibility(View.GONE);
        } else {
            hbmoney.setVisibility(View.VISIBLE);
            tv_unit.setVisibility(View.VISIBLE);
            tv_cun.setVisibility(View.VISIBLE);
        }
        if (type == 0) {
            // The list stays hidden here. hbtype 0 or 3 also hides the single-recipient row. Any
            // other hbtype fills that row from the recipient extras and lets sendtype, not
            // splitMoney, decide whether the amount shows.
            if (hbtype == 0 || hbtype == 3) {
                linears.setVisibility(View.GONE);
            } else {
                if (sendtype == 0) {
                    hbmoney.setVisibility(View.GONE);
                    tv_unit.setVisibility(View.GONE);
                    tv_cun.setVisibility(View.GONE);
                } else {
                    hbmoney.setVisibility(View.VISIBLE);
                    tv_unit.setVisibility(View.VISIBLE);
                    tv_cun.setVisibility(View.VISIBLE);
                }
                // Only a nonzero createTime is written. 0, the default for a missing extra, leaves
                // the time text as the layout has it.
                if (!TextUtils.isEmpty(String.valueOf(createTime)) && createTime != 0) {
                    // A Long passed to DateFormat.format is read as epoch milliseconds and shown
                    // in the device's default time zone.
                    singtimes.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(createTime));
                }
                singnametext.setText(toDisplayName);
                singlingqumoney.setText(totalMoney + " USDT");
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.avatar_def)
                        .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(this, 5)));
                Glide.with(this).load(toPortrait).apply(options).into(singheadimg);
                linears.setVisibility(View.VISIBLE);
            }
            hbnum.setText("一共" + num + "个红包,共" + totalMoney + "USDT");
            // In this branch the header amount is the packet total.
            hbmoney.setText(totalMoney);
            recycle.setVisibility(View.GONE);
        } else {
            // For a nonzero type, the header amount is splitMoney and the first 20 claims are
            // requested at once.
            hbnum.setText("已领取" + splitNum + "个,一共" + num + "个红包,共" + totalMoney + "USDT");
            linears.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            page = 1;
            hbmoney.setText(df.format(Double.valueOf(splitMoney)));
            getlingqu(page + "", "20", id);
        }
        remarkss.setText(hbcontent);
        // Both pull-to-refresh and auto load-more are off, so further pages come only from an
        // explicit load-more pull.
        refresh.setEnableAutoLoadMore(false);
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getlingqu(page + "", "20", id);
                // finishRefresh runs at once, so the spinner stops before the reply arrives.
                refreshLayout.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances only after a response with code 0. After a failure, or a pull made
                // before the previous reply returns, the same page is requested again; only its
                // first reply is added.
                getlingqu(page + "", "20", id);
                // The load-more indicator likewise stops without waiting. The rows change later,
                // when the reply handler runs.
                refreshLayout.finishLoadMore();
            }
        });
        num = getIntent().getStringExtra("num");
        sendDisplayName = getIntent().getStringExtra("sendDisplayName");
        sendPortrait = getIntent().getStringExtra("sendPortrait");
        // The sender line and avatar come from the intent and are set for both branches.
        sendname.setText(sendDisplayName + "发出的红包");
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(this, 3)));
        Glide.with(this).load(sendPortrait).apply(options).into(sendheadimg);
    }

    /**
     * Sets the back arrow to the whitefan image, with its tint cleared on API 21 and up so the
     * image keeps its own colors, then paints the toolbar and status bar orange.
     * getSupportActionBar must not be null here, or these calls throw.
     */
    public void customToolbarAndStatusBarBackgroundColor() {
        int toolbarBackgroundColorResId = R.color.orange2;
        Drawable drawable = getResources().getDrawable(R.mipmap.whitefan);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTintList(null);
        }
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        if (showHomeMenuItem()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitleBackgroundResource(toolbarBackgroundColorResId);
    }

    /**
     * Changes the title bar background and the status bar color.
     *
     * @param resId resource id of background color
     */
    protected void setTitleBackgroundResource(int resId) {
        // resId is used both as a background and, through ContextCompat.getColor, as a color. It
        // must therefore name a color resource; a drawable id would throw on API 21 and up.
        toolbar.setBackgroundResource(resId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, resId));
        }
        setStatusBarTheme(this, false);
    }

    /**
     * Posts page, limit and redPacketGroupId as form fields. On a code 0 reply for the current
     * page, each item of result.data becomes a GetRedbaoResult with its money formatted to two
     * decimals. page then rises by one, even if data is empty. Example: page 1 returns 20 rows, so
     * list holds 20 and page becomes 2; the next pull sends "2", the list grows to 40 and page
     * becomes 3.
     */
    public void getlingqu(String pages, String limit, String id) {
        String url = Apiserver.SERVER_ADDRESS + "/redPacketGroupLog/list";
        Map<String, String> map = new HashMap<>();
        map.put("page", pages);
        map.put("limit", limit);
        map.put("redPacketGroupId", id);
        OKHttpHelper.post(url, map, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // A reply for a page other than the one due next comes from a pull made
                    // before the previous reply returned: that page is already shown.
                    if (code == 0 && pages.equals(page + "")) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray data = result.getJSONArray("data");
                        // Page 1 replaces the rows instead of adding to them, so reloading it does
                        // not duplicate the first page.
                        if (page == 1) {
                            list.clear();
                        }
                        for (int n = 0; n < data.length(); n++) {
                            JSONObject object = data.getJSONObject(n);
                            String userId = object.getString("splitUserId");
                            String userDisplayName = object.getString("userDisplayName");
                            DecimalFormat df = new DecimalFormat("0.00");
                            String money = df.format(object.getDouble("money"));
                            String userPortrait = object.getString("userPortrait");
                            long createTime = object.getLong("createTime");
                            GetRedbaoResult bean = new GetRedbaoResult(userId, userDisplayName, money, userPortrait, createTime);
                            list.add(bean);
                        }
                        // The whole gathered list is handed over each time, so all rows are
                        // redrawn, not only the new page.
                        adapter.setNewData(list);
                        page++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Transport failures are only logged; page stays the same.
                Log.e("onUiSuccess: ", code + msg);
            }
        });
    }

    /**
     * Posts the packet id as redPacketSingleId. A code 0 reply fills the single-recipient row with
     * the formatted total, name, time and portrait from result, without changing that row's
     * visibility. Any other code shows the server's message as a toast, and a transport failure
     * shows its own message.
     */
    public void linghb() {
        String url = Apiserver.SERVER_ADDRESS + "/redPacketSingle/split";
        Map<String, String> map = new HashMap<>();
        map.put("redPacketSingleId", id);
        OKHttpHelper.post(url, map, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        DecimalFormat df = new DecimalFormat("0.00");
                        String totalMoney = df.format(result.getDouble("totalMoney"));
                        String toDisplayName = result.getString("toDisplayName");
                        long createTime = result.getLong("createTime");
                        String toPortrait = result.getString("toPortrait");
                        singtimes.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(createTime));
                        singnametext.setText(toDisplayName);
                        singlingqumoney.setText(totalMoney + " USDT");
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.avatar_def)
                                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(GetRedbaomsgActivity.this, 5)));
                        Glide.with(GetRedbaomsgActivity.this).load(toPortrait).apply(options).into(singheadimg);
                    } else {
                        // If message is absent, getString throws and the catch below only logs it,
                        // so no toast appears.
                        Toast.makeText(GetRedbaomsgActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("onUiSuccess: ", code + msg);
                Toast.makeText(GetRedbaomsgActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
