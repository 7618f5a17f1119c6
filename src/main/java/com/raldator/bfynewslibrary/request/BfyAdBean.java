package com.raldator.bfynewslibrary.request;

/**
 * The custom ad of the 美女新闻 channel (config key newsCustomAd). adType "-1": no ad, "0": an APK
 * to download and install from url, any other: a web page at url with the header title.
 */
public class BfyAdBean {

    private String adType;
    private String imgRatio;
    private String imgUrl;
    private String url;
    private String title;

    public BfyAdBean() {
    }

    public BfyAdBean(String adType) {
        this.adType = adType;
    }

    public String getAdType() {
        return adType;
    }

    /** ConstraintLayout dimension ratio of the image, e.g. "16:9". */
    public String getImgRatio() {
        return imgRatio;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
