/*
 * Shows a web page in a full-screen AgentWeb view, taking the address and heading from the
 * launching Intent's "url" and "title" extras. initBaseView finds the views and shows an offline
 * panel when no connection is found. It then builds AgentWeb with the chrome client, settings and
 * page client defined below, and installs a plain WebViewClient directly on the WebView. The back
 * arrow, the refresh button, onKeyDown and the pause, resume and destroy overrides all act on that
 * one AgentWeb, so mAgentWeb must be built in initBaseView before any of them run.
 */
package com.raldator.bfynewslibrary.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.WebIconDatabase;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.bfynewslibrary.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;

public class BFYNewsWebActivity extends BFYBaseActivity {
    public LinearLayout ll_web;
    public AgentWeb mAgentWeb;
    /**
     * Defaults to empty, but initBaseView overwrites it with the "url" extra, which is null when
     * the extra is absent.
     */
    public String mUrl = "";
    /**
     * name, mIcon and currentUrl are written by the WebView callbacks below and hold the latest
     * page title, favicon and starting URL.
     */
    public String name = "";
    public Bitmap mIcon = null;
    public String currentUrl = "";
    public RelativeLayout rl_network_error;
    public Button btn_web_refresh;
    public ImageView iv_back;
    public TextView tv_web_title;
    public ConstraintLayout rl_top;

    private void initStatusBar() {
        setBarForBlack();
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_bfy_news_web;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {

        mUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        initStatusBar();

        ll_web = findViewById(R.id.ll_web);
        rl_top = findViewById(R.id.rl_feedback_top);
        rl_network_error = findViewById(R.id.rl_network_error);
        iv_back = findViewById(R.id.iv_feedback_back);
        tv_web_title = findViewById(R.id.tv_web_title);
        btn_web_refresh = findViewById(R.id.btn_web_refresh);

        // A missing "title" extra passes null here, which a TextView shows as empty text.
        tv_web_title.setText(title);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back through the WebView's own history first; only when there is no
                // earlier page does the arrow close the activity.
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()){
                    mAgentWeb.back();
                }else {
                    finish();
                }
            }
        });

        // Checked once at startup; after that the panel changes only when the refresh button is
        // pressed.
        if (isNetworkAvailable(this)) {
            rl_network_error.setVisibility(View.GONE);
        } else {
            rl_network_error.setVisibility(View.VISIBLE);
        }
        btn_web_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNetworkAvailable(BFYNewsWebActivity.this)) {
                    rl_network_error.setVisibility(View.VISIBLE);
                } else {
                    rl_network_error.setVisibility(View.GONE);
                    // Reload happens only after a fresh connectivity check passes, so pressing
                    // refresh while offline just keeps the error panel showing.
                    mAgentWeb.getUrlLoader().reload();
                }
            }
        });
        // Opens the WebView favicon store in a private app directory named icons.
        WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());

        // The LayoutParams are MATCH_PARENT both ways, so the web view fills ll_web.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().setAgentWebWebSettings(getSettings())//
                .setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient).setMainFrameErrorView(R.layout.layout_web_error, -1).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用 AskOwner
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb().ready().go(mUrl);

        //点击跳转
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new android.webkit.WebViewClient(){
            // A WebView holds a single WebViewClient, so this plain client, set after
            // createAgentWeb, is the one that receives page-start and link events from here on,
            // not the one passed to the builder.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //在开始加载网页时会回调
                currentUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截 url 跳转,在里边添加点击链接跳转或者操作
                Log.e("111","shouldOverrideUrlLoading: " + url);
                // Only a URL ending exactly in ".apk" shows the toast; a name followed by a query,
                // as in app.apk?v=1, does not match.
                if (url.endsWith(".apk")){
                    Toast.makeText(BFYNewsWebActivity.this,"开始下载",Toast.LENGTH_SHORT).show();
                }
                 // The default implementation returns false, so the WebView still loads the link
                 // itself after the toast.
                 return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    public void initAnylayerShow() {

    }


    /**
     * Handed to the AgentWeb builder; both shouldOverrideUrlLoading overloads return true, which
     * tells the WebView not to load the clicked URL itself.
     */
    public WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("Info", "onPageFinishedurl: " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("Info", "url: " + url);
            currentUrl = url;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            //拦截 url 跳转,在里边添加点击链接跳转或者操作
            Log.e("123456","shouldOverrideUrlLoading: " + request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //拦截 url 跳转,在里边添加点击链接跳转或者操作
            Log.e("111","shouldOverrideUrlLoading: " + url);
            return true;
        }
    };

    /**
     * Each override calls super first, so AgentWeb's default handling still runs, then stores the
     * title or icon into the activity fields.
     */
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            name = title;
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            mIcon = icon;
            Log.e("1905", "onReceivedIcon");
        }
    };

    /**
     * Returns new settings on each call; the bound AgentWeb is kept in a field of its own that
     * shadows the activity's mAgentWeb, and setDownloader reads it, so binding must happen before
     * the downloader is set.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            public AgentWeb mAgentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            // 使用默认的下载实现
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // Ignores the given listener and installs AgentWeb's default downloader, built
                // with this activity and the bound AgentWeb's permission interceptor.
                return super.setDownloader(webView,
                        DefaultDownloadImpl.create(BFYNewsWebActivity.this, webView, mAgentWeb.getPermissionInterceptor()));
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause and resumed before onResume,
        // while on destroy the activity is torn down first.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb reports that it handled the key, the event is consumed here; otherwise
        // normal activity handling applies.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only when an active network exists and reports both connected and available; a
     * missing ConnectivityManager or any exception yields false, which shows the error panel.
     */
    private boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (null != info && info.isConnected() && info.isAvailable()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
