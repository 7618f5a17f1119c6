// Stand-in for the GDT (Tencent) ad SDK (not served on Maven Central), written for this project
// from its caller (NewsQQAdUtil). It fills no ad: every load ends in onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of one express ad; the stand-in never hands one out. */
public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
