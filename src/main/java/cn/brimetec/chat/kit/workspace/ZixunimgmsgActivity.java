/*
 * Shows one news item whose JSON comes in the "extra" intent string. onCreate binds the views and
 * calls setting to configure the WebView. It then calls getData, which parses the JSON, renders
 * its HTML through getHtmlData, and fills in the title and time. The parsed id and the raw extra
 * string stay in fields, so the share button can wrap them in a ZixunpackageMessageContent and
 * hand it to ForwardActivity. getJson posts the id to the news detail endpoint; on code 0 it
 * replaces extra and redraws the same views from the response.
 */
package cn.brimetec.chat.kit.workspace;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.ZixunpackageMessageContent;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZixunimgmsgActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ImageView fanhui,imgright1;
    private WebView webview;
    private TextView times,name;
    /**
     * Raw JSON of the news item; the share button forwards it unchanged, so the receiver gets
     * every field the server sent.
     */
    private String extra="";
    /**
     * Set only when getData or getJson parses successfully; until then a share sends a null id.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixunimgmsg);
        Intent intent=getIntent();
        extra=intent.getStringExtra("extra");
        webview=findViewById(R.id.webview);
        times=findViewById(R.id.times);
        name=findViewById(R.id.name);
        toolbar=findViewById(R.id.toolbar);
        fanhui=findViewById(R.id.fanhui);
        imgright1=findViewById(R.id.imgright1);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init();
        // WebView settings and clients must be in place before getData loads content, or the page
        // renders without JavaScript or viewport handling.
        setting();
        getData();
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgright1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is read back from the name TextView, so it reflects whatever getData
                // or getJson last wrote there.
                ZixunpackageMessageContent messageContent=new ZixunpackageMessageContent(id,"[资讯]"+name.getText().toString());
                messageContent.extra=extra;
                Message msg = new Message();
                msg.content = messageContent;
                Intent intent=new Intent(ZixunimgmsgActivity.this, ForwardActivity.class);
                intent.putExtra("message", msg);
                startActivity(intent);

            }
        });
    }

    public void setting() {
        WebSettings settings = webview.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(false);//设置是否支持缩放
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load the clicked URL instead of handing
                // it to another app.
                return false;//点击网页超链接仍然在自己的webbiew中打开
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // The mixed content setting exists only from API 21; the strict comparison leaves API 21
        // itself out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setBlockNetworkImage(false);
    }
    /**
     * Wraps an HTML fragment in a full page, e.g. "<p>x</p>" becomes
     * "<html><head>…</head><body><p>x</p></body></html>". The viewport meta fixes the width to the
     * device and disables zoom. The img rule caps images at the screen width and keeps their
     * aspect ratio.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    private void getData() {
        try {
            // Each getString throws JSONException on a missing key, which lands in the catch
            // below. Anything set before the failing key stays, so a missing "name" leaves the
            // content loaded but the title blank.
            JSONObject news = new JSONObject(extra);
            id = news.getString("id");
            String content = news.getString("content");
            webview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
            name.setText(news.getString("name"));
            // createTime is epoch milliseconds; format accepts the Long as a Date and prints it in
            // the device's default time zone.
            times.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(news.getLong("createTime")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getJson() {
        // Depends on id already being set by getData.
        String url=Apiserver.SERVER_ADDRESS+"/news/detail";
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String data) {
                Log.e("onUiSuccess: ",data );

                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.getInt("code");
                    if(code==0){
                        // The result object replaces extra, so a later share forwards the
                        // refreshed data.
                        extra=object.getString("result");
                        JSONObject news = object.getJSONObject("result");
                        String content = news.getString("content");
                        webview.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
                        name.setText(news.getString("name"));
                        times.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(news.getLong("createTime")));
                    }else {
                        // A non-zero code shows the server's message and leaves the current views
                        // unchanged.
                        Toast.makeText(ZixunimgmsgActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.e("onUiSuccess: ",code+msg );
                Toast.makeText(ZixunimgmsgActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
