// Stand-in for the TT (Pangle) ad SDK (not served on Maven Central), written for this project from
// its callers (NewAdUtil, com.bfy.adlibrary.ttad). It fills no ad: every load ends in onError.
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for; the stand-in fills no ad, whatever is asked. */
public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
