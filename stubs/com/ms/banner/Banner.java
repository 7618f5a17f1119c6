/*
 * Stand-in for the Banner library's view (com.ms.banner.Banner).
 * A small working replacement written for this project: a FrameLayout holding an androidx
 * ViewPager whose pages the holder builds; no auto-scroll and no indicator.
 */
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.List;

public class Banner extends FrameLayout {

    /** A tap on a page, with that page's item and position. */
    public interface OnBannerClickListener {
        void onBannerClick(Object data, int position);
    }

    private final ViewPager pager;
    private List<?> pages;
    private BannerViewHolder<Object> holder;
    private OnBannerClickListener clickListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        this.pages = pages;
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    /** The app only asks for style 0, a banner without indicator, which is all this stand-in draws. */
    public Banner setBannerStyle(int style) {
        return this;
    }

    /** Builds the pages through the holder and shows them. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object data = pages.get(position);
                View page = holder.createView(getContext(), position, data);
                page.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onBannerClick(data, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return this;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }
}
