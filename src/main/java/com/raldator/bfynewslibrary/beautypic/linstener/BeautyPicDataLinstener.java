package com.raldator.bfynewslibrary.beautypic.linstener;

import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicDetailBean;
import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicListBean;

/**
 * Callbacks of BeautyPicDataUtil, delivered on the main thread; on failure success is false and
 * the data null.
 */
public interface BeautyPicDataLinstener {

    interface BeautyPicListCallBack {
        void onResult(boolean success, BeautyPicListBean.PhotoDataBean data);
    }

    interface BeautyPicDetailCallBack {
        void onResult(boolean success, BeautyPicDetailBean.PhotoDetailBean data);
    }
}
