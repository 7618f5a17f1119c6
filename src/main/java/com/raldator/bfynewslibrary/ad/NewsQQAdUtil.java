/*
 * Loads template native ads from the com.qq.e SDK and appends each returned view, wrapped as a
 * NewsDetailBean, to the list the caller passes in. showNativeAd recurses after each loaded batch,
 * carrying a request counter, and ends by calling onSuccess on the callback. A no-ad result also
 * ends with onSuccess, so ads from earlier batches are kept. The static nativeExpressADView is
 * destroyed both by onDestroy and at the start of each loaded batch.
 */
package com.raldator.bfynewslibrary.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.raldator.bfynewslibrary.request.NewsDetailBean;
import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NewsQQAdUtil {


    public static final String TAG = "NativeAd";
    /**
     * Shared by all calls because it is static; when set, it is destroyed by onDestroy and by
     * onADLoaded.
     */
    public static NativeExpressADView nativeExpressADView;

    public static void onDestroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * adBeanList is changed in place and must be non-null; NewAdUtil creates it before calling.
     * unNativeId is the placement passed to the SDK.
     */
    public static void showNativeAd(Activity activity, final String unId, final String unNativeId, final ArrayList<NewsDetailBean> adBeanList, int getCount, final NewAdUtil.GetAdCallBack getAdCallBack) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is the screen width in dp minus 20 and height wraps the content, the same width
        // NewAdUtil uses for the other ad server.
        ADSize adSize = new ADSize(SizeUtils.px2dp(displayMetrics.widthPixels) - 20, ViewGroup.LayoutParams.WRAP_CONTENT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, unNativeId, new NativeExpressAD.NativeExpressADListener() {
            //广告成功加载时的回调
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                for (NativeExpressADView gdtAd : adList) {
                    adBeanList.add(new NewsDetailBean(gdtAd));
                }
                // The check uses the size of this batch, not of the accumulated list. Starting
                // from getCount 0, a run of short batches makes calls with getCount 0 through 6,
                // and the seventh reports success, so there are at most 7 loads.
                if (adList.size() < 10 && getCount <= 5) {
                    showNativeAd(activity, unId, unNativeId, adBeanList, getCount + 1, getAdCallBack);
                } else {
                    getAdCallBack.onSuccess(adBeanList);
                }
            }

            //广告加载失败时的回调
            @Override
            public void onNoAD(AdError error) {
                // A no-ad error still reports success with the ads collected by earlier batches,
                // which may be none.
                getAdCallBack.onSuccess(adBeanList);
                Log.i(TAG, "errorCode: " + error.getErrorCode()
                        + "errorMsg: " + error.getErrorMsg());
            }

            //广告展示时的回调
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onADCloseOverlay");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "onRenderSuccess");
            }
        });

// 1. 设置视频播放策略
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());

// 2. 设置视频播放器自定义策略
        nativeExpressAD.setVideoPlayPolicy(1); // 设置模板视频的默认播放形式
        // Each request asks for up to 10 ads, the same figure the batch check compares against.
        nativeExpressAD.loadAD(10);
    }
}
