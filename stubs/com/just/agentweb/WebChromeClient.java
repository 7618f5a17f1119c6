// Stand-in for AgentWeb's WebChromeClient (library not served on Maven Central), written for this
// project from its caller (BFYNewsWebActivity): the platform's WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
