package com.raldator.bfynewslibrary.news.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iBookStar.views.YmConfig;

/**
 * Web view of the novel tab: shows the book store of the novel SDK (YmConfig.initNovel).
 */
public class MyYmWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public MyYmWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Pages of the store open in this view, not in a browser.
        setWebViewClient(new WebViewClient());
    }

    public void openBookStore() {
        loadDataWithBaseURL(null, YmConfig.getBookStorePage(), "text/html", "utf-8", null);
    }
}
