package com.raldator.bfynewslibrary.request;

import com.raldator.bfynewslibrary.request.htto_config.BaseEntity;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Calls of the news API (createApi) and of the config API (createBfyApi).
 */
public interface APIFunction {

    /** Channel list. */
    @GET("109-34")
    Observable<NewsCateBean> getNewsCate();

    /** One page of news of a channel: channelId, needAllList, needContent, needHtml, maxResult, page. */
    @GET("109-35")
    Observable<NewsListBean> getNewList(@QueryMap HashMap<String, Object> params);

    /** A config value by its key; data is the value as a string. */
    @GET("rest/comm/v1/getParam")
    Observable<BaseEntity<String>> getBfyAd(@QueryMap HashMap<String, Object> params);
}
