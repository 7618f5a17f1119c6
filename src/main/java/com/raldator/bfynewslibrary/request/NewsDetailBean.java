/*
 * Merges three kinds of list row into one type, picked by the constructor. A news row copies a
 * parsed ContentlistBean. An album row holds two image-and-title pairs. An ad row wraps one feed
 * ad from either ad SDK. The reader tells them apart with the ad flag and adType. Fields that
 * belong to the other kinds stay null or false.
 */
package com.raldator.bfynewslibrary.request;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * One row of NewsListAdapter: a news item, a beauty-picture entry (adType 2, two albums) or a
 * feed ad (ad true; adType 0 TT ad, 1 QQ ad).
 */
public class NewsDetailBean {

    /**
     * True only from the two ad constructors; the album row leaves it false.
     */
    private boolean ad;
    /**
     * 0 for a TT ad, 1 for a QQ ad, 2 for the album row. A news row also keeps the default 0, so
     * adType alone cannot tell a news row from a TT ad; read ad first.
     */
    private int adType;
    private TTNativeExpressAd ttad;
    private NativeExpressADView qqad;

    private String mv_img1;
    private String mv_title1;
    private String mv_img2;
    private String mv_title2;

    private String title;
    private String source;
    private String pubDate;
    private String channelId;
    private boolean havePic;
    private String html;
    private List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean.ImageurlsBean> imageurls;

    /**
     * The fields are copied by reference; imageurls is the same list object that content holds.
     */
    public NewsDetailBean(NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean content) {
        title = content.getTitle();
        source = content.getSource();
        pubDate = content.getPubDate();
        channelId = content.getChannelId();
        havePic = content.isHavePic();
        html = content.getHtml();
        imageurls = content.getImageurls();
    }

    /**
     * Album row: adType 2 with ad false, and every news field stays null.
     */
    public NewsDetailBean(String mv_img1, String mv_title1, String mv_img2, String mv_title2) {
        adType = 2;
        this.mv_img1 = mv_img1;
        this.mv_title1 = mv_title1;
        this.mv_img2 = mv_img2;
        this.mv_title2 = mv_title2;
    }

    public NewsDetailBean(TTNativeExpressAd ttad) {
        ad = true;
        adType = 0;
        this.ttad = ttad;
    }

    public NewsDetailBean(NativeExpressADView qqad) {
        ad = true;
        adType = 1;
        this.qqad = qqad;
    }

    public boolean getAd() {
        return ad;
    }

    public int getAdType() {
        return adType;
    }

    public TTNativeExpressAd getTtad() {
        return ttad;
    }

    public NativeExpressADView getQqad() {
        return qqad;
    }

    public String getMv_img1() {
        return mv_img1;
    }

    public String getMv_title1() {
        return mv_title1;
    }

    public String getMv_img2() {
        return mv_img2;
    }

    public String getMv_title2() {
        return mv_title2;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isHavePic() {
        return havePic;
    }

    public String getHtml() {
        return html;
    }

    public List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean.ImageurlsBean> getImageurls() {
        return imageurls;
    }
}
