// Plain stand-in for the maker's ad SDK (com.bfy.adlibrary), written for this project.
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {
    void onErrorRewardVideo(boolean is_csj, String msg, int code);

    void onShowRewardVideo();

    void onCloseRewardVideo(boolean goAd);
}
