package com.example.bloodpressurerecordapplication.activity;

import android.os.Bundle;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BaseActivity;

/**
 * Contact page opened from About: the contact text and a back button.
 */
public class ContanctUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_contanct_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
