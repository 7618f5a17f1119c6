/*
 * Hosts a tabbed news and novel screen: a pager of tabs, a tab strip bound to it, and a hidden
 * WebView used only to ping statistics pages. Construction reads styling attributes into static
 * fields, then `uploadData` must be called to store ad settings and fetch an ad config. That call
 * starts `createNetApi`, which picks the layout mode, fetches the news channels and hands the
 * merged list to `updateListUI` to build the tabs. Much of the state is static and shared by every
 * instance, so the most recently constructed view or most recent `uploadData` call wins.
 */
package com.raldator.bfynewslibrary.news;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.request.APIFunction;
import com.raldator.bfynewslibrary.request.BfyAdBean;
import com.raldator.bfynewslibrary.request.NewsCateBean;
import com.raldator.bfynewslibrary.request.htto_config.BaseEntity;
import com.raldator.bfynewslibrary.request.htto_config.RxService;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.ttad.TTAdManagerHolder;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.iBookStar.views.YmConfig;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class BFYNewsView extends ConstraintLayout {

    public MagicIndicator view_tab;
    public ViewPager viewPager;
    public NewsTabAdapter newsTabAdapter;

    /**
     * Set by `uploadData` and used by the download, permission and UI-thread code, so those paths
     * need `uploadData` to have run first.
     */
    public static BFYBaseActivity bfyBaseActivity;
    @SuppressLint("StaticFieldLeak")
    public static WebView news_web;
    public UploadCallBack uploadCallBack;
    /**
     * Holds "xiaoshuo" or an empty string once `getNewServer` returns; it decides whether the
     * free-novel tab sits at index 0 ("xiaoshuo") or index 1 (anything else).
     */
    public String newsServer = "xiaoshuo";

    public static BfyAdBean bfyAdBean;
    public static String adJson;
    public static String ttNativeAd;
    public static String txAdId;
    public static String txNativeAd;
    public static String adServer;
    public static boolean isShowAd;
    public static  int lookMvNum;//已看完激励视频的个数
    public static int freeLookMvNum = 30;//需要看多少个激励视频才免费

    /**
     * Updated on every page selection and reset to 0 when the tabs are rebuilt.
     */
    public static int currentIndex;

    /**
     * Styling values are static: a second view constructed with different attributes overwrites
     * them for every existing view.
     */
    public static int tabIndicatorColor;
    public static int tabNormalTextColor;
    public static int tabSelectedTextColor;
    public static int tabBackground;
    public static int detailBackground;
    public static int detailBackIcon;
    public static int statusBarStyle;

    /**
     * Inflates the layout, configures the statistics WebView, binds the tab strip to the pager,
     * then applies the tab background. `dealAttrs` must run before the background step, because
     * that step reads `tabBackground`.
     */
    public BFYNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_news_bfy, this);
        view_tab = findViewById(R.id.view_tab);
        viewPager = findViewById(R.id.viewpager);
        news_web = findViewById(R.id.news_web);
        news_web.getSettings().setUseWideViewPort(true);
        news_web.getSettings().setDomStorageEnabled(true);
        news_web.getSettings().setAllowFileAccess(true);//支持文件访问
        news_web.getSettings().setJavaScriptEnabled(true);//支持js
        news_web.getSettings().setAppCacheEnabled(true);//支持缓存
        news_web.getSettings().setBlockNetworkImage(false);
        news_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        news_web.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            news_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Cancels loading on any SSL error, and the WebView does not follow link navigations
        // because `shouldOverrideUrlLoading` reports every URL as handled.
        news_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        ViewPagerHelper.bind(view_tab, viewPager);
        dealAttrs(context, attrs);
        // The resource type decides the call: a color resource (including the default
        // `android.R.color.black`) becomes a background color, and anything else is loaded as a
        // drawable.
        if (context.getResources().getResourceTypeName(tabBackground).equals("color")) {
            view_tab.setBackgroundColor(ContextCompat.getColor(context, tabBackground));
        } else {
            view_tab.setBackground(ContextCompat.getDrawable(context, tabBackground));
        }
    }

    /**
     * Colors default to black, the two background resources default to `android.R.color.black`,
     * the back icon defaults to 0, and the status bar style defaults to 1 when the attribute is
     * absent. The `TypedArray` is recycled once all values are copied out.
     */
    private void dealAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BFYNewsView);

        tabIndicatorColor = ta.getColor(R.styleable.BFYNewsView_newsTabIndicatorColor, Color.BLACK);
        tabNormalTextColor = ta.getColor(R.styleable.BFYNewsView_newsTabNormalTextColor, Color.BLACK);
        tabSelectedTextColor = ta.getColor(R.styleable.BFYNewsView_newsTabSelectedTextColor, Color.BLACK);
        tabBackground = ta.getResourceId(R.styleable.BFYNewsView_newsTabBackground, android.R.color.black);
        detailBackground = ta.getResourceId(R.styleable.BFYNewsView_newsDetailBackground, android.R.color.black);
        detailBackIcon = ta.getResourceId(R.styleable.BFYNewsView_newsDetailBackIcon, 0);
        statusBarStyle = ta.getInteger(R.styleable.BFYNewsView_newsStatusBarStyle, 1);

        ta.recycle();
    }

    /**
     * Initializes the novel SDK once for the application with a fixed app id; it is not called by
     * the view itself.
     */
    public static void initNewsSdk(Application application) {
        YmConfig.initNovel(application, "YOUR_NOVEL_APP_ID");
    }


    /**
     * Reports the outcome of channel loading: `onSuccess` runs on the UI thread after the tabs are
     * built, while `onFailed` runs on the thread where the channel request fails.
     */
    public interface UploadCallBack {
        void onSuccess();

        void onFailed();
    }

    /**
     * 官方提供sdk时的上传广告数据方法
     *
     * @param bfyBaseActivity bfy的父类
     * @param serverName      广告服务的服务器 （chuanshanjia）（guangdiantong）
     * @param adJson          广点通 和 穿山甲 的广告ID
     * @param callBack        文章上传是否成功的结果回调
     */
    public void uploadData(@NonNull BFYBaseActivity bfyBaseActivity, boolean isShowAds, String serverName, String adJson, String adConfigJson, UploadCallBack callBack) {
        // Ad initialization runs before the check, so `isNotInitAd` reflects this call. The
        // permission prompt is skipped when ads are hidden or initialization did not take.
        BFYAdMethod.initAd(bfyBaseActivity, "text", false, adJson, false);
        if (!BFYAdMethod.isNotInitAd() && isShowAds) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(bfyBaseActivity);
        }
        BFYNewsView.bfyBaseActivity = bfyBaseActivity;
        uploadCallBack = callBack;
        // `serverName` must be non-null; an empty value falls back to "chuanshanjia".
        adServer = !serverName.isEmpty() ? serverName : "chuanshanjia";
        BFYNewsView.adJson = adJson;
        // Each ad id comes from `adConfigJson` through `parseJson`, so a missing key or malformed
        // JSON leaves an empty string rather than throwing.
        BFYNewsView.ttNativeAd = parseJson("ttNativeAd", adConfigJson);
        BFYNewsView.txAdId = parseJson("txAdId", adConfigJson);
        BFYNewsView.txNativeAd = parseJson("txNativeAd", adConfigJson);
        BFYNewsView.isShowAd = isShowAds;
        HashMap<String, Object> params = new HashMap<>();
        params.put("key", "newsCustomAd");
        // Fetches the ad config on an IO thread. Success and failure both continue to
        // `createNetApi` on the UI thread, so the tabs load even when the ad config request fails;
        // failure stores a `BfyAdBean` built from "-1" instead.
        RxService.createBfyApi(APIFunction.class).getBfyAd(params).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseEntity<String> bfyAdBeanBaseEntity) {
                bfyAdBean = new Gson().fromJson(bfyAdBeanBaseEntity.getData(), BfyAdBean.class);
                bfyBaseActivity.runOnUiThread(() -> {
                    createNetApi();
                });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                bfyAdBean = new BfyAdBean("-1");
                bfyBaseActivity.runOnUiThread(() -> {
                    createNetApi();
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public static String[] storage_permissions = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
    public static String[] packages_permissions = new String[]{Permission.REQUEST_INSTALL_PACKAGES};
    public static int permission = -1;
    public static File apkFile;

    /**
     * Expects `permission` to be 0 (storage, then start the download) or 1 (install permission,
     * then install `apkFile`) when the settings screen returns with request code 1024. The flag is
     * reset to -1 afterwards, so a repeated result with the same code does nothing. `apkFile` must
     * be set before the install branch runs.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1024) {
            if (permission == 0) {
                if (XXPermissions.isGrantedPermission(bfyBaseActivity, storage_permissions)) {
                    downloadAndInstallApk();
                } else {
                    ToastUtils.showLong(R.string.storage_permissions);
                }
            } else if (permission == 1) {
                if (XXPermissions.isGrantedPermission(bfyBaseActivity, packages_permissions)) {
                    AppUtils.installApp(apkFile);
                } else {
                    ToastUtils.showLong(R.string.packages_permissions);
                }
            }
            permission = -1;
        }
    }

    /**
     * Only enqueues the download of `bfyAdBean`'s URL; it does not install. It needs `uploadData`
     * to have set `bfyAdBean` and `bfyBaseActivity`.
     */
    public static void downloadAndInstallApk() {
        ToastUtils.showLong("正在下载");
        // 文件保存路径 、下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bfyAdBean.getUrl()));
        request.setTitle("下载");
        request.setDescription("正在下载.....");
        // 不允许漫游状态下下载
        request.setAllowedOverRoaming(false);
        // 设置为应用私有的外部下载目录
        request.setDestinationInExternalFilesDir(bfyBaseActivity, Environment.DIRECTORY_DOWNLOADS, "bfy_update.apk");
        DownloadManager downloadManager = (DownloadManager) bfyBaseActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列
        downloadManager.enqueue(request);
    }


    /**
     * 根据key获取相应的value
     */
    public static String parseJson(String key, String jsonStr) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(jsonStr)) return "";
        String text = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            text = jsonObject.getString(key);
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 获取服务端配置的显示也图的类型
     */
    private void createNetApi() {
        // The server-mode lookup blocks on network I/O, so it runs on a plain background thread.
        // Only after `newsServer` is known does the channel request start. The UI-thread hop just
        // subscribes; the request itself still runs on an IO thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                newsServer = getNewServer();
                bfyBaseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxService.createApi(APIFunction.class).getNewsCate()
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<NewsCateBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(NewsCateBean newsCateBean) {
                                        // Builds five fixed channels in a fixed order. Server
                                        // channels are matched to them by exact name. A matching
                                        // channel copies its `channelId` into the fixed entry, and
                                        // server channels with other names are dropped.
                                        ArrayList<NewsCateBean.ShowapiResBodyBean.ChannelListBean> channelListBeans = new ArrayList<>();
                                        channelListBeans.add(new NewsCateBean.ShowapiResBodyBean.ChannelListBean("社会焦点"));
                                        channelListBeans.add(new NewsCateBean.ShowapiResBodyBean.ChannelListBean("娱乐焦点"));
                                        channelListBeans.add(new NewsCateBean.ShowapiResBodyBean.ChannelListBean("游戏焦点"));
                                        channelListBeans.add(new NewsCateBean.ShowapiResBodyBean.ChannelListBean("体育焦点"));
                                        channelListBeans.add(new NewsCateBean.ShowapiResBodyBean.ChannelListBean("国际焦点"));
                                        for (int i = 0; i < newsCateBean.getShowapi_res_body().getChannelList().size(); i++) {
                                            NewsCateBean.ShowapiResBodyBean.ChannelListBean channel = newsCateBean.getShowapi_res_body().getChannelList().get(i);
                                            for (int j = 0; j < channelListBeans.size(); j++) {
                                                if (channel.getName().equals(channelListBeans.get(j).getName())) {
                                                    // On its first match, "社会焦点" is renamed to "美女新闻".
                                                    // Later server entries with the original name then
                                                    // fail the name comparison and cannot overwrite its
                                                    // id.
                                                    if (channelListBeans.get(j).getName().equals("社会焦点")) {
                                                        channelListBeans.get(j).setName("美女新闻");
                                                    }
                                                    channelListBeans.get(j).setChannelId(channel.getChannelId());
                                                    break;
                                                }
                                            }
                                        }
                                        bfyBaseActivity.runOnUiThread(() -> {
                                            // The novel tab goes in last. With `newsServer`
                                            // "xiaoshuo" the list becomes novel plus the five
                                            // channels (novel at 0); otherwise it becomes first
                                            // channel, novel, then the remaining four (novel at
                                            // 1). Every other index must therefore hold a
                                            // `NewsListFragment`.
                                            channelListBeans.add(newsServer.equals("xiaoshuo") ? 0 : 1, new NewsCateBean.ShowapiResBodyBean.ChannelListBean("免费小说"));
                                            updateListUI(bfyBaseActivity, channelListBeans);
                                            uploadCallBack.onSuccess();
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Runs on the subscription's IO thread, not the UI thread,
                                        // so a callback touching views must post to the UI thread
                                        // itself.
                                        uploadCallBack.onFailed();
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                });
            }
        }).start();
    }

    /**
     * Returns "xiaoshuo" when the response body contains that text or when any exception occurs,
     * and "" when a readable body lacks it. For example, a timeout after the 2-second connect
     * limit yields "xiaoshuo". Only the connect timeout is set, not a read timeout.
     */
    private String getNewServer() {
        String text = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(RxService.withServer("https://api.newsvendor.example/rest/comm/v1/getParam?key=newsTabServer"));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(2 * 1000);
            InputStream inputStream = conn.getInputStream();
            byte[] data = readInputStream(inputStream);
            // The body is decoded as gb2312 before the substring check.
            String html = new String(data, "gb2312");
            if (html.contains("xiaoshuo")) {
                text = "xiaoshuo";
            }
        } catch (Exception e) {
            Log.i("weibo", "run: " + e);
            text = "xiaoshuo";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return text;
    }

    /**
     * Copies the stream in 1024-byte chunks until `read` returns -1 and closes the stream even if
     * reading throws.
     */
    private byte[] readInputStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Must run on the UI thread with the final channel list. It creates the adapter, keeps every
     * page alive by setting the offscreen limit to the tab count, and builds one title view per
     * entry.
     */
    private void updateListUI(BFYBaseActivity bfyBaseActivity, ArrayList<NewsCateBean.ShowapiResBodyBean.ChannelListBean> listBean) {
        newsTabAdapter = new NewsTabAdapter(bfyBaseActivity, newsServer, bfyBaseActivity.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, listBean);
        viewPager.setAdapter(newsTabAdapter);
        viewPager.setOffscreenPageLimit(listBean.size());
        CommonNavigator commonNavigator = new CommonNavigator(bfyBaseActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return listBean.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(tabIndicatorColor);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(tabNormalTextColor);
                colorTransitionPagerTitleView.setSelectedColor(tabSelectedTextColor);
                colorTransitionPagerTitleView.setText(listBean.get(index).getName());
                // Only the first two titles get a leading icon; the drawable bounds must be set
                // explicitly because `setCompoundDrawables` uses them as given.
                if (index == 0) {
                    Drawable drawable = ContextCompat.getDrawable(bfyBaseActivity, R.mipmap.icon_tab_first);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        colorTransitionPagerTitleView.setCompoundDrawables(drawable, null, null, null);
                    }
                } else if (index == 1) {
                    Drawable drawable = ContextCompat.getDrawable(bfyBaseActivity, R.mipmap.icon_tab_second);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        colorTransitionPagerTitleView.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                String statisticalUrl = "";
                // Page 0 or 1 is reported as the novel or the news tab depending on `newsServer`.
                // Any other position sends an empty type to `statistical`.
                if (position == (newsServer.equals("xiaoshuo") ? 0 : 1)) {
                    statisticalUrl = "loginNovel";
                } else if (position == (newsServer.equals("xiaoshuo") ? 1 : 0)) {
                    statisticalUrl = "loginGirlNews";
                }
                statistical(statisticalUrl);
                int novelPosition = newsServer.equals("xiaoshuo") ? 0 : 1;
                // Non-novel pages are cast to `NewsListFragment` and asked to load their first
                // data.
                if (position != novelPosition) {
                    NewsListFragment newsListFragment = (NewsListFragment) newsTabAdapter.getItem(position);
                    newsListFragment.firstLoadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        view_tab.setNavigator(commonNavigator);
        // Selecting page 0 on a pager that is already at 0 does not fire `onPageSelected`, so the
        // initial statistic and first data load are triggered here by hand.
        currentIndex = 0;
        viewPager.setCurrentItem(0);
        // In "xiaoshuo" mode page 0 is the novel tab, so the first news tab at index 1 is
        // preloaded; otherwise index 0 is already the first news tab.
        if (newsServer.equals("xiaoshuo")) {
            statistical("loginNovel");
            ((NewsListFragment) newsTabAdapter.getItem(1)).firstLoadData();
        } else {
            statistical("loginGirlNews");
            ((NewsListFragment) newsTabAdapter.getItem(0)).firstLoadData();
        }
    }

    /**
     * Scrolls every page to its top. The page at the novel index is cast to `NovelFragment` and
     * the others to `NewsListFragment`. This needs `updateListUI` to have built `newsTabAdapter`
     * first.
     */
    public void gotoTop() {
        int novelPosition = newsServer.equals("xiaoshuo") ? 0 : 1;
        for (int i = 0; i < newsTabAdapter.getCount(); i++) {
            Fragment item = newsTabAdapter.getItem(i);
            if (novelPosition == i) {
                NovelFragment novelFragment = (NovelFragment) item;
                novelFragment.gotoTop();
            } else {
                NewsListFragment newsListFragment = (NewsListFragment) item;
                newsListFragment.gotoTop();
            }
        }
    }

    /**
     * 免费小说看激励视频的次数
     * @param number 次数
     */
    public void setFreeLookNum(int number) {
        // Writes the static threshold, so it applies to every view.
        freeLookMvNum = number;
    }

    /**
     * Does nothing until a view has been constructed. Otherwise it clears the WebView's form data
     * and loads the statistics page with the type as the query string, such as "?loginNovel".
     */
    public static void statistical(String type){
        if (news_web != null) {
            news_web.clearFormData();
            news_web.loadUrl(RxService.withServer("https://m.newsvendor.example/newsStatistical.html?" + type));
        }

    }

}
