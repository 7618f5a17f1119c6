// Stand-in for the TT (Pangle) ad SDK (not served on Maven Central), written for this project from
// its callers (NewAdUtil, com.bfy.adlibrary.ttad). It fills no ad: every load ends in onError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A feed ad; the stand-in never hands one out. */
public interface TTNativeExpressAd {

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
