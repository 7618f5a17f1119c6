package com.example.bloodpressurerecordapplication.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.gyf.immersionbar.ImmersionBar;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's activities. The SDK base sets getBaseLayout() as the content view and then
 * calls initBaseView, so the views exist when they are bound here, before initView runs.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    public ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private long lastClickTime;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        mImmersionBar = ImmersionBar.with(this);
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A binding throws on a second unbind, so it is released exactly once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * True when the previous accepted tap on this activity was less than 500 ms ago; the caller
     * then drops the tap.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void addScaleTouch(View view) {
        scaleOnTouch(view);
    }

    public void postEventBus(int message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }

    /**
     * Shrinks the view a little while it is pressed. The listener returns false, so the view's
     * own click handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    static void scaleOnTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
            }
            return false;
        });
    }
}
