/*
 * Shows one news item. Title and description come from intent extras, and the HTML body is shown
 * in a WebView that is capped at 1000 dp with a tap-to-expand bar. A "more reading" list is
 * fetched from the news API for the same channel, and ad items are interleaved into it when ads
 * are active. An optional native ad goes into a separate container. initBaseView binds every view
 * before it calls the setup methods that use them, and the network subscription is kept so
 * onDestroy can dispose it.
 */
package com.raldator.bfynewslibrary.news;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.ad.NewAdUtil;
import com.raldator.bfynewslibrary.request.APIFunction;
import com.raldator.bfynewslibrary.request.NewsDetailBean;
import com.raldator.bfynewslibrary.request.NewsListBean;
import com.raldator.bfynewslibrary.request.htto_config.RxService;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.ttad.TTNativeAdUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新闻详情
 */
public class BFYNewDetailActivity extends BFYBaseActivity {

    /**
     * Bound in initBaseView, so they are null until it runs.
     */
    public ConstraintLayout cl_header;
    public ImageView iv_back_icon;
    public WebView newsWebView;
    public LinearLayout ll_show_content;
    public TextView tv_title, tv_desc;
    public NewsListAdapter listAdapter;
    public RecyclerView rl_more_read;
    public FrameLayout container;

    public ImmersionBar mImmersionBar;
    /**
     * Loads the native ad items that are mixed into the more-reading list.
     */
    public NewAdUtil newAdUtil = new NewAdUtil();
    /**
     * Set in onSubscribe of the list request and disposed in onDestroy.
     */
    public Disposable moreReadDisposable;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Style 0 hides the status bar, 1 uses the white bar style, and any other value uses the
        // black style.
        switch (BFYNewsView.statusBarStyle) {
            case 0:
                ImmersionBar.hideStatusBar(getWindow());
                break;
            case 1:
                setBarForWhite();
                break;
            default:
                setBarForBlack();
                break;
        }

        cl_header = findViewById(R.id.cl_header);
        iv_back_icon = findViewById(R.id.iv_back_icon);
        newsWebView = findViewById(R.id.view_web);
        ll_show_content = findViewById(R.id.ll_show_content);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        rl_more_read = findViewById(R.id.rl_more_read);
        container = findViewById(R.id.container);

        tv_title.setText(getIntent().getStringExtra("title"));
        tv_desc.setText(getIntent().getStringExtra("desc"));

            // Uses the configured resource as a drawable when one resolves, otherwise treats the
            // same id as a color.
            if (ContextCompat.getDrawable(this, BFYNewsView.detailBackground) == null) {
                cl_header.setBackgroundColor(ContextCompat.getColor(this, BFYNewsView.detailBackground));
            } else {
                cl_header.setBackground(ContextCompat.getDrawable(this, BFYNewsView.detailBackground));
            }

        // Falls back to the library's own ic_back when no icon id is configured (0) or the id does
        // not resolve to a drawable.
        if (BFYNewsView.detailBackIcon == 0 || ContextCompat.getDrawable(this, BFYNewsView.detailBackIcon) == null) {
            iv_back_icon.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_back));
        } else {
            iv_back_icon.setBackground(ContextCompat.getDrawable(this, BFYNewsView.detailBackIcon));
        }
        
        // Expanding removes the bar and switches the WebView from the 1000 dp cap set in
        // onPageFinished to WRAP_CONTENT, so the whole article shows.
        ll_show_content.setOnClickListener(view -> {
            ll_show_content.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) newsWebView.getLayoutParams(); //取WebView当前的布局参数
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            newsWebView.setLayoutParams(layoutParams);
        });
        findViewById(R.id.iv_back_icon).setOnClickListener(view -> finish());
        // These run after view binding because each one reads the bound fields.
        setWebView();
        setAdView();
        setMoreList();
    }

    private void setAdView() {
        // The ad is shown only when the container exists, the news view enables ads and the ad SDK
        // reports it is initialized.
        if (container != null && BFYNewsView.isShowAd && !BFYAdMethod.isNotInitAd()) {
            //显示信息流广告，container为广告容器
            TTNativeAdUtil.showNativeAd(this, BFYNewsView.ttNativeAd, BFYNewsView.txNativeAd, container);
        }
    }

    /**
     * 设置更多阅读列表
     */
    private void setMoreList() {
        // The adapter is attached before the request starts, so the callbacks always have a target
        // to update.
        listAdapter = new NewsListAdapter(BFYNewDetailActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rl_more_read.setLayoutManager(linearLayoutManager);
        rl_more_read.setAdapter(listAdapter);

        // Requests 10 items from page 5 of the channel passed in the "channel" extra.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("channelId", getIntent().getStringExtra("channel"));
        paramsMap.put("needAllList", false);
        paramsMap.put("needContent", 0);
        paramsMap.put("needHtml", 1);
        paramsMap.put("maxResult", 10);
        paramsMap.put("page", 5);
        // There is no observeOn, so every callback runs on an IO thread, which is why UI work
        // below goes through runOnUiThread.
        RxService.createApi(APIFunction.class).getNewList(paramsMap)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        moreReadDisposable = d;
                    }

                    @Override
                    public void onNext(NewsListBean bean) {
                        // Without ads (SDK not initialized or ads turned off), the list holds only
                        // news items and the ad request is skipped.
                        if (BFYAdMethod.isNotInitAd() || !BFYMethod.isShowAd()) {
                            ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> realList = (ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean>) bean.getShowapi_res_body().getPagebean().getContentlist();
                            ArrayList<NewsDetailBean> resultList = new ArrayList<>();
                            // Moves items off the front of the API list until it is empty, with a
                            // limit of 100. An empty API list breaks on the first pass and yields
                            // an empty result.
                            for (int i = 0; i < 100; i++) {
                                if (realList.size() > 0) {
                                    resultList.add(new NewsDetailBean(realList.get(0)));
                                    realList.remove(0);
                                }
                                if (realList.size() == 0) {
                                    break;
                                }
                            }
                            runOnUiThread(() -> {
                                listAdapter.updateData(rl_more_read, resultList, true);
                            });
                            // Returning here keeps the ad path below from also running.
                            return;
                        }
                        runOnUiThread(() -> {
                            newAdUtil.showNativeAd(BFYNewDetailActivity.this, BFYNewsView.ttNativeAd, BFYNewsView.txAdId, BFYNewsView.txNativeAd, 0, new NewAdUtil.GetAdCallBack() {
                                @Override
                                public void onFailded() {
                                    // A failed ad load is treated as zero ad items, so the news
                                    // items still show.
                                    onSuccess(new ArrayList<>());
                                }

                                @Override
                                public void onSuccess(ArrayList<NewsDetailBean> dataList) {
                                    runOnUiThread(() -> {
                                        ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> realList = (ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean>) bean.getShowapi_res_body().getPagebean().getContentlist();
                                        ArrayList<NewsDetailBean> resultList = new ArrayList<>();
                                        // Each pass adds one news item and then one ad item, and
                                        // stops once both lists are empty or 20 entries are
                                        // collected. For example, 10 news and 3 ads give N A N A N
                                        // A followed by 7 N, 13 in total, while 15 of each stops
                                        // after 10 passes at 20.
                                        for (int i = 0; i < 100; i++) {
                                            if (realList.size() > 0) {
                                                resultList.add(new NewsDetailBean(realList.get(0)));
                                                realList.remove(0);
                                            }
                                            if (dataList.size() > 0) {
                                                resultList.add(dataList.get(0));
                                                dataList.remove(0);
                                            }
                                            if (realList.size() == 0 && dataList.size() == 0 || resultList.size() == 20) {
                                                break;
                                            }
                                        }
                                        listAdapter.updateData(rl_more_read, resultList, true);
                                    });
                                }
                            });
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request, the whole more-reading list is hidden.
                        runOnUiThread(() -> rl_more_read.setVisibility(View.GONE));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {

        // Wraps the raw htmlContent extra in a minimal page so the body regex below can find it.
        String data = "<!DOCTYPE html><html lang=\"en\"> <head> </head> <body >" + getIntent().getStringExtra("htmlContent") + "</body> </html>";


        //指定要查找的正则表达式
        String patternStr = "<body[^>]*>([\\s\\S]*)<\\/body>";
        //创建一个正则表达式模式
        Pattern pattern = Pattern.compile(patternStr);
        //在输入文本中查找匹配项
        Matcher matcher = pattern.matcher(data);
        //如果找到了匹配项
        if (matcher.find()) {
            //用匹配到的body部分重新组装页面，加入viewport和图片自适应样式
            data = "<!DOCTYPE html><html lang=\"en\"> <html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;} body{word-break:break-all;}</style></head>"
                    + matcher.group()
                    + "</html>";
            Log.i("weibo", data);
        }
        newsWebView.getSettings().setUseWideViewPort(true);
        newsWebView.getSettings().setDomStorageEnabled(true);
        newsWebView.getSettings().setAllowFileAccess(true);
        newsWebView.getSettings().setJavaScriptEnabled(true);
        newsWebView.getSettings().setAppCacheEnabled(true);
        newsWebView.getSettings().setBlockNetworkImage(false);
        newsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        newsWebView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources such as images inside the article may load even
            // when the page context is https.
            newsWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        newsWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                runOnUiThread(() -> {
                    // Measures the rendered height in dp. For example, 2400 px at density 3 is 800
                    // dp, under 1000, so the expand bar stays hidden; taller pages are clipped to
                    // 1000 dp and the bar is shown.
                    if (SizeUtils.px2dp(view.getHeight()) < 1000) {
                        ll_show_content.setVisibility(View.GONE);
                    } else {
                        ll_show_content.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams(); //取WebView当前的布局参数
                        layoutParams.height = SizeUtils.dp2px(1000);
                        view.setLayoutParams(layoutParams);
                    }
                });
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancels on any SSL error, so resources with certificate problems are not loaded.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true consumes every navigation request, so tapping a link inside the
                // article does not load anything.
                return true;
            }
        });
        newsWebView.clearFormData();
        // Loads the assembled HTML string with no base URL, so relative links in the content have
        // nothing to resolve against.
        newsWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        newsWebView.reload();
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the list request's callbacks from touching views after the activity is
        // destroyed.
        if (moreReadDisposable != null) moreReadDisposable.dispose();
    }
}
