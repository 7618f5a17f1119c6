package com.example.bloodpressurerecordapplication.base;

/**
 * One page of the more-apps banner: the picture's address.
 */
public class BannerBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
