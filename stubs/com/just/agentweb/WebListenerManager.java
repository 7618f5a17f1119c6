// Stand-in for AgentWeb's WebListenerManager (library not served on Maven Central), written for
// this project from its caller (BFYNewsWebActivity).
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {

    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
