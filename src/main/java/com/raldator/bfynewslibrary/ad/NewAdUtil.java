/*
 * Fetches native express ads and hands them back as a list of NewsDetailBean through
 * GetAdCallBack. When BFYNewsView.adServer is "chuanshanjia", this instance's own loader requests
 * batches from TTAdNative recursively until enough ads are collected or too many requests fail.
 * Any other value delegates to NewsQQAdUtil with the same list. The static helpers attach render
 * and dislike listeners so that a rendered ad view replaces the contents of a container, and
 * onDestroy forwards to NewsQQAdUtil.
 */
package com.raldator.bfynewslibrary.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raldator.bfynewslibrary.news.BFYNewsView;
import com.raldator.bfynewslibrary.request.NewsDetailBean;
import com.bfy.adlibrary.ttad.TTAdManagerHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class NewAdUtil {

    public long startTime;
    /**
     * Collects wrapped ads across the recursive loads on this instance; it is created lazily, so
     * it stays null until the first result or error arrives.
     */
    public ArrayList<NewsDetailBean> adList;

    /**
     * Created from TTAdManagerHolder on the first chuanshanjia request and reused for every later
     * request on this instance.
     */
    public TTAdNative mTTAd;

    public void showNativeAd(Activity activity, @NonNull final String ttNativeAd, @NonNull final String unId, @NonNull final String unNativeId, int getCount, final GetAdCallBack getAdCallBack) {
        if (BFYNewsView.adServer.equals("chuanshanjia")) {
            // getCount counts only failed requests, since each error retries with getCount + 1.
            // Errors at 0, 1 and 2 therefore lead to a call with 3, which stops and reports
            // whatever adList holds.
            if (getCount > 2) {
                getAdCallBack.onSuccess(adList);
                return;
            }
            if (mTTAd == null) {
                mTTAd = TTAdManagerHolder.get().createAdNative(activity);
            }
            //display的代码片
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Each request asks for 3 ads, sized to the screen width in dp less 20; for example,
            // 1080 px at density 3 gives 360 dp and a width of 340.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(ttNativeAd)
                    .setSupportDeepLink(true)
                    .setAdCount(3) //请求广告数量为3条
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(displayMetrics.widthPixels) - 20, 0)
                    .setImageAcceptedSize(640, 320)
                    .build();
            mTTAd.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (adList == null) {
                        adList = new ArrayList<>();
                        showNativeAd(activity, ttNativeAd, unId, unNativeId, getCount + 1, getAdCallBack);

                    } else {
                        showNativeAd(activity, ttNativeAd, unId, unNativeId, getCount + 1, getAdCallBack);
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    if (list != null && list.size() != 0) {
                        //成功之后
                        if (adList == null) {
                            adList = new ArrayList<>();

                        }
                        for (TTNativeExpressAd ttAd : list) {
                            adList.add(new NewsDetailBean(ttAd));
                        }
                        // A successful batch leaves getCount unchanged, so loading repeats until
                        // the list reaches 10. With full batches of 3 the list grows 3, 6, 9, 12,
                        // and the fourth batch triggers onSuccess with 12 ads.
                        if (adList.size() < 10) {
                            showNativeAd(activity, ttNativeAd, unId, unNativeId, getCount, getAdCallBack);
                        } else {
                            getAdCallBack.onSuccess(adList);
                        }
                    } else {
                        // An empty answer counts as a failed request.
                        onError(-1, "no ad");
                    }
                }
            });
        } else {
            if (adList == null) {
                adList = new ArrayList<>();
            }
            // Other servers start NewsQQAdUtil's own counter at 0 and let it fill this same
            // adList.
            NewsQQAdUtil.showNativeAd(activity,unId,unNativeId,adList,0,getAdCallBack);
        }
    }

    /**
     * 绑定广告
     */
    public static void bindAdListener(Activity activity, TTNativeExpressAd ad, final ViewGroup adContainer) {
// 在渲染成功回调时展示广告
        ad.render();
        // The listener is set after render() is requested. On render success the container is
        // emptied before the view is added, so only this ad shows; a render failure only logs and
        // leaves the container as it was.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("weibo", "onRenderFail: ");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        // Also wires the dislike dialog so that choosing a reason clears the same container.
        bindDislike(activity, ad, adContainer);
    }

    /**
     * 绑定广告不喜欢
     */
    public static void bindDislike(Activity activity, TTNativeExpressAd ad, final ViewGroup adContainer) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Selecting any dislike option removes the ad by emptying the container; cancel
                // and refuse leave it in place.
                adContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });

    }

    /**
     * Both loaders report the end of loading through onSuccess, including after failures, passing
     * the list accumulated so far.
     */
    public interface GetAdCallBack {

        void onFailded();

        void onSuccess(ArrayList<NewsDetailBean> adList);

    }

    /**
     * Static, so it only reaches the static state in NewsQQAdUtil, not this instance's loader or
     * list.
     */
    public static void onDestroy() {
        NewsQQAdUtil.onDestroy();
    }

}
