/*
 * Accumulates photos for the detail pager in static state: each successful fetch either seeds
 * photoDetailBean or appends its photos to it and records its nextId, then loadData calls itself
 * with an empty id to follow that nextId. The chain goes on until the counter reaches 3, and only
 * then is ImageDetailAdapter attached or refreshed, so the pager shows several albums at once.
 * init must run first to clear old state and set the activity the adapter is built with.
 */
package com.raldator.bfynewslibrary.beautypic.util;

import androidx.viewpager2.widget.ViewPager2;

import com.raldator.bfynewslibrary.beautypic.adapter.ImageDetailAdapter;
import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicDetailBean;
import com.raldator.bfynewslibrary.beautypic.linstener.BeautyPicDataLinstener;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import java.util.ArrayList;

public class BeautyPicDetailDataUtil {


    /**
     * Context for the ImageDetailAdapter created at the end of a load chain.
     */
    public static BFYBaseActivity parent_activity;

    /**
     * Null until the first successful fetch after init; getPhotos reads it.
     */
    public static BeautyPicDetailBean.PhotoDetailBean photoDetailBean;

    public static void init(BFYBaseActivity activity) {
        photoDetailBean = null;
        parent_activity = activity;
    }


    public static void loadData(String img_id, ViewPager2 vp_img, int next_load_num) {
        // An empty id means continue from the stored album's nextId, so photoDetailBean must
        // already hold a loaded album.
        if (img_id.isEmpty()) {
            BeautyPicDataUtil.getBeautyPicDetailData(photoDetailBean.getDetail().getNextId(), new BeautyPicDataLinstener.BeautyPicDetailCallBack() {
                @Override
                public void onResult(boolean success, BeautyPicDetailBean.PhotoDetailBean detailBean) {
                    // A failed fetch ends the chain: no further load and no adapter update.
                    if (success) {
                        if (photoDetailBean == null) {
                            photoDetailBean = detailBean;
                        } else {
                            // Keeping the newest nextId makes the next empty-id call fetch the
                            // album after the one just appended.
                            photoDetailBean.getDetail().setNextId(detailBean.getDetail().getNextId());
                            photoDetailBean.getDetail().getAlbum().getPhotos().addAll(detailBean.getDetail().getAlbum().getPhotos());
                        }
                        // Started at 0, the chain fetches the given album and three following ones
                        // (counters 0, 1, 2, 3) before touching the pager.
                        if (next_load_num < 3) {
                            loadData("", vp_img, next_load_num + 1);
                        } else {
                            // An existing adapter just reloads from getPhotos; the first chain
                            // creates it instead.
                            if (vp_img.getAdapter() != null) {
                                vp_img.getAdapter().notifyDataSetChanged();
                            } else {
                                vp_img.setAdapter(new ImageDetailAdapter(parent_activity));
                            }
                        }
                    }
                }
            });
        } else {
            BeautyPicDataUtil.getBeautyPicDetailData(img_id, new BeautyPicDataLinstener.BeautyPicDetailCallBack() {
                @Override
                public void onResult(boolean success, BeautyPicDetailBean.PhotoDetailBean detailBean) {
                    if (success) {
                        if (photoDetailBean == null) {
                            photoDetailBean = detailBean;
                        } else {
                            photoDetailBean.getDetail().setNextId(detailBean.getDetail().getNextId());
                            photoDetailBean.getDetail().getAlbum().getPhotos().addAll(detailBean.getDetail().getAlbum().getPhotos());
                        }
                        if (next_load_num < 3) {
                            loadData("", vp_img, next_load_num + 1);
                        } else {
                            if (vp_img.getAdapter() != null) {
                                vp_img.getAdapter().notifyDataSetChanged();
                            } else {
                                vp_img.setAdapter(new ImageDetailAdapter(parent_activity));
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds a fresh URL list on each call; it is empty before any album is loaded.
     */
    public static ArrayList<String> getPhotos() {
        ArrayList<String> urls = new ArrayList<String>();
        if (photoDetailBean == null)
            return urls;
        for (BeautyPicDetailBean.PhotosBean photo : photoDetailBean.getDetail().getAlbum().getPhotos()) {
            urls.add(photo.getUrl());
        }
        return urls;
    }

}
