/*
 * Shows a notice layout whose only action is a back button, which is passed to addScaleTouch and
 * finishes the activity when tapped.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BaseActivity;

public class AboutNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @Override
    public int getLayout() {
        return R.layout.activity_about_notice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addScaleTouch(iv_back);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back button id is handled; any other view reaching here is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
