package com.example.bloodpressurerecordapplication.utils;

/**
 * Callback types of the app's ad calls.
 */
public class AdConfig {

    /** Called once the splash ad is over, whatever happened to it, so the splash can move on. */
    public interface SplashCallBack {
        void skipNextPager();
    }
}
