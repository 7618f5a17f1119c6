/*
 * Stand-in for the Banner library's page factory (com.ms.banner.holder.BannerViewHolder).
 * A small working replacement written for this project.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    /** Builds the page view for one item. */
    View createView(Context context, int position, T data);
}
