package cn.brimetec.chat.kit;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

/**
 * Shows a title and an HTML text in a web view.
 */
public class WfcWebViewActivity extends WfcBaseActivity {

    public static void loadHtmlContent(Activity activity, String title, String htmlContent) {
        Intent intent = new Intent(activity, WfcWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", htmlContent);
        activity.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void afterViews() {
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        webView.loadDataWithBaseURL("", getIntent().getStringExtra("data"), "text/html", "UTF-8", "");
    }
}
