/*
 * Tests the picture-album list against the local NewsServer that NewsViewTest starts, reached
 * through the newsServer system property. The tests cover the first page, where the first three
 * albums are dropped, and load-more appending later pages and starting again at page 1 after page
 * 17. They also cover a tap opening the viewer, refresh and load-more failing without losing the
 * shown albums, and the news-list row that opens the list. State is shared through static fields:
 * the server, BeautyPicListDataUtil.page and its data list. Every asynchronous step is awaited
 * through waitFor.
 */
package com.raldator.bfynewslibrary.beautypic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bloodpressurerecordapplication.TestApp;
import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.beautypic.activity.BeautyPicListActivity;
import com.raldator.bfynewslibrary.beautypic.activity.ImageDetailActivity;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicListDataUtil;
import com.raldator.bfynewslibrary.example.NewsExampleActivity;
import com.raldator.bfynewslibrary.news.NewsListAdapter;
import com.raldator.bfynewslibrary.news.NewsListFragment;
import com.raldator.bfynewslibrary.news.NewsViewTest;
import com.raldator.bfynewslibrary.server.NewsServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BeautyPicListTest {

    /**
     * The same instance as NewsViewTest.server; BeautyPicViewerTest also reads its base URL to
     * strip photo paths.
     */
    static NewsServer server;

    @BeforeClass
    public static void startServer() {
        NewsViewTest.startServer();
        server = NewsViewTest.server;
    }

    @AfterClass
    public static void stopServer() {
        NewsViewTest.stopServer();
    }

    /**
     * Lets NewsViewTest.await poll the condition, then returns the condition's own current value,
     * so callers wrap it in assertTrue and a timed-out wait fails there.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        NewsViewTest.await(condition);
        return condition.getAsBoolean();
    }

    private static BeautyPicListActivity openList() throws InterruptedException {
        // Loading is asynchronous, so the activity is not usable until the adapter reports rows.
        BeautyPicListActivity activity = Robolectric.buildActivity(BeautyPicListActivity.class).setup().get();
        assertTrue(waitFor(() -> activity.rv_free_img.getAdapter().getItemCount() > 0));
        // Gives the main looper another half second before the test reads or taps the list.
        TestApp.idle(500);
        return activity;
    }

    /**
     * Reads the title from the shared static data list, which holds every appended album, rather
     * than from bound views.
     */
    private static String title(int i) {
        return BeautyPicListDataUtil.getDataList().get(i).getAlbum().getTitle();
    }

    @Test
    public void showsPageOneWithoutItsFirstThreeAndLoadMoreAppendsTheNextPages() throws Exception {
        BeautyPicListActivity activity = openList();
        RecyclerView list = activity.rv_free_img;
        // page 1 serves a001..a007, the first three are dropped
        assertEquals("森系写真 第1辑 | 海边写真 第1辑 | 校园写真 第1辑 | 复古写真 第1辑", TestApp.texts(list));
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Four more rows arrive, and the first of them, at index 4, is a011.
        refresh.autoLoadMore();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 8));
        assertEquals("晨光写真 第1辑", title(4)); // a011
        // A second of UI time separates this load-more from the next one.
        TestApp.idle(1000);
        BeautyPicListDataUtil.page = 17; // after the last page load-more starts again at page 1
        refresh.autoLoadMore();
        // The wrapped load appends again instead of replacing, so page 1's first kept album
        // reappears at index 8, after the earlier eight rows.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        assertEquals("森系写真 第1辑", title(8));
    }

    @Test
    public void tappingAnAlbumOpensTheViewerOnIt() throws Exception {
        // Child 1 is the second shown album: a004 sits at index 0, so this is a005.
        TestApp.tap(openList().rv_free_img.getChildAt(1));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a005", next.getStringExtra("img_id")); // the viewer loads its album by it
    }

    @Test
    public void failingServerEndsRefreshAndLoadMoreAsFailedAndKeepsTheAlbums() throws Exception {
        BeautyPicListActivity activity = openList();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // finishes records each refresh and load-more result as text, in order, for the assertions
        // below.
        List<String> finished = NewsViewTest.finishes(refresh);
        // The finally block switches failing back off, so later tests in the same run get normal
        // responses.
        server.setFailing(true);
        try {
            refresh.autoRefresh();
            assertTrue(waitFor(() -> finished.size() == 1));
            TestApp.idle(1000);
            refresh.autoLoadMore();
            assertTrue(waitFor(() -> finished.size() == 2));
            assertEquals("[refresh false, load-more false]", finished.toString());
            // Both failed calls leave the four albums from the first load in place.
            assertEquals(4, activity.rv_free_img.getAdapter().getItemCount());
        } finally {
            server.setFailing(false);
        }
    }

    @Test
    public void aPageWithOnlyTwoAlbumsOrWithoutStateJsonEndsLoadMoreAsFailed() throws Exception {
        // Builds a trimmed copy of the server's data file for a separate server instance.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(NewsServer.DATA_FILE))).getAsJsonObject();
        JsonArray albums = data.getAsJsonArray("albums");
        while (albums.size() > 9) albums.remove(9); // page 2: a008, a009
        // Page 3 is served with the content of /ad.html, a page that has no state JSON for the
        // list to read.
        data.getAsJsonObject("pages").add("/meinvtupian/p-3.html", data.getAsJsonObject("pages").get("/ad.html"));
        Path file = Files.createTempFile("pictures", ".json");
        Files.writeString(file, data.toString());
        NewsServer other = NewsServer.start(file.toString());
        // Set before openList so the new activity talks to the trimmed server; the finally block
        // points the property back at the shared server.
        System.setProperty("newsServer", other.baseUrl());
        try {
            BeautyPicListActivity activity = openList();
            SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            List<String> finished = NewsViewTest.finishes(refresh);
            refresh.autoLoadMore();
            assertTrue(waitFor(() -> finished.size() == 1));
            assertEquals(1, BeautyPicListDataUtil.page); // the next load-more asks for page 2 again
            TestApp.idle(1000);
            // With page at 2 the next load-more requests page 3, which is the ad page mapped
            // above.
            BeautyPicListDataUtil.page = 2;
            refresh.autoLoadMore();
            assertTrue(waitFor(() -> finished.size() == 2));
            assertEquals("[load-more false, load-more false]", finished.toString());
            // Neither failed page adds or removes rows.
            assertEquals(4, activity.rv_free_img.getAdapter().getItemCount());
        } finally {
            other.stop();
            System.setProperty("newsServer", server.baseUrl());
        }
    }

    @Test
    public void beautyPicturesRowOfTheNewsListOpensTheAlbumList() throws Exception {
        // Starts the news example, whose tab 1 holds the channel that contains the beauty-pictures
        // row.
        NewsExampleActivity example = Robolectric.buildActivity(NewsExampleActivity.class).setup().get();
        assertTrue(waitFor(() -> example.newsView.newsTabAdapter != null));
        NewsListFragment girlNews = (NewsListFragment) example.newsView.newsTabAdapter.getItem(1);
        assertEquals("美女新闻", girlNews.channelListBean.getName());
        assertTrue(waitFor(() -> girlNews.listAdapter != null && girlNews.listAdapter.getItemCount() > 0));
        NewsListAdapter adapter = girlNews.listAdapter;
        // Holders are created and bound directly for each row, so rows that were never laid out
        // are checked too.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(girlNews.recyclerview, adapter.getItemViewType(i));
            if (row instanceof NewsListAdapter.MvViewHolder) {
                adapter.bindViewHolder(row, i);
                TestApp.tap(row.itemView);
                assertEquals(BeautyPicListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
                // Stops at the first beauty-pictures row; if the loop finds none, the
                // AssertionError below fails the test.
                return;
            }
        }
        throw new AssertionError("no beauty-pictures row");
    }
}
