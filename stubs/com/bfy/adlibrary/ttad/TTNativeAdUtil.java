// Stand-in for the maker's ad library part com.bfy.adlibrary.ttad.TTNativeAdUtil (not served),
// written for this project from its caller (BFYNewDetailActivity): shows a feed ad in the
// container. Ad stand-ins fill no ad, so the container stays empty.
package com.bfy.adlibrary.ttad;

import android.app.Activity;
import android.widget.FrameLayout;

public class TTNativeAdUtil {

    public static void showNativeAd(Activity activity, String ttCodeId, String txNativeId, FrameLayout container) {
        container.removeAllViews();
    }
}
