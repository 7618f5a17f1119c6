// Stand-in for the maker's ad library part com.bfy.adlibrary.ttad.TTAdManagerHolder (not
// served), written for this project from its callers (BFYNewsView, NewAdUtil): holds the one
// TTAdManager of the TT ad SDK stand-in.
package com.bfy.adlibrary.ttad;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {

    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager get() {
        return manager;
    }
}
