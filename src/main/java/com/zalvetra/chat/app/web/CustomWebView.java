package com.zalvetra.chat.app.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A web view with scripts and DOM storage on.
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
