// Stand-in for AgentWeb's DefaultWebClient (library not served on Maven Central), written for
// this project from its caller (BFYNewsWebActivity): only the way of opening other apps' links.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        ASK
    }
}
