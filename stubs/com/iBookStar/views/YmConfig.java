// Stand-in for the iBookStar novel SDK's YmConfig (not served on Maven Central), written for
// this project from its callers (BFYNewsView.initNewsSdk, MyYmWebView.openBookStore). It has no
// book store service: the store page is a small local placeholder page.
package com.iBookStar.views;

import android.app.Application;

public class YmConfig {

    private static String appId;

    public static void initNovel(Application application, String appId) {
        YmConfig.appId = appId;
    }

    /** The book store page: a placeholder naming the app id given to initNovel. */
    public static String getBookStorePage() {
        return "<html><head><meta charset=\"utf-8\"></head><body><h2>书城</h2>"
                + "<p>免费小说书城（本地占位页，appId: " + appId + "）</p></body></html>";
    }
}
