// Stand-in for AgentWeb's IAgentWebSettings (library not served on Maven Central), written for
// this project from its caller (BFYNewsWebActivity): settings applied to the new web view.
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {

    void toSetting(WebView webView);
}
