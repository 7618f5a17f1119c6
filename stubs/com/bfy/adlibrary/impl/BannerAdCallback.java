// Plain stand-in for the maker's ad SDK (com.bfy.adlibrary), written for this project.
package com.bfy.adlibrary.impl;

public interface BannerAdCallback {
    void onHide();

    void onShow();
}
