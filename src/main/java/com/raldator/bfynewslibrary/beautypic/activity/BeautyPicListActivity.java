/*
 * Full-screen grid of pictures. It hides the status bar, reports a statistics event on open,
 * prepares the list data, then shows it in a two-column RecyclerView whose adapter also receives
 * the refresh layout. On destroy it reports a different event chosen from
 * BFYNewsView.currentIndex, and the back icon finishes the activity.
 */
package com.raldator.bfynewslibrary.beautypic.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.beautypic.adapter.ImageListAdapter;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicListDataUtil;
import com.raldator.bfynewslibrary.news.BFYNewsView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BeautyPicListActivity extends BFYBaseActivity {


    public RecyclerView rv_free_img;


    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_beauty_pic_list;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ImmersionBar.hideStatusBar(getWindow());
        BFYNewsView.statistical("loginGirlPics");
        rv_free_img = findViewById(R.id.rv_free_img);
        // Runs before createRecycleView, so the data setup comes before the adapter is built.
        BeautyPicListDataUtil.initData();
        createRecycleView();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Index 0 reports loginNovel, 1 reports loginGirlNews, and any other value reports an
        // empty name.
        if (BFYNewsView.currentIndex == 0) {
            BFYNewsView.statistical("loginNovel");
        } else if (BFYNewsView.currentIndex == 1) {
            BFYNewsView.statistical("loginGirlNews");
        } else {
            BFYNewsView.statistical("");
        }
    }

    /**
     * 创建列表
     */
    private void createRecycleView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv_free_img.setLayoutManager(manager);
        // The adapter is given the refresh layout from this screen's layout, cast to
        // SmartRefreshLayout.
        ImageListAdapter adapter = new ImageListAdapter(this, (SmartRefreshLayout) findViewById(R.id.refreshLayout));
        rv_free_img.setAdapter(adapter);
    }

    @Override
    public void initAnylayerShow() {
    }
}
