/*
 * A scroll container that scrolls normally until an embedded BFYNewsView reaches its top edge,
 * then pins itself there and stops handling touches so they reach the news view. On attach it
 * checks that its one child is a LinearLayout holding a BFYNewsView. A one-shot pre-draw listener
 * then sizes that view to the container's height. onScrollChanged detects the pin point and fires
 * the callback. scrollToPosition undoes the pin and scrolls back to the top.
 */
package com.raldator.bfynewslibrary.news;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class BFYNewsScrollView extends NestedScrollView {
    /**
     * Log tag shared by every message this class writes.
     */
    public static String TAG = "raldator";
    /**
     * True means the news view is pinned and this container ignores touches; false lets the
     * container scroll.
     */
    public boolean isViewPageScroll = true;
    /**
     * Guards the pre-draw setup so fixScroll runs once per attach; reset in onAttachedToWindow so
     * a re-attached view is sized again.
     */
    public boolean isFix = false;
    /**
     * Set only by fixScroll; while null, touch and scroll handling fall back to plain
     * NestedScrollView behaviour.
     */
    public BFYNewsView bfyNewsView;
    /**
     * Last Y offset of the news view inside the content, refreshed on every scroll change and used
     * as the pin position.
     */
    public float bfy_news_view_y;
    /**
     * Optional listener notified when the container reaches the pin point; may stay null.
     */
    public ScrollCallback scrollCallback;
    /**
     * The only constructor, so instances come from layout inflation or code that supplies
     * attributes, which may be null.
     */
    public BFYNewsScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isFix = false;

        // Each structural check below logs a message and returns without registering the listener,
        // so bfyNewsView stays null and the container behaves as an ordinary scroll view.
        if (getChildCount() <= 0) {
            Log.i(TAG, "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "");
            return;
        }

        if (getChildCount() > 1) {
            Log.i(TAG, "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "***************滑动视图只能有一个LinearLayout布局***************\n" +
                    "");
            return;
        }

        if (!(getChildAt(0) instanceof LinearLayout)) {
            Log.i(TAG, "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "***************滑动视图必须添加LinearLayout布局***************\n" +
                    "");
            return;
        }
        LinearLayout layout = (LinearLayout) getChildAt(0);

        if (layout.getChildCount() <= 0) {
            Log.i(TAG, "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "");
            return;
        }
        boolean isOk = false;

        // Only the first BFYNewsView among the LinearLayout's direct children is used; the loop
        // breaks after registering for it.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof BFYNewsView) {
                isOk = true;
                // Copied into an effectively final local so the listener can re-fetch the child by
                // index when drawing happens.
                int finalI = i;
                // Size the news view once the layout has been measured
                getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Measured heights are only known by the first pre-draw pass, which is why
                        // sizing waits for it; returning true lets that frame draw as usual.
                        if (!isFix) {
                            isFix = true;
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            fixScroll((BFYNewsView) layout.getChildAt(finalI));
                        }
                        return true;
                    }
                });
                break;
            }
        }

        if (!isOk) {
            Log.i(TAG, "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "***************BFYNewsView必须添加在linearLayout布局里***************\n" +
                    "");
        }
    }

    private void fixScroll(BFYNewsView bfyNewsView) {
        this.bfyNewsView = bfyNewsView;
        // The news view fills the whole viewport height
        ViewGroup.LayoutParams layoutParams = bfyNewsView.getLayoutParams();
        // Gives the news view exactly one viewport of height, e.g. a container measured at 1800 px
        // makes the news view 1800 px tall, so pinned at its top it fills the screen.
        layoutParams.height = this.getMeasuredHeight();
        bfyNewsView.setLayoutParams(layoutParams);
        // If content sits above the news view (Y of 600, say), the container must first scroll
        // that content away, so pinning is switched off; at Y of 0 it stays pinned from the start.
        if (bfyNewsView.getY() > 0) {
            isViewPageScroll = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A GONE news view means ordinary scrolling. Otherwise the container consumes and
        // intercepts touches only while not pinned, leaving them to the news view. Before the
        // news view is found, the container scrolls as usual.
        if (bfyNewsView == null || bfyNewsView.getVisibility() == GONE) {
            return super.onTouchEvent(ev);
        } else {
            // The short-circuit matters: while pinned, super is never called, so this view neither
            // consumes the gesture nor updates its own drag state.
            return (!isViewPageScroll && super.onTouchEvent(ev));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (bfyNewsView == null || bfyNewsView.getVisibility() == GONE) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return (!isViewPageScroll && super.onInterceptTouchEvent(ev));
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.i(TAG, "onScrollChanged: ");
        if (bfyNewsView == null) return;
        // Read on every change rather than cached once, so layout changes above the news view move
        // the pin point too.
        bfy_news_view_y = bfyNewsView.getY();
        if (bfyNewsView.getVisibility() != GONE) {
            // Example: news view at Y 600; when scrollY reaches 600 or beyond, the callback fires
            // once and pinning starts, since the flag then blocks this branch.
            if (!isViewPageScroll && getScrollY() >= bfy_news_view_y) {
                if (scrollCallback != null) {
                    scrollCallback.tabScrollTopEnd();
                }
                isViewPageScroll = true;
            }

            if (isViewPageScroll) {
                // Snaps back to the pin point, e.g. a fling landing at 640 is pulled to 600; the
                // resulting second onScrollChanged only repeats the scrollTo at the same value.
                this.scrollTo(0, (int) bfy_news_view_y);
            }
        }
    }

    /**
     * Unpins first so the smooth scroll's own scroll changes are not snapped back; bfyNewsView
     * must already be set or the gotoTop call fails with a null reference.
     */
    public void scrollToPosition(int duration) {
        isViewPageScroll = false;
        this.bfyNewsView.gotoTop();
        this.smoothScrollTo(0, 0, duration);
        isViewPageScroll = false;
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    /**
     * Implemented by callers that need to react when the news view has reached the top of the
     * container.
     */
    public interface ScrollCallback {
        void tabScrollTopEnd();
    }
}
