// Stand-in for the GDT (Tencent) ad SDK (not served on Maven Central), written for this project
// from its caller (NewsQQAdUtil). It fills no ad: every load ends in onNoAD.
package com.qq.e.ads.cfg;

/** How video ads play; the stand-in fills no ad, so nothing reads it. */
public class VideoOption {

    public static class Builder {

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
