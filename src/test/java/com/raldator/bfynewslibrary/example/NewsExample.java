/*
 * A runnable printout rather than a check of exact content. It starts its own NewsServer and
 * builds NewsExampleActivity against it, then pumps the main looper until the first news tab has
 * rows or 20 seconds pass. It prints the tab titles and up to six rows, each labelled by holder
 * type and visible texts. The only assertion is that some tab text appeared. Recursive helpers
 * walk the view tree depth-first to find views and collect texts.
 */
package com.raldator.bfynewslibrary.example;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldator.bfynewslibrary.news.BFYNewsView;
import com.raldator.bfynewslibrary.news.NewsListAdapter;
import com.raldator.bfynewslibrary.news.NewsListFragment;
import com.raldator.bfynewslibrary.news.NewsTabAdapter;
import com.raldator.bfynewslibrary.server.NewsServer;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the news example under Robolectric against the stand-in news server:
 * mvn -q test -Dnews -Dtest=NewsExample. Prints the tab titles and the first rows of the first news tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsExample {

    @Test
    public void run() throws Exception {
        // A separate server from the one NewsViewTest shares; the property is set before the
        // activity is built so the activity reads it.
        NewsServer server = NewsServer.start();
        System.setProperty("newsServer", server.baseUrl());
        try {
            NewsExampleActivity activity = Robolectric.buildActivity(NewsExampleActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            // The requests run on worker threads and post back to the main looper: run it until the
            // first news tab has rows, or 20 s have passed.
            long end = System.currentTimeMillis() + 20_000;
            // idleFor runs tasks posted to the main looper, while Thread.sleep gives the worker
            // threads real time to answer.
            while (System.currentTimeMillis() < end && firstNewsRows(root) == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // Runs another half second of posted work after rows appear, before anything is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            List<String> tabs = new ArrayList<>();
            MagicIndicator indicator = find(root, MagicIndicator.class);
            // If no MagicIndicator is found, tabs stays empty and the final assertion fails.
            if (indicator != null) texts(indicator, tabs);
            System.out.println("Tabs: " + String.join(" | ", tabs));

            NewsListFragment fragment = firstNewsFragment(root);
            if (fragment != null && fragment.listAdapter != null) {
                NewsListAdapter adapter = fragment.listAdapter;
                System.out.println("First news tab (" + fragment.channelListBean.getName() + "), "
                        + adapter.getItemCount() + " rows:");
                // Prints at most six rows, or fewer if the adapter has fewer.
                for (int i = 0; i < Math.min(6, adapter.getItemCount()); i++) {
                    System.out.println("  " + i + ". " + describe(adapter, fragment.recyclerview, i));
                }
            } else {
                System.out.println("First news tab: no rows");
            }
            // Asserted after printing, so the output still appears when the check fails.
            assertFalse("no tabs shown", tabs.isEmpty());
        } finally {
            server.stop();
            // The property is cleared, not restored, once the run ends.
            System.clearProperty("newsServer");
        }
    }

    /** Binds row i as the list would and tells its layout and visible texts. */
    private static String describe(NewsListAdapter adapter, RecyclerView parent, int i) {
        // Creates a holder for the row's view type and binds it without attaching it to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        String kind;
        if (holder instanceof NewsListAdapter.CustomViewHolder) {
            NewsListAdapter.CustomViewHolder row = (NewsListAdapter.CustomViewHolder) holder;
            // Three images is tested before one image; when neither layout is visible the row
            // counts as having no image.
            kind = row.cl_type_three_image.getVisibility() == View.VISIBLE ? "three images"
                    : row.cl_type_one_image.getVisibility() == View.VISIBLE ? "one image" : "no image";
        } else if (holder instanceof NewsListAdapter.BfyAdViewHolder) {
            kind = "custom ad " + BFYNewsView.bfyAdBean.getImgUrl();
        } else if (holder instanceof NewsListAdapter.MvViewHolder) {
            kind = "beauty pictures";
        } else {
            // Any holder type not matched above is labelled a feed ad.
            kind = "feed ad";
        }
        List<String> texts = new ArrayList<>();
        texts(holder.itemView, texts);
        return "[" + kind + "] " + String.join(" | ", texts);
    }

    private static int firstNewsRows(View root) {
        NewsListFragment fragment = firstNewsFragment(root);
        // Returns 0 while the fragment or its adapter is missing, which keeps the waiting loop in
        // run going.
        return fragment == null || fragment.listAdapter == null ? 0 : fragment.listAdapter.getItemCount();
    }

    private static NewsListFragment firstNewsFragment(View root) {
        ViewPager pager = find(root, ViewPager.class);
        if (pager == null || !(pager.getAdapter() instanceof NewsTabAdapter)) return null;
        NewsTabAdapter tabs = (NewsTabAdapter) pager.getAdapter();
        // Returns the first NewsListFragment in tab order, skipping tabs of other fragment types.
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof NewsListFragment) return (NewsListFragment) tabs.getItem(i);
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is checked before its children, and the first match
        // wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Texts of the visible, non-empty TextViews under view, in tree order. */
    private static void texts(View view, List<String> out) {
        // A view that is not visible is skipped with its whole subtree, so hidden texts never
        // reach out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
