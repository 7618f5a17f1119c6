// Stand-in for the GDT (Tencent) ad SDK (not served on Maven Central), written for this project
// from its caller (NewsQQAdUtil). It fills no ad: every load ends in onNoAD.
package com.qq.e.ads.nativ;

/** Size of an express ad in dp. */
public class ADSize {

    public ADSize(int width, int height) {
    }
}
