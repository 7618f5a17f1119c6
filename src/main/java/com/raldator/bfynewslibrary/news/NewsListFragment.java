/*
 * Shows one news channel as a pull-to-refresh, load-more list. onViewCreated wires the
 * RecyclerView, adapter and refresh layout, and its refresh and load-more listeners set the shared
 * page counter and call uploadData, which fetches that page on an IO thread. When ads are switched
 * on, the response is held until native ads and then a picture album page arrive, and news, ads
 * and album rows are interleaved; otherwise only the news is copied. The built rows go to the
 * adapter on the UI thread with a flag telling refresh from load more, and the refresh layout is
 * told whether the request succeeded. firstLoadData starts the first refresh once, and gotoTop
 * scrolls back to the first row.
 */
package com.raldator.bfynewslibrary.news;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.ad.NewAdUtil;
import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicListBean;
import com.raldator.bfynewslibrary.beautypic.linstener.BeautyPicDataLinstener;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicDataUtil;
import com.raldator.bfynewslibrary.news.util.MyLayoutManager;
import com.raldator.bfynewslibrary.news.util.MyRecycleView;
import com.raldator.bfynewslibrary.request.APIFunction;
import com.raldator.bfynewslibrary.request.NewsCateBean;
import com.raldator.bfynewslibrary.request.NewsDetailBean;
import com.raldator.bfynewslibrary.request.NewsListBean;
import com.raldator.bfynewslibrary.request.htto_config.RxService;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.bfy.adlibrary.BFYAdMethod;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListFragment extends Fragment {
    public MyRecycleView recyclerview;
    public SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page number. It is set to 1 when the view is created and on every refresh, and
     * raised by one before each load-more request and lowered again when that request fails.
     */
    public int page;
    public NewsListAdapter listAdapter;
    /**
     * Cleared by firstLoadData only once the refresh layout exists, so a call made before the view
     * is built leaves the first load pending for a later call.
     */
    public boolean isFirstLoad = true;
    public NewAdUtil newAdUtil = new NewAdUtil();
    /**
     * Set by the two-argument constructor, or taken from the host activity in onViewCreated when
     * the empty constructor was used.
     */
    public BFYBaseActivity bfyBaseActivity;
    public NewsCateBean.ShowapiResBodyBean.ChannelListBean channelListBean;

    /**
     * Used when the system recreates the fragment; onViewCreated then rebuilds bfyBaseActivity and
     * channelListBean from the activity and the "channel" argument.
     */
    public NewsListFragment() {
    }

    public NewsListFragment(BFYBaseActivity bfyBaseActivity, NewsCateBean.ShowapiResBodyBean.ChannelListBean channelListBean) {
        this.bfyBaseActivity = bfyBaseActivity;
        this.channelListBean = channelListBean;
        // Kept in the arguments, so a fragment the system recreates gets its channel back.
        Bundle arguments = new Bundle();
        arguments.putSerializable("channel", channelListBean);
        setArguments(arguments);
    }

    /**
     * Requests the current page of this channel with at most ten items (maxResult 10) and turns
     * the response into adapter rows. isRefresh picks between finishing a refresh and finishing a
     * load more, and on a failed load more page is lowered again so the same page is asked for
     * next time.
     */
    private void uploadData(boolean isRefresh) {
        Log.i("weibo", "uploadData: " + channelListBean.getChannelId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", channelListBean.getChannelId());
        params.put("needAllList", false);
        params.put("needContent", 0);
        params.put("maxResult", 10);
        params.put("needHtml", 1);
        params.put("page", page);
        // subscribeOn moves the request to an IO thread and no observeOn follows, so the callbacks
        // run off the main thread; every view update below goes through runOnUiThread.
        RxService.createApi(APIFunction.class).getNewList(params).subscribeOn(Schedulers.io()).subscribe(new Observer<NewsListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewsListBean bean) {
                // A response that arrives after the fragment is detached is dropped without
                // touching the views.
                if (isAdded()) {
                    //判断广告开关
                    if (!BFYAdMethod.isNotInitAd() && BFYMethod.isShowAd()) {
                        newAdUtil.showNativeAd(bfyBaseActivity, BFYNewsView.ttNativeAd, BFYNewsView.txAdId, BFYNewsView.txNativeAd, 0, new NewAdUtil.GetAdCallBack() {
                            @Override
                            public void onSuccess(ArrayList<NewsDetailBean> adList) {
                                if (!isAdded())
                                    return;
                                //请求美女图集数据
                                BeautyPicDataUtil.getBeautyPicListData(page, new BeautyPicDataLinstener.BeautyPicListCallBack() {
                                    @Override
                                    public void onResult(boolean isUpDivergeTime, BeautyPicListBean.PhotoDataBean photoDataBean) {
                                        // The response list is consumed in place: items are
                                        // removed from its front as they are copied.
                                        ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> contentlist = (ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean>) bean.getShowapi_res_body().getPagebean().getContentlist();
                                        ArrayList<NewsDetailBean> newList = new ArrayList<>();
                                        //依次穿插新闻、广告和图集
                                        for (int i = 0; i < 100; i++) {
                                            if (contentlist.size() > 0) {
                                                newList.add(new NewsDetailBean(contentlist.get(0)));
                                                contentlist.remove(0);
                                            }
                                            //添加原生广告
                                            if (adList.size() > 0) {
                                                newList.add(adList.get(0));
                                                adList.remove(0);
                                            }
                                            //添加美女图集
                                            if (isUpDivergeTime) {
                                                // An album row pairs two photos, so a single
                                                // leftover photo is not shown.
                                                if (photoDataBean.getList().size() >= 2) {
                                                    newList.add(new NewsDetailBean(photoDataBean.getList().get(0).getAlbum().getCover314().getUrl(), photoDataBean.getList().get(0).getAlbum().getTitle(), photoDataBean.getList().get(1).getAlbum().getCover314().getUrl(), photoDataBean.getList().get(1).getAlbum().getTitle()));
                                                    photoDataBean.getList().remove(0);
                                                    photoDataBean.getList().remove(0);
                                                }
                                                // With albums the cap is 30 rows, without them 20;
                                                // leftover album photos alone do not keep the loop
                                                // going.
                                                if ((contentlist.size() == 0 && adList.size() == 0) || newList.size() == 30) {
                                                    break;
                                                }
                                            } else if ((contentlist.size() == 0 && adList.size() == 0) || newList.size() == 20) {
                                                break;
                                            }
                                        }
                                        bfyBaseActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isRefresh) {
                                                    listAdapter.updateData(recyclerview, newList, true);
                                                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                                                } else {
                                                    listAdapter.updateData(recyclerview, newList, false);
                                                    if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(true);
                                                }
                                            }
                                        });
                                    }
                                });
                            }

                            // If the ads fail, the whole page is treated as failed even though the
                            // news arrived.
                            @Override
                            public void onFailded() {
                                if (!isAdded())
                                    return;
                                bfyBaseActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isRefresh) {
                                            if (mRefreshLayout != null)
                                                mRefreshLayout.finishRefresh(false);
                                        } else {
                                            // Undoes the increment made by the load-more listener.
                                            page--;
                                            if (mRefreshLayout != null)
                                                mRefreshLayout.finishLoadMore(false);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Without ads the news items are copied in server order; an empty response
                        // gives an empty list, since the first pass adds nothing and then breaks.
                        ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> contentlist = (ArrayList<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean>) bean.getShowapi_res_body().getPagebean().getContentlist();
                        ArrayList<NewsDetailBean> newList = new ArrayList<>();
                        for (int i = 0; i < 100; i++) {
                            if (contentlist.size() > 0) {
                                newList.add(new NewsDetailBean(contentlist.get(0)));
                                contentlist.remove(0);
                            }
                            if (contentlist.size() == 0) {
                                break;
                            }
                        }
                        bfyBaseActivity.runOnUiThread(() -> {
                            if (isRefresh) {
                                listAdapter.updateData(recyclerview, newList, true);
                                if (mRefreshLayout != null) mRefreshLayout.finishRefresh(true);
                            } else {
                                listAdapter.updateData(recyclerview, newList, false);
                                if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error after the fragment is detached is ignored, so the refresh layout is
                // left as it is.
                if (!isAdded())
                    return;
                bfyBaseActivity.runOnUiThread(() -> {
                    if (isRefresh) {
                        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                    } else {
                        // Undoes the increment made by the load-more listener, so a retry asks for
                        // the same page.
                        page--;
                        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Starts the first refresh after a 100 ms delay, which reaches uploadData through the refresh
     * listener set in onViewCreated.
     */
    public void firstLoadData() {
        if (isFirstLoad) {
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh(100);
                isFirstLoad = false;
            }
        }
    }

    /**
     * Scrolls the list back to the first row with no offset.
     */
    public void gotoTop() {
        MyLayoutManager myLayoutManager = (MyLayoutManager) recyclerview.getLayoutManager();
        if (recyclerview.getLayoutManager() != null) {
            myLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null channel means the empty constructor was used, as on recreation by the system, so
        // both fields are rebuilt here.
        if (channelListBean == null) {
            bfyBaseActivity = (BFYBaseActivity) requireActivity();
            channelListBean = (NewsCateBean.ShowapiResBodyBean.ChannelListBean) requireArguments().getSerializable("channel");
        }
        recyclerview = view.findViewById(R.id.recyclerview);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        listAdapter = new NewsListAdapter(bfyBaseActivity);
        // A channel without a name leaves the adapter's channel name unset.
        if (channelListBean.getName() != null) {
            listAdapter.setChannelName(channelListBean.getName());
        }
        MyLayoutManager myLayoutManager = new MyLayoutManager(bfyBaseActivity);
        recyclerview.setLayoutManager(myLayoutManager);
        recyclerview.setAdapter(listAdapter);
        // The pull distance follows half of the finger travel, and the bounce back lasts 300 ms.
        mRefreshLayout.setDragRate(0.5f);
        mRefreshLayout.setReboundDuration(300);
        // page starts at 1, so the first load more asks for page 2.
        page = 1;
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts over from page 1, which also resets any pages gained by load
            // more.
            page = 1;
            uploadData(true);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so uploadData sends the next page; the failure paths lower
            // it again.
            page++;
            uploadData(false);
        });
    }
}
