/*
 * Keeps the static page counter and merged album list behind the list screen. loadData picks the
 * page, fetches it through BeautyPicDataUtil, then either replaces (refresh) or extends
 * (load-more) dataList, notifies the adapter and finishes the matching refresh-layout animation.
 * initData must run before any load-more or item count, since it creates the list.
 */
package com.raldator.bfynewslibrary.beautypic.util;

import com.raldator.bfynewslibrary.beautypic.adapter.ImageListAdapter;
import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicListBean;
import com.raldator.bfynewslibrary.beautypic.linstener.BeautyPicDataLinstener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class BeautyPicListDataUtil {

    public static int page;

    public static ArrayList<BeautyPicListBean.PhotoDataBean.ListBean> dataList;


    public static void initData() {
        page = 1;
        dataList = new ArrayList<BeautyPicListBean.PhotoDataBean.ListBean>();
    }

    public static void loadData(boolean is_load_more, ImageListAdapter adapter, SmartRefreshLayout mRefreshLayout) {
        if (is_load_more) {
            // Pages cycle through 1 to 17: a load-more from page 17 requests page 1 next.
            page++;
            if (page > 17)
                page = 1;
        } else {
            page = 1;
        }

        BeautyPicDataUtil.getBeautyPicListData(page, new BeautyPicDataLinstener.BeautyPicListCallBack() {
            @Override
            public void onResult(boolean success, BeautyPicListBean.PhotoDataBean photoDataBean) {
                if (success) {
                    if (!is_load_more) {
                        // A new list is swapped in only after success, so a failed refresh leaves
                        // the old rows on screen.
                        dataList = new ArrayList<>();
                    }
                    dataList.addAll(photoDataBean.getList());
                    adapter.notifyDataSetChanged();
                    // Null for the adapter's first load, which has no animation to finish.
                    if (mRefreshLayout == null)
                        return;
                    if (is_load_more) {
                        mRefreshLayout.finishLoadMore(true);
                    } else {
                        mRefreshLayout.finishRefresh(true);
                    }
                } else {
                    // A failed load-more asks for the same page next time.
                    if (is_load_more)
                        page--;
                    if (mRefreshLayout == null)
                        return;
                    if (is_load_more) {
                        mRefreshLayout.finishLoadMore(false);
                    } else {
                        mRefreshLayout.finishRefresh(false);
                    }
                }
            }
        });

    }

    public static ArrayList<BeautyPicListBean.PhotoDataBean.ListBean> getDataList() {
        return dataList;
    }


}
