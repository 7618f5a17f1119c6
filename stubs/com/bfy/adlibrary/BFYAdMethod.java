// Plain stand-in for the maker's ad SDK (com.bfy.adlibrary), written for this project.
// Initialising succeeds, but no ad is ever filled: banners hide and reward videos fail.
package com.bfy.adlibrary;

import android.app.Activity;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.BannerAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

public class BFYAdMethod {

    private static boolean initialised;

    public static void initAd(Activity activity, String appName, boolean isDebug, String adJson, boolean isShowLog) {
        initialised = true;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static boolean isTTInit() {
        return initialised;
    }

    public static void showBannerAd(Activity activity, boolean isShow, String adServer, String adJson, ViewGroup container, BannerAdCallback callback) {
        callback.onHide();
    }

    public static void showRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson, RewardVideoAdCallBack callBack) {
        callBack.onErrorRewardVideo(false, "no ad", -1);
    }
}
