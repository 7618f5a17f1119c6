/*
 * Feeds a pager with one image per page, taking every URL from
 * BeautyPicDetailDataUtil.getPhotos(). BeautyPicDetailDataUtil sets this adapter on a ViewPager2,
 * so the item count and each bound URL come from the same static album state that its loadData
 * fills.
 */
package com.raldator.bfynewslibrary.beautypic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicDetailDataUtil;
import com.raldator.bfynewslibrary.beautypic.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used only as the Glide context, so each image request follows this activity's lifecycle.
     */
    public AppCompatActivity parent_activity;

    public ImageDetailAdapter(AppCompatActivity activity) {
        parent_activity = activity;
    }

    @Override
    public int getItemCount() {
        // getPhotos() builds a new URL list on each call, so the count matches the current album
        // state; it is zero before the first successful load.
        return BeautyPicDetailDataUtil.getPhotos().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageDetailAdapter.CustomViewHolder viewHolder = (ImageDetailAdapter.CustomViewHolder) holder;

        // High priority and DiskCacheStrategy.ALL, which keeps both the downloaded source and the
        // transformed result on disk; the options are then extended with GlideRoundTransform built
        // with 8.
        RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestOptions options = requestOptions.transform(new GlideRoundTransform(8));
        Glide.with(parent_activity).load(BeautyPicDetailDataUtil.getPhotos().get(position))
                .apply(options)
                .into(viewHolder.iv_image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ImageDetailAdapter.CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_detail, parent, false));
    }


    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_image;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

}
