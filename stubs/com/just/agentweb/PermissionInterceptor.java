// Stand-in for AgentWeb's PermissionInterceptor (library not served on Maven Central), written
// for this project from its caller (BFYNewsWebActivity): may refuse a permission a page asks for.
package com.just.agentweb;

public interface PermissionInterceptor {

    /** true: the permissions are refused. */
    boolean intercept(String url, String[] permissions, String action);
}
