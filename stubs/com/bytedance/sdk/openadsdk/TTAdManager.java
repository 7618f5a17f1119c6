// Stand-in for the TT (Pangle) ad SDK (not served on Maven Central), written for this project from
// its callers (NewAdUtil, com.bfy.adlibrary.ttad). It fills no ad: every load ends in onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** Error code of a request that got no ad. */
    public static final int NO_FILL = 20001;

    /** The stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener) -> listener.onError(NO_FILL, "no ad");
    }
}
