package com.example.bloodpressurerecordapplication.utils;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Splash ad.
 */
public class AdUtil {

    /**
     * Shows the splash ad in the container and calls back when it is over. No splash-ad network
     * is bundled (the ad SDK stand-in fills no ad), so for VIP and non-VIP users alike the
     * container stays empty and the splash moves on at once.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean isVip, AdConfig.SplashCallBack callBack) {
        container.removeAllViews();
        callBack.skipNextPager();
    }
}
