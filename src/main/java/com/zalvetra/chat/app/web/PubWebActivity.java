/*
 * An activity that shows a toolbar title above a full-size CustomWebView and loads either a URL or
 * an HTML fragment. startWeb packs a URL, a title flag, the title text and a type into the Intent.
 * onCreate reads them back, binds the views with ButterKnife, applies ImmersionBar to the toolbar,
 * and builds the web view in code. A type of 0 loads mUrl as a URL; any other value treats mUrl as
 * body HTML and wraps it with getHtmlData. onDestroy tears the web view down and releases the
 * static closeinstance.
 */
package com.zalvetra.chat.app.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;

public class PubWebActivity extends AppCompatActivity {
    public static  final String TAG = "PubWebActivity";
    private String mUrl = "";

    /**
     * closeinstance lets other classes reach the newest instance, and its mWebView that
     * instance's page. Each instance destroys its own web view, and clears closeinstance in
     * onDestroy if it is still the one held, so the activity is not held afterwards.
     */
    public CustomWebView mWebView;
    LinearLayout mWebLayout;

    public ValueCallback<Uri[]> mUploadCallbackAbove;

    public static PubWebActivity closeinstance = null;
    private final int PICTURE_REQ_PIC_H5_CODE = 0x101;

    private static String WEB_URL_STR = "webUrl";
    private static String WEB_HSOW_TITLE = "showTitle";
    private static String WEB_TITLEBAR_CONTENT = "titlebar_content";
    private static String WEB_TITLEBAR_TYPE = "titlebar_type";
    private String titles;
    private boolean showTitle;
    private int type;
    private Uri imageUri;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    /**
     * For example, startWeb(ctx, "<p>Hi</p>", false, "Notice", 1) renders the fragment under the
     * title "Notice", while a type of 0 would load the first argument as a URL.
     */
    public static void startWeb(Context context, String webUrl, boolean showTitle,String s_title,int type)
    {
        Intent intent = new Intent(context, PubWebActivity.class);
        intent.putExtra(WEB_URL_STR, webUrl);
        intent.putExtra(WEB_HSOW_TITLE, showTitle);
        intent.putExtra(WEB_TITLEBAR_TYPE, type);
        intent.putExtra(WEB_TITLEBAR_CONTENT, s_title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_first);
        ButterKnife.bind(this);
        // This runs after ButterKnife.bind, because toolbar is null before binding.
        ImmersionBar.with(this).titleBar(toolbar).init();


        // It is set on every creation, so closeinstance points to the newest instance, even when
        // an older one is still alive.
        closeinstance = this;
        // Missing extras fall back to the defaults: mUrl and titles become null, and type becomes
        // 0, so the page loads as a URL.
        if(getIntent() != null)
        {
            mUrl = getIntent().getStringExtra(WEB_URL_STR);
            showTitle = getIntent().getBooleanExtra(WEB_HSOW_TITLE,false);
            titles = getIntent().getStringExtra(WEB_TITLEBAR_CONTENT);
            type = getIntent().getIntExtra(WEB_TITLEBAR_TYPE,0);
        }

        mWebLayout = findViewById(R.id.web_activity_ll);

        initLoadView();
    }

    private void initLoadView() {
        title.setText(titles);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view is built with this activity as its context and added to fill
        // web_activity_ll through the MATCH_PARENT params.
        mWebView = new CustomWebView(this);
        mWebView.setLayoutParams(params);
        mWebLayout.addView(mWebView);
        if(type == 0){
            mWebView.loadUrl(mUrl);
        }else {
            // Here mUrl holds markup, not an address; it is rendered with an empty base URL and
            // history URL, encoded as UTF-8.
            mWebView.loadDataWithBaseURL("",getHtmlData(mUrl),"text/html",  "UTF-8",  "");
        }
    }



    /**
     * bodyHTML is joined in as it is, with no escaping; "<p>a</p>" becomes
     * "<html><head>…</head><body><p>a</p></body></html>". The head sets a device-width viewport
     * with zoom turned off and caps images at 100% width.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


    @Override
    protected void onDestroy() {
        // The blank page is loaded first to stop running content. The view is detached from its
        // parent before destroy(), and the reference is then dropped.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        // super.onDestroy runs only after the web view has been released.
        super.onDestroy();
        // Thanks to the identity check, an older instance that is destroyed later leaves alone the
        // reference to a newer one: if A opens and then B opens, destroying A keeps B.
        if (closeinstance == this) {
            closeinstance = null;
        }
    }
}
