/*
 * Fetches list and detail pages over HTTP with Jsoup, lifts the JSON assigned to
 * window.__INITIAL_STATE__ out of each page's HTML, and parses it with Gson. Each call runs on its
 * own new thread and posts exactly one result to the main looper, so callbacks may touch views and
 * adapters directly. The two methods share the same fetch-and-extract steps and differ in the page
 * address, the bean type and how success is judged.
 */
package com.raldator.bfynewslibrary.beautypic.util;

import android.os.Handler;
import android.os.Looper;

import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicDetailBean;
import com.raldator.bfynewslibrary.beautypic.bean.BeautyPicListBean;
import com.raldator.bfynewslibrary.beautypic.linstener.BeautyPicDataLinstener;
import com.google.gson.Gson;

import java.io.IOException;

import com.raldator.bfynewslibrary.request.htto_config.RxService;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class BeautyPicDataUtil {


    public static void getBeautyPicListData(int page, BeautyPicDataLinstener.BeautyPicListCallBack callBack) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The page number is spliced into the address, and the result goes through
                    // RxService.withServer before Jsoup connects.
                    Connection connect = Jsoup.connect(RxService.withServer("https://m.ugirl.com/meinvtupian/p-" + page + ".html"));
                    // 0 removes Jsoup's body size limit, so large pages are read in full and the
                    // embedded JSON is not cut off.
                    connect.maxBodySize(0);
                    // Connecting and reading time out after 5000 ms, which reaches the catch below
                    // as an IOException.
                    connect.timeout(5 * 1000);
                    // toString on the Document returns the whole parsed page as HTML text.
                    String content = connect.get().toString();
                    // Takes the text after the marker up to the next closing script tag: for
                    // "...window.__INITIAL_STATE__={"a":1}</script>..." the data is {"a":1}. A
                    // page without the marker has no index 1 and throws
                    // ArrayIndexOutOfBoundsException, caught below as a RuntimeException.
                    String data = content.split("window.__INITIAL_STATE__=")[1].split("</script>")[0];
                    // Gson's JsonSyntaxException is unchecked, so malformed JSON also ends in the
                    // catch.
                    BeautyPicListBean beautyPicListBean = new Gson().fromJson(data, BeautyPicListBean.class);

                    if (callBack != null) {
                        // Trimming and the success decision happen on the main thread, after
                        // posting.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A page with nothing left after the drop below is reported as
                                // failure with null data, so callers must check success before
                                // reading the data.
                                if (beautyPicListBean.getPhotoData().getList().size() > 3) {
                                    // the first three entries of each page are dropped
                                    beautyPicListBean.getPhotoData().getList().remove(0);
                                    beautyPicListBean.getPhotoData().getList().remove(0);
                                    beautyPicListBean.getPhotoData().getList().remove(0);
                                    callBack.onResult(true, beautyPicListBean.getPhotoData());
                                } else {
                                    callBack.onResult(false, null);
                                }
                            }
                        });
                    }
                } catch (IOException | RuntimeException e) {
                    if (callBack != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure, or a page without readable state JSON, is
                                // also delivered on the main thread, as false with null data.
                                callBack.onResult(false, null);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    public static void getBeautyPicDetailData(String img_id, BeautyPicDataLinstener.BeautyPicDetailCallBack callBack) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Here the album id, not a page number, fills the address.
                    Connection connect = Jsoup.connect(RxService.withServer("https://m.ugirl.com/meinvtupian/" + img_id + ".html"));
                    connect.maxBodySize(0);
                    connect.timeout(5 * 1000);
                    String content = connect.get().toString();
                    String data = content.split("window.__INITIAL_STATE__=")[1].split("</script>")[0];
                    BeautyPicDetailBean beautyPicDetailBean = new Gson().fromJson(data, BeautyPicDetailBean.class);

                    if (callBack != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Success means the album holds at least one photo; with none, the
                                // caller gets false and null even though the page parsed.
                                callBack.onResult(beautyPicDetailBean.getPhotoDetail().getDetail().getAlbum().getPhotos().size() > 0, beautyPicDetailBean.getPhotoDetail().getDetail().getAlbum().getPhotos().size() > 0 ? beautyPicDetailBean.getPhotoDetail() : null);
                            }
                        });
                    }
                } catch (IOException | RuntimeException e) {
                    if (callBack != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onResult(false, null);
                            }
                        });
                    }
                }
            }
        }).start();
    }
}
