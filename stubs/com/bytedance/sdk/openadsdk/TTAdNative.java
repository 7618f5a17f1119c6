// Stand-in for the TT (Pangle) ad SDK (not served on Maven Central), written for this project from
// its callers (NewAdUtil, com.bfy.adlibrary.ttad). It fills no ad: every load ends in onError.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
