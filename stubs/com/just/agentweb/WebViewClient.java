// Stand-in for AgentWeb's WebViewClient (library not served on Maven Central), written for this
// project from its caller (BFYNewsWebActivity): the platform's WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
