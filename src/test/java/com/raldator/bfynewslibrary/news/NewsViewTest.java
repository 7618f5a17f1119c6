/*
 * Robolectric tests that run NewsExampleActivity against a local NewsServer. The server is started
 * once per class, and its base URL is published through the "newsServer" system property. start()
 * builds an activity and waits until a given tab has rows. await() pumps the main looper while
 * replies arrive on other threads. rows(), news() and finishes() turn adapter contents and
 * refresh-layout callbacks into strings that are easy to assert. Tests that swap the property or
 * make the server fail restore it in finally, so later tests see the shared server again.
 */
package com.raldator.bfynewslibrary.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bloodpressurerecordapplication.TestApp;
import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.example.NewsExampleActivity;
import com.raldator.bfynewslibrary.request.NewsDetailBean;
import com.raldator.bfynewslibrary.server.NewsServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The example's news view on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsViewTest {

    /**
     * Shared by every test, so a setFailing(true) left on would break each later request; tests
     * reset it in finally.
     */
    public static NewsServer server;

    @BeforeClass
    public static void startServer() {
        server = NewsServer.start();
        System.setProperty("newsServer", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the URL of a stopped server does not stay in the JVM's properties after this
        // class.
        System.clearProperty("newsServer");
    }

    static NewsExampleActivity start(int newsTab) {
        NewsExampleActivity a = Robolectric.buildActivity(NewsExampleActivity.class).setup().get();
        // The && short-circuits, so tab() is only called once newsTabAdapter exists and cannot hit
        // a null adapter.
        await(() -> a.newsView.newsTabAdapter != null && tab(a, newsTab).listAdapter.getItemCount() > 0);
        return a;
    }

    /** Answers come on io threads: runs the main looper until done, at most 20 s. */
    public static void await(BooleanSupplier done) {
        // The condition is checked before each round, so a condition that is already true costs no
        // wait. On timeout the loop just ends without failing, and the assertion that follows
        // reports the problem.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            TestApp.idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        // Runs main-thread work posted just as the condition became true, such as adapter
        // notifications.
        TestApp.idle(100);
    }

    static NewsListFragment tab(NewsExampleActivity a, int i) {
        // The cast assumes every tab position holds a NewsListFragment.
        return (NewsListFragment) a.newsView.newsTabAdapter.getItem(i);
    }

    static RecyclerView.ViewHolder bind(NewsListAdapter adapter, RecyclerView list, int i) {
        // Creates and binds a holder directly, with the view type for position i, so rows that are
        // not laid out on screen can still be read.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    /** The first n rows: layout (0/1/3 images, ad, pictures), title, source. */
    static String rows(NewsListFragment tab, int n) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            RecyclerView.ViewHolder h = bind(tab.listAdapter, tab.recyclerview, i);
            if (h instanceof NewsListAdapter.CustomViewHolder) {
                NewsListAdapter.CustomViewHolder r = (NewsListAdapter.CustomViewHolder) h;
                // The three-image layout is checked before the one-image layout, and anything else
                // counts as no-image; a one-image row reads e.g. "1 <title> <source>".
                rows.add((r.cl_type_three_image.getVisibility() == View.VISIBLE ? "3 " + r.tv_three_image_title.getText()
                        : r.cl_type_one_image.getVisibility() == View.VISIBLE ? "1 " + r.tv_one_image_title.getText()
                        : "0 " + r.tv_no_image_title.getText()) + " " + r.tv_source.getText());
            } else {
                // Any holder that is neither the custom row nor BfyAdViewHolder is reported as
                // "pictures".
                rows.add(h instanceof NewsListAdapter.BfyAdViewHolder ? "ad" : "pictures");
            }
        }
        return String.join(", ", rows);
    }

    static List<String> news(NewsListFragment tab) {
        List<String> titles = new ArrayList<>();
        for (NewsDetailBean bean : tab.listAdapter.newsDetailBeans) {
            // Ads and beans with adType 2 are skipped, so sizes count news only: a page of 10 plus
            // inserted ad rows still gives 10.
            if (!bean.getAd() && bean.getAdType() != 2) titles.add(bean.getTitle());
        }
        return titles;
    }

    static void pull(SmartRefreshLayout layout, boolean refresh) {
        // SmartRefreshLayout starts auto refresh and auto load-more only from the idle None state,
        // so a pull issued while the last one runs would be lost.
        await(() -> layout.getState() == RefreshState.None);
        if (refresh) layout.autoRefresh(); else layout.autoLoadMore();
    }

    /** What the refresh layout reports as it finishes, e.g. "load-more false". */
    public static List<String> finishes(SmartRefreshLayout refresh) {
        List<String> finished = new ArrayList<>();
        // Replaces any multi-listener already set; the list fills later, as header and footer
        // finish, so callers await its size.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                finished.add("refresh " + success);
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                finished.add("load-more " + success);
            }
        });
        return finished;
    }

    static View find(View v, String text) {
        // contentEquals also matches non-String text such as spans. The search is depth-first in
        // child order and returns the first match, or null when there is none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String log() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NewsExample");
        // Only the newest message for the tag counts; null until one is logged, which lets a test
        // clear the log and then await a fresh entry.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void tabsComeInTheServersOrderAndReportSuccess() throws Exception {
        NewsExampleActivity a = start(1);
        assertEquals("免费小说 | 美女新闻 | 娱乐焦点 | 游戏焦点 | 体育焦点 | 国际焦点", TestApp.texts(a.newsView.view_tab));
        assertEquals("news tabs loaded", log());

        // Another newsTabServer value puts the novel tab second.
        Path data = Files.createTempFile("news", ".json");
        // The edited data goes to a temp file, so the shared server's data file is left unchanged.
        Files.writeString(data, Files.readString(Paths.get(NewsServer.DATA_FILE)).replace("\"xiaoshuo\"", "\"news\""));
        NewsServer other = NewsServer.start(data.toString());
        System.setProperty("newsServer", other.baseUrl());
        try {
            // With the novel tab now second, the tab waited for is position 0.
            a = start(0);
            assertEquals("美女新闻 | 免费小说 | 娱乐焦点 | 游戏焦点 | 体育焦点 | 国际焦点", TestApp.texts(a.newsView.view_tab));
        } finally {
            other.stop();
            // Points back at the class's server rather than clearing the property, because later
            // tests still need it.
            System.setProperty("newsServer", server.baseUrl());
        }
    }

    @Test
    public void newsTabLoadsWhenShownWithRowLayoutsAndTheCustomAd() {
        NewsExampleActivity a = start(1);
        // Six rows of page one: an ad row at position 1 and a pictures row at position 3 sit
        // between the news rows.
        assertEquals("0 城市社区启动改造 都市晨报, ad, 1 地铁新线迎来客流高峰 民生新闻网, pictures, "
                + "3 老旧小区推出新举措 城市观察, 1 公园绿道收到居民点赞 都市晨报", rows(tab(a, 1), 6));
        NewsListFragment games = tab(a, 3);
        // A tab that has not been shown has no rows yet; tapping its title loads it.
        assertEquals(0, games.listAdapter.getItemCount());
        TestApp.tap(find(a.newsView.view_tab, "游戏焦点"));
        await(() -> games.listAdapter.getItemCount() > 0);
        assertEquals("3 独立游戏公布发售日 游戏日报, pictures, 1 电竞联赛决出冠军 玩家频道", rows(games, 3));
    }

    @Test
    public void pullToRefreshReloadsPageOneAndLoadMoreAppendsPageTwo() {
        NewsListFragment girls = tab(start(1), 1);
        // Load-more first: 10 news grow to 20, and page two starts at index 10.
        pull(girls.mRefreshLayout, false);
        await(() -> news(girls).size() == 20);
        assertEquals("城市社区启动改造", news(girls).get(0));
        assertEquals("地铁新线推出新举措", news(girls).get(10));
        // Refresh reloads page one and replaces the 20 news with its 10.
        pull(girls.mRefreshLayout, true);
        await(() -> news(girls).size() == 10);
        assertEquals(10, news(girls).size());
    }

    @Test
    public void serverErrorFinishesRefreshAndLoadMoreAsFailed() {
        NewsListFragment girls = tab(start(1), 1);
        List<String> finished = finishes(girls.mRefreshLayout);
        server.setFailing(true);
        try {
            pull(girls.mRefreshLayout, true);
            pull(girls.mRefreshLayout, false);
            // Refresh finishes before load-more, and both report false; the list keeps its 10
            // news.
            await(() -> finished.size() == 2);
            assertEquals("[refresh false, load-more false]", finished.toString());
            assertEquals(10, news(girls).size());
            // The failed load-more's page is asked for again by the next one.
            server.setFailing(false);
            pull(girls.mRefreshLayout, false);
            await(() -> news(girls).size() == 20);
            assertEquals("地铁新线推出新举措", news(girls).get(10));
            server.setFailing(true);
            // A failing channel list is reported to the host.
            ShadowLog.clear();
            // A fresh activity is built while the server still fails, so its channel request fails
            // and logs.
            Robolectric.buildActivity(NewsExampleActivity.class).setup();
            await(() -> log() != null);
            assertEquals("news tabs failed to load", log());
        } finally {
            server.setFailing(false);
        }
    }

    @Test
    public void tabsRecreatedBySystemKeepTheirChannel() {
        ActivityController<NewsExampleActivity> example = Robolectric.buildActivity(NewsExampleActivity.class).setup();
        await(() -> example.get().newsView.newsTabAdapter != null);
        // recreate() destroys the activity and restores its fragments from saved state. The
        // fragment is taken from the fragment manager, not the adapter, to check the restored
        // instance itself.
        example.recreate();
        NewsListFragment girls = (NewsListFragment) example.get().getSupportFragmentManager().getFragments().get(1);
        assertEquals("美女新闻", girls.listAdapter.channelName);
    }

    @Test
    public void gotoTopFreeLookNumAndActivityResultRun() {
        NewsExampleActivity a = start(1);
        a.newsView.setFreeLookNum(5);
        // freeLookMvNum is static, so it is set again to 30 to avoid leaving 5 for later tests.
        assertEquals(5, BFYNewsView.freeLookMvNum);
        a.newsView.setFreeLookNum(30);

        // Every news tab, the last one too, goes back to its first row.
        TestApp.tap(find(a.newsView.view_tab, "国际焦点"));
        await(() -> tab(a, 5).listAdapter.getItemCount() > 0);
        tab(a, 1).recyclerview.scrollToPosition(8);
        // Both tabs are scrolled away from the top, so gotoTop must reset every tab, not just the
        // visible one.
        tab(a, 5).recyclerview.scrollToPosition(8);
        TestApp.idle(100);
        a.newsView.gotoTop();
        TestApp.idle(100);
        for (int i : new int[]{1, 5}) {
            assertEquals(0, ((LinearLayoutManager) tab(a, i).recyclerview.getLayoutManager()).findFirstVisibleItemPosition());
        }

        // Back from the permission settings (1024) without storage permission: a toast.
        BFYNewsView.permission = 0;
        // 1024 matches XXPermissions.REQUEST_CODE. With permission at 0 and storage not granted,
        // the result shows a toast and sets permission to -1.
        a.onActivityResult(1024, 0, null);
        TestApp.idle(100);
        assertNotNull(find(ShadowToast.getLatestToast().getView(), a.getString(R.string.storage_permissions)));
        assertEquals(-1, BFYNewsView.permission);
        // Granted → the ad's download is queued.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BFYNewsView.permission = 0;
        a.onActivityResult(1024, 0, null);
        // The shadow DownloadManager counts enqueued requests, so exactly one download was queued.
        assertEquals(1, shadowOf(a.getSystemService(DownloadManager.class)).getRequestCount());
    }
}
