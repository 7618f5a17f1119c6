// Stand-in for AgentWeb's AbsAgentWebSettings (library not served on Maven Central), written for
// this project from its caller (BFYNewsWebActivity): JavaScript and DOM storage on, and the
// download listener that setDownloader (overridable) gives.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {

    /** Called with the AgentWeb before toSetting. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void toSetting(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        setDownloader(webView, null);
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
