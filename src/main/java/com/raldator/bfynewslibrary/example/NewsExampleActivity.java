/*
 * Hosts one news view on top of BFYBaseActivity's hooks. onPrepareCreate sets up the news SDK with
 * the application. getBaseLayout names the layout that initBaseView searches for news_view, so
 * that layout must already be in place. initBaseView then starts the view's load through
 * uploadData. Every activity result is handed on to the same view.
 */
package com.raldator.bfynewslibrary.example;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.news.BFYNewsView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Example host of the news library: a BFYNewsView started with uploadData, no ads.
 */
public class NewsExampleActivity extends BFYBaseActivity {

    public BFYNewsView newsView;

    @Override
    public void onPrepareCreate() {
        BFYNewsView.initNewsSdk(getApplication());
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_news_example;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        newsView = findViewById(R.id.news_view);
        // The false and the three empty strings are passed as they stand, and no ads are set up.
        // Both callback branches only log, so a failed load leaves the view as uploadData left it.
        newsView.uploadData(this, false, "", "", "", new BFYNewsView.UploadCallBack() {
            @Override
            public void onSuccess() {
                Log.i("NewsExample", "news tabs loaded");
            }

            @Override
            public void onFailed() {
                Log.i("NewsExample", "news tabs failed to load");
            }
        });
    }

    /**
     * Empty: this host shows nothing extra here.
     */
    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super with no filtering by request code, so the news view sees every
        // result this activity gets.
        newsView.onActivityResult(requestCode, resultCode, data);
    }
}
