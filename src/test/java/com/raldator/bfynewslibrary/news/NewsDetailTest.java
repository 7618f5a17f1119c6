/*
 * Tests the pages reached from the news view: an article's detail with its more-reading list,
 * default and drawable header colours, the custom ad's web page with back and offline handling,
 * and the novel tab. It uses NewsViewTest's shared server and helpers. The WebIconDatabase shadow
 * is registered for the whole class through @Config. tap binds and taps a list row and returns the
 * intent it started, and each test builds the target activity from that intent.
 */
package com.raldator.bfynewslibrary.news;

import static com.raldator.bfynewslibrary.news.NewsViewTest.await;
import static com.raldator.bfynewslibrary.news.NewsViewTest.bind;
import static com.raldator.bfynewslibrary.news.NewsViewTest.start;
import static com.raldator.bfynewslibrary.news.NewsViewTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bloodpressurerecordapplication.TestApp;
import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.example.NewsExampleActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Pages of the news view: news detail, the custom ad's web page, the novel tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NewsDetailTest.ShadowWebIconDatabase.class)
public class NewsDetailTest {

    /** WebIconDatabase.getInstance() needs a WebView provider, which Robolectric lacks. */
    @Implements(WebIconDatabase.class)
    public static class ShadowWebIconDatabase {
        @Implementation
        protected static WebIconDatabase getInstance() {
            // Each call returns a new instance whose methods do nothing, so the code that fetches
            // the database gets a usable object.
            return new WebIconDatabase() {
                public void open(String path) {}
                public void close() {}
                public void removeAllIcons() {}
                public void requestIconForPageUrl(String url, IconListener i) {}
                public void bulkRequestIconForPageUrl(ContentResolver cr, String where, IconListener i) {}
                public void retainIconForPageUrl(String url) {}
                public void releaseIconForPageUrl(String url) {}
            };
        }
    }

    @BeforeClass
    public static void startServer() {
        NewsViewTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        NewsViewTest.stopServer();
    }

    /**
     * Binds the row through NewsViewTest.bind, taps its item view, and returns the next intent
     * recorded on the adapter's activity, or null if nothing was started.
     */
    static Intent tap(NewsListAdapter adapter, RecyclerView list, int row) {
        NewsListAdapter.lastClickTime = 0; // the clock restarts each test; this static doesn't
        TestApp.tap(bind(adapter, list, row).itemView);
        return shadowOf(adapter.parent_activity).getNextStartedActivity();
    }

    @Test
    public void newsRowOpensDetailWithArticleAndMoreReading() {
        NewsListFragment girls = tab(start(1), 1);
        // In tab 1, row 0 is a news item and row 1 is the custom ad, which the web-page test taps.
        Intent intent = tap(girls.listAdapter, girls.recyclerview, 0);
        assertEquals(BFYNewDetailActivity.class.getName(), intent.getComponent().getClassName());
        BFYNewDetailActivity d = Robolectric.buildActivity(BFYNewDetailActivity.class, intent).setup().get();
        assertEquals("城市社区启动改造", d.tv_title.getText().toString());
        assertEquals("都市晨报  2024-05-20 21:30:00", d.tv_desc.getText().toString());
        // The article body reaches the WebView through loadDataWithBaseURL, wrapped in a body
        // element.
        assertTrue(shadowOf((WebView) d.newsWebView.getView()).getLastLoadDataWithBaseURL().data.contains("<body ><p>城市社区启动改造。（第1条）</p></body>"));

        // More reading: page 5 of the channel (news 41-50); a row opens its detail.
        await(() -> d.listAdapter.getItemCount() > 0);
        assertEquals(10, d.listAdapter.getItemCount());
        // The same tap helper works on the more-reading list, because that list also uses a
        // NewsListAdapter, and the intent carries the row's title.
        assertEquals("夜间集市推出新举措", tap(d.listAdapter, d.rl_more_read, 0).getStringExtra("title"));
    }

    @Test
    public void unsetOrDrawableColoursBuildTheNewsViewAndTheDetailPage() {
        Context app = RuntimeEnvironment.getApplication();
        // A drawable reference as newsTabBackground gives a BitmapDrawable, while null attributes
        // fall back to a black ColorDrawable.
        AttributeSet drawable = Robolectric.buildAttributeSet().addAttribute(R.attr.newsTabBackground, "@mipmap/ic_back").build();
        assertTrue(new BFYNewsView(app, drawable).view_tab.getBackground() instanceof BitmapDrawable);
        assertEquals(Color.BLACK, ((ColorDrawable) new BFYNewsView(app, null).view_tab.getBackground()).getColor());
        // Built without extras, the detail page's header also defaults to black.
        BFYNewDetailActivity d = Robolectric.buildActivity(BFYNewDetailActivity.class).setup().get();
        assertEquals(Color.BLACK, ((ColorDrawable) d.cl_header.getBackground()).getColor());
    }

    @Test
    public void customAdOpensItsWebPageWithTitleBackAndOfflineView() {
        NewsListFragment girls = tab(start(1), 1);
        Intent intent = tap(girls.listAdapter, girls.recyclerview, 1);
        assertEquals(BFYNewsWebActivity.class.getName(), intent.getComponent().getClassName());
        BFYNewsWebActivity w = Robolectric.buildActivity(BFYNewsWebActivity.class, intent).setup().get();
        assertEquals("夏季读书节", w.tv_web_title.getText().toString());
        WebView web = w.mAgentWeb.getWebCreator().getWebView();
        String url = NewsViewTest.server.baseUrl() + "/ad.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, w.rl_network_error.getVisibility());

        // Back walks the page history first, then closes the page.
        shadowOf(web).pushEntryToHistory(url);
        // With two history entries the first back goes back one page and the page stays open; on
        // the second back there is no earlier page, so the page finishes.
        shadowOf(web).pushEntryToHistory(url + "#more");
        TestApp.tap(w.iv_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(w.isFinishing());
        TestApp.tap(w.iv_back);
        assertTrue(w.isFinishing());

        // No network: the offline view shows; refresh hides it once the network is back.
        ConnectivityManager cm = w.getSystemService(ConnectivityManager.class);
        // Saved so the network can be restored after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // A new page is built while offline, so its setup sees no active network and shows the
        // error view.
        w = Robolectric.buildActivity(BFYNewsWebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, w.rl_network_error.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Refresh after the network returns hides the error view and reloads the WebView once.
        TestApp.tap(w.btn_web_refresh);
        assertEquals(View.GONE, w.rl_network_error.getVisibility());
        assertEquals(1, shadowOf(w.mAgentWeb.getWebCreator().getWebView()).getReloadInvocations());
    }

    @Test
    public void novelTabShowsTheBookStore() {
        NewsExampleActivity a = start(1);
        // Tab 0 is the novel tab, and its WebView must be shown with the book-store page loaded as
        // data.
        NovelFragment novel = (NovelFragment) a.newsView.newsTabAdapter.getItem(0);
        assertTrue(novel.wv.isShown());
        assertTrue(shadowOf(novel.wv).getLastLoadDataWithBaseURL().data.contains("<h2>书城</h2>"));
    }
}
