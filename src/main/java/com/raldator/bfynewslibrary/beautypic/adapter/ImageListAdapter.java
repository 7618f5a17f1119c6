/*
 * Shows the scraped album list as cover-and-title rows and wires a SmartRefreshLayout to
 * BeautyPicListDataUtil. The constructor starts the first load and registers pull-to-refresh and
 * load-more handlers; each load fills the static list in BeautyPicListDataUtil and calls
 * notifyDataSetChanged on this adapter. Binding reads row data from that same list, and tapping a
 * row opens ImageDetailActivity with the album's content id. BeautyPicListDataUtil.initData must
 * have run before this adapter is counted, since getItemCount reads that list's size.
 */
package com.raldator.bfynewslibrary.beautypic.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.beautypic.activity.ImageDetailActivity;
import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicListBean;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicListDataUtil;
import com.raldator.bfynewslibrary.beautypic.util.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ImageListAdapter extends RecyclerView.Adapter {

    public AppCompatActivity parent_activity;

    public ImageListAdapter(AppCompatActivity activity, SmartRefreshLayout mRefreshLayout) {
        parent_activity = activity;

        // The first load passes no refresh layout, so no animation is finished when it returns; it
        // resets paging to page 1 and replaces the list on success.
        BeautyPicListDataUtil.loadData(false, this, null);

        mRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        mRefreshLayout.setReboundDuration(300);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads from page 1 and replaces the list; the layout is passed so its
                // refresh animation is finished with the result.
                BeautyPicListDataUtil.loadData(false, ImageListAdapter.this, mRefreshLayout);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page and appends; BeautyPicListDataUtil wraps past page
                // 17 back to 1.
                BeautyPicListDataUtil.loadData(true, ImageListAdapter.this, mRefreshLayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return BeautyPicListDataUtil.getDataList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomViewHolder viewHolder = (CustomViewHolder) holder;

        RequestOptions requestOptions = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestOptions options = requestOptions.transform(new GlideRoundTransform(8));
        // The cover comes from album.cover314.url through the same rounded, high-priority options
        // as the detail pages.
        Glide.with(parent_activity).load(BeautyPicListDataUtil.getDataList().get(position).getAlbum().getCover314().getUrl()).apply(options).into(viewHolder.iv_home_new_icon);
        viewHolder.tv_title.setText(BeautyPicListDataUtil.getDataList().get(position).getAlbum().getTitle());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(parent_activity, ImageDetailActivity.class);
                // The album's contentId, not its id, is sent to ImageDetailActivity under the
                // "img_id" key.
                intent.putExtra("img_id", BeautyPicListDataUtil.getDataList().get(position).getAlbum().getContentId());
                parent_activity.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CustomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false));
    }


    public static class CustomViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_home_new_icon;
        public TextView tv_title;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_home_new_icon = itemView.findViewById(R.id.iv_home_new_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

}
