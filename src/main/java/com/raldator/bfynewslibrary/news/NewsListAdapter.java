/*
 * Feeds a RecyclerView of news items in four layouts: a promotional banner held at position 1 of
 * the 美女新闻 channel, third-party ad slots, a two-picture gallery entry, and ordinary articles with
 * zero, one or three images. Because getItemViewType returns the position itself,
 * onCreateViewHolder uses viewType as a list index to pick the holder, and onBindViewHolder
 * repeats the same tests to cast it. updateData fills or extends the list, and each click handler
 * passes the shared isFastClick gate before starting an activity or permission request.
 */
package com.raldator.bfynewslibrary.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.ad.NewAdUtil;
import com.raldator.bfynewslibrary.beautypic.activity.BeautyPicListActivity;
import com.raldator.bfynewslibrary.beautypic.util.GlideRoundTransform;
import com.raldator.bfynewslibrary.request.NewsDetailBean;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    public AppCompatActivity parent_activity;
    /**
     * Null until the first updateData; getItemCount reports 0 until then.
     */
    public ArrayList<NewsDetailBean> newsDetailBeans;
    /**
     * Starts empty so the channel-name equals checks have a receiver before setChannelName is
     * called.
     */
    public String channelName = "";
    /**
     * Static, so the 500 ms click guard is shared by every adapter instance and every row.
     */
    public static long lastClickTime;

    public NewsListAdapter(AppCompatActivity parent_activity) {
        this.parent_activity = parent_activity;
    }

    /**
     * Reports a click as too fast when it comes less than 500 ms after the last accepted one;
     * rejected clicks leave the mark unchanged. With an accepted click at 1000 ms, a click at 1300
     * ms returns true, and one at 1600 ms returns false and moves the mark to 1600. Synchronized
     * on the class, so concurrent callers share one mark.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag;
        if (time - lastClickTime < 500) {
            flag = true;
        } else {
            lastClickTime = time;
            flag = false;
        }
        return flag;
    }


    /**
     * On a first load the list is replaced by a copy and the adapter is attached, which binds from
     * scratch; later calls append to the existing list, creating it if needed, and refresh all
     * rows. Items are appended as given with no duplicate check, and a null list makes addAll
     * throw.
     */
    public void updateData(RecyclerView recyclerView, ArrayList<NewsDetailBean> newsDetailBeans, boolean isFirst) {
        if (isFirst) {
            this.newsDetailBeans = new ArrayList<>();
            this.newsDetailBeans.addAll(newsDetailBeans);
            recyclerView.setAdapter(this);
        } else {
            if (this.newsDetailBeans == null) {
                this.newsDetailBeans = new ArrayList<>();
            }
            this.newsDetailBeans.addAll(newsDetailBeans);
            notifyDataSetChanged();
        }
    }

    /**
     * 按参数分别显示无图、单图、三图布局
     */
    private void setShowView(CustomViewHolder customViewHolder, boolean type_no_image, boolean type_one_image, boolean type_three_image) {
        //noImage
        customViewHolder.cl_type_no_image.setVisibility(type_no_image ? View.VISIBLE : View.GONE);
        //oneImage
        customViewHolder.cl_type_one_image.setVisibility(type_one_image ? View.VISIBLE : View.GONE);
        //threeImage
        customViewHolder.cl_type_three_image.setVisibility(type_three_image ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return newsDetailBeans == null ? 0 : newsDetailBeans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Position 1 of the 美女新闻 channel becomes the banner unless the banner's ad type is "-1";
        // the item stored at that index is then not shown.
        if (viewType == 1 && channelName.equals("美女新闻") && !BFYNewsView.bfyAdBean.getAdType().equals("-1")) {
            return new BfyAdViewHolder(LayoutInflater.from(parent_activity).inflate(R.layout.item_bfy_ad, parent, false));
        }
        NewsDetailBean item = newsDetailBeans.get(viewType);
        // Third-party ads are tested first, then ad type 2 for the gallery entry; anything else is
        // an article.
        if (item.getAd()) {
            return new AdViewHolder(LayoutInflater.from(parent_activity).inflate(R.layout.item_news_ad, parent, false));
        } else if (item.getAdType() == 2) {
            return new MvViewHolder(LayoutInflater.from(parent_activity).inflate(R.layout.item_news_mv, parent, false));
        } else {
            return new CustomViewHolder(LayoutInflater.from(parent_activity).inflate(R.layout.item_news_list, parent, false));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same test as onCreateViewHolder, so the cast below matches the holder created for this
        // position.
        if (position == 1 && channelName.equals("美女新闻") && !BFYNewsView.bfyAdBean.getAdType().equals("-1")) {
            BfyAdViewHolder bfyAdViewHolder = (BfyAdViewHolder) holder;
            // Applies the banner's ratio string, a ConstraintLayout value such as "16:9", so the
            // image height follows its width.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bfyAdViewHolder.iv_img.getLayoutParams();
            layoutParams.dimensionRatio = BFYNewsView.bfyAdBean.getImgRatio();
            bfyAdViewHolder.iv_img.setLayoutParams(layoutParams);

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(parent_activity)
                    .load(BFYNewsView.bfyAdBean.getImgUrl())
                    .apply(options)
                    .into(bfyAdViewHolder.iv_img);

            // The handler reads BFYNewsView.bfyAdBean when clicked, not when bound.
            holder.itemView.setOnClickListener(view -> {
                if (isFastClick())
                    return;
                // Ad type "0" first requests storage permissions, and
                // BFYNewsView.downloadAndInstallApk runs only when all are granted; any other type
                // opens the banner URL and title in BFYNewsWebActivity.
                if (BFYNewsView.bfyAdBean.getAdType().equals("0")) {
                    XXPermissions.with(BFYNewsView.bfyBaseActivity)
                            .permission(BFYNewsView.storage_permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        BFYNewsView.downloadAndInstallApk();
                                    } else {
                                        ToastUtils.showLong(R.string.storage_permissions);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent denial sets BFYNewsView.permission to 0 and
                                    // opens the permission settings screen through XXPermissions;
                                    // a plain denial only shows a toast.
                                    if (never) {
                                        BFYNewsView.permission = 0;
                                        XXPermissions.startPermissionActivity(BFYNewsView.bfyBaseActivity, permissions);
                                    } else {
                                        ToastUtils.showLong(R.string.storage_permissions);
                                    }
                                }
                            });
                } else {
                    Intent intent = new Intent(BFYNewsView.bfyBaseActivity, BFYNewsWebActivity.class);
                    intent.putExtra("url", BFYNewsView.bfyAdBean.getUrl());
                    intent.putExtra("title", BFYNewsView.bfyAdBean.getTitle());
                    BFYNewsView.bfyBaseActivity.startActivity(intent);
                }
            });
        } else {
            NewsDetailBean newsDetailBean = newsDetailBeans.get(position);
            if (newsDetailBean.getAd()) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // The ad view is added only while the container is empty, so rebinding the same
                // holder does not attach a second copy or bind listeners again.
                if (adViewHolder.container.getChildCount() <= 0) {
                    // Type 0 lets NewAdUtil fill the container; type 1 adds the item's own ad view
                    // and renders it; other types leave the slot empty.
                    if (newsDetailBean.getAdType() == 0) {
                        NewAdUtil.bindAdListener(parent_activity, newsDetailBean.getTtad(), adViewHolder.container);
                    } else if (newsDetailBean.getAdType() == 1) {
                        adViewHolder.container.addView(newsDetailBean.getQqad());
                        newsDetailBean.getQqad().render();
                    }
                }
            } else if (newsDetailBean.getAdType() == 2) {
                MvViewHolder mvViewHolder = (MvViewHolder) holder;
                // One options object, with 8 passed to GlideRoundTransform, serves both pictures.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideRoundTransform(8));
                Glide.with(parent_activity)
                        .load(newsDetailBean.getMv_img1())
                        .apply(options)
                        .into(mvViewHolder.iv_img1);
                Glide.with(parent_activity)
                        .load(newsDetailBean.getMv_img2())
                        .apply(options)
                        .into(mvViewHolder.iv_img2);
                mvViewHolder.tv_title1.setText(newsDetailBean.getMv_title1());
                mvViewHolder.tv_title2.setText(newsDetailBean.getMv_title2());
                holder.itemView.setOnClickListener(view -> {
                    if (isFastClick())
                        return;
                    // Opens the picture list with no extras, so each gallery entry leads to the
                    // same screen.
                    Intent intent = new Intent(parent_activity, BeautyPicListActivity.class);
                    parent_activity.startActivity(intent);
                });
            } else {
                CustomViewHolder customViewHolder = (CustomViewHolder) holder;
                customViewHolder.tv_source.setText(newsDetailBean.getSource());
                // No pictures shows the text-only block; one or two URLs show the single-image
                // block with only the first; three or more show the first three. For example, two
                // URLs pick the single-image layout and drop the second. With havePic true the
                // list must hold at least one entry, since index 0 is read.
                if (!newsDetailBean.isHavePic()) {
                    setShowView(customViewHolder, true, false, false);
                    customViewHolder.tv_no_image_title.setText(newsDetailBean.getTitle());
                } else {
                    if (newsDetailBean.getImageurls().size() < 3) {
                        setShowView(customViewHolder, false, true, false);
                        customViewHolder.tv_one_image_title.setText(newsDetailBean.getTitle());
                        Glide.with(parent_activity)
                                .load(newsDetailBean.getImageurls().get(0).getUrl())
                                .into(customViewHolder.iv_one_image);
                    } else {
                        setShowView(customViewHolder, false, false, true);
                        customViewHolder.tv_three_image_title.setText(newsDetailBean.getTitle());
                        Glide.with(parent_activity)
                                .load(newsDetailBean.getImageurls().get(0).getUrl())
                                .into(customViewHolder.iv_three_image_first);
                        Glide.with(parent_activity)
                                .load(newsDetailBean.getImageurls().get(1).getUrl())
                                .into(customViewHolder.iv_three_image_second);
                        Glide.with(parent_activity)
                                .load(newsDetailBean.getImageurls().get(2).getUrl())
                                .into(customViewHolder.iv_three_image_three);
                    }
                }
                holder.itemView.setOnClickListener(view -> {
                    if (isFastClick())
                        return;
                    // The detail screen gets the HTML body, the title, a subtitle built as source,
                    // two spaces, then publish date, and the channel id.
                    Intent intent = new Intent(parent_activity, BFYNewDetailActivity.class);
                    intent.putExtra("htmlContent", newsDetailBean.getHtml());
                    intent.putExtra("title", newsDetailBean.getTitle());
                    intent.putExtra("desc", newsDetailBean.getSource() + "  " + newsDetailBean.getPubDate());
                    intent.putExtra("channel", newsDetailBean.getChannelId());
                    parent_activity.startActivity(intent);
                });
            }
        }
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Holds all three article layouts at once; each bind passes setShowView exactly one true flag,
     * so one block is visible.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout cl_type_no_image;
        public ConstraintLayout cl_type_one_image;
        public ConstraintLayout cl_type_three_image;
        public TextView tv_source;
        public TextView tv_no_image_title;
        public TextView tv_one_image_title;
        public ImageView iv_one_image;
        public TextView tv_three_image_title;
        public ImageView iv_three_image_first;
        public ImageView iv_three_image_second;
        public ImageView iv_three_image_three;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_type_no_image = itemView.findViewById(R.id.cl_type_no_image);
            cl_type_one_image = itemView.findViewById(R.id.cl_type_one_image);
            cl_type_three_image = itemView.findViewById(R.id.cl_type_three_image);
            tv_source = itemView.findViewById(R.id.tv_source);
            tv_no_image_title = itemView.findViewById(R.id.tv_no_image_title);
            tv_one_image_title = itemView.findViewById(R.id.tv_one_image_title);
            iv_one_image = itemView.findViewById(R.id.iv_one_image);
            tv_three_image_title = itemView.findViewById(R.id.tv_three_image_title);
            iv_three_image_first = itemView.findViewById(R.id.iv_three_image_first);
            iv_three_image_second = itemView.findViewById(R.id.iv_three_image_second);
            iv_three_image_three = itemView.findViewById(R.id.iv_three_image_three);
        }
    }

    /**
     * Wraps the frame an ad view is attached to; its child count tells onBindViewHolder whether
     * the slot is already filled.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
        }
    }

    /**
     * Two picture-and-title pairs for the gallery entry.
     */
    public static class MvViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img1;
        public TextView tv_title1;
        public ImageView iv_img2;
        public TextView tv_title2;

        public MvViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img1 = itemView.findViewById(R.id.iv_img1);
            iv_img2 = itemView.findViewById(R.id.iv_img2);
            tv_title1 = itemView.findViewById(R.id.tv_title1);
            tv_title2 = itemView.findViewById(R.id.tv_title2);

        }
    }

    /**
     * Holds only the banner image; its ratio and picture come from BFYNewsView.bfyAdBean at bind
     * time.
     */
    public static class BfyAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;

        public BfyAdViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }


}
