/*
 * Banner calls createView for each page. It inflates the more-apps item layout and has Glide load
 * the page's picture URL into iv_banner. The view is returned for the banner to show.
 */
package com.example.bloodpressurerecordapplication.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BannerBean;
import com.ms.banner.holder.BannerViewHolder;

/**
 * A more-apps banner page: the item layout with the page's picture.
 */
public class ProViewHolder implements BannerViewHolder<BannerBean> {

    @Override
    public View createView(Context context, int position, BannerBean data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_moreapp, null);
        ImageView imageView = view.findViewById(R.id.iv_banner);
        // Glide loads asynchronously, so the view is returned before the picture arrives.
        Glide.with(context).load(data.getPicUrl()).into(imageView);
        return view;
    }
}
