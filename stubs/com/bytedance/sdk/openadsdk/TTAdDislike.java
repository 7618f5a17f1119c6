// Stand-in for the TT (Pangle) ad SDK (not served on Maven Central), written for this project from
// its callers (NewAdUtil, com.bfy.adlibrary.ttad). It fills no ad: every load ends in onError.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
