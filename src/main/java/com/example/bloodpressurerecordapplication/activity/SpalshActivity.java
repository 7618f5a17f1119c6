/*
 * Runs the app's launch screen: it waits for two asynchronous startup calls to finish, shows a
 * notice dialog on first launch or after a version change, may ask for storage and phone-state
 * permissions, then starts reporting and ad services and opens MainActivity. Control flows from
 * initView to loadSplash, then through the dialog and either requestPermission or
 * onRequestPermissionsResult, then to startInitData, startSplash and startToMain. The stored
 * "PhoneState" flag set along the way decides in startSplash whether analytics start. Several
 * routes can reach startToMain, so intoMain makes it act only once.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.application.App;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.utils.AdConfig;
import com.example.bloodpressurerecordapplication.utils.AdUtil;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.DialogClickInterface;
import com.example.bloodpressurerecordapplication.utils.NotifyUtil;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SpalshActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public ViewGroup container;

    /**
     * Set by the first startToMain call, since the ad callback, the timer's onFinish and the
     * delayed handler can each call it.
     */
    public boolean intoMain = false;
    public CountDownTimer countDownTimerAd;
    /**
     * Requested together under request code 1315; only the phone-state result is read back in
     * onRequestPermissionsResult.
     */
    public final String[] generalPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /**
     * Completion flags for the two startup calls in initView: initParams is always set,
     * initTenseCity only when its call finishes first.
     */
    public boolean initParams, initTenseCity;

    @Override
    public int getLayout() {
        return R.layout.activity_spalsh;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //禁用滑动关闭功能
        getSwipeBackLayout().setEnableGesture(false);

        // The params callback starts loadSplash only if the tense-city call already finished; the
        // tense-city callback below either starts it itself or leaves its flag for this one, so
        // loadSplash follows both. runOnUiThread moves the dialog and ad work onto the main
        // thread.
        CommonUtil.initDaHangHaiParams(success->{
            initParams=true;
            if(initTenseCity){
                runOnUiThread(()->loadSplash());
            }
        });
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "xiaomi", (isShow, isSuccess, tenseCityValue, message) -> {
            if(initParams) {
                runOnUiThread(()->loadSplash());
            }else {
                initTenseCity=true;
            }
        });


    }

    /**
     * Left empty, so Back does nothing while the launch screen is showing.
     */
    @Override
    public void onBackPressed() {
    }

    private void loadSplash() {
        // Stops if the bound container has already been cleared, as unbind does.
        if (container == null) return;
        // Remote parameter; only the exact string "true" enables the permission request, and a
        // missing key gives "" and so false.
        App.getInstance().isApplyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        String version = PreferenceUtil.getString("app_version", "");
        // A stored version equal to the current version name skips the dialog: stored "1.2" with
        // app "1.2" goes straight on, while stored "1.1" shows it again.
        if (version!=null&&!version.equals("")&&version.equals(AppUtils.getAppVersionName())) {
            startInitData();
            return;
        }

        NotifyUtil.showNoticeDialog(this, new DialogClickInterface() {
            @Override
            public void onKnow() {
                // 第一次安装 初始化各个SDK
                if (PreferenceUtil.getString("app_version", "").equals("")) {
                    App.getInstance().initAllSdk();
                }
                PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
                //申请初始化权限
                if (!App.getInstance().isApplyInitPermission) {
                    //不申请权限 默认读取不到手机识别码
                    PreferenceUtil.put("PhoneState", false);
                    startInitData();
                } else {
                    requestPermission();
                }
            }

            @Override
            public void onRefused() {
                // Declining the notice closes the launch screen without reaching MainActivity.
                finish();
            }
        });

    }

    private void requestPermission() {
        // If every permission is already held, the flag is set and startup goes on at once;
        // otherwise the result arrives in onRequestPermissionsResult.
        if (!NotifyUtil.checkPermission(this, generalPermission)) {
            ActivityCompat.requestPermissions(this, generalPermission, 1315);
        } else { // 如果有权限，那么直接调用SDK的开屏广告接口
            PreferenceUtil.put("PhoneState", true);
            startInitData();
        }
    }

    private void startInitData() {
        startSplash();
    }


    /**
     * 1.SDK初始化
     * 2.并请求一次广告 加载
     */
    private void startSplash() {
        // True only when phone-state access was granted on the permission path; otherwise the
        // stored default false is used.
        if (PreferenceUtil.getBoolean("PhoneState", false)) {
            AnylizeInit();
            BFYMethod.setPhoneState(true);

        } else {
            BFYMethod.setPhoneState(false);
        }

        BFYMethod.report(this, "");

        //再进行广告初始化
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);

        // Polls every 500 ms for up to 10 s, at most 20 ticks, before giving up.
        if (CommonUtil.isShowAd()) {
            // 1、每500ms轮询ad sdk初始化状态，初始化后立即请求开屏广告
            // 2、10s内ad sdk初始化不成功，直接进入主页
            countDownTimerAd = new CountDownTimer(10000, 500) {

                @Override
                public void onTick(long millisUntilFinished) {

                    // The splash ad is shown only once both ad-init checks pass; earlier ticks do
                    // nothing and wait for the next one.
                    if (!BFYAdMethod.isNotInitAd()) {
                        if (BFYAdMethod.isTTInit()) {
                            // After cancel the field is set to null, so a tick already queued
                            // finds null and cannot show the ad twice; cancel also stops onFinish.
                            if (countDownTimerAd != null) {
                                final boolean isVip = CommonUtil.getVip() || BFYConfig.getTenseCity();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AdUtil.showSplashAd(SpalshActivity.this, container, isVip, new AdConfig.SplashCallBack() {
                                            @Override
                                            public void skipNextPager() {
                                                startToMain();
                                            }
                                        });
                                    }
                                });
                                countDownTimerAd.cancel();
                            }
                            countDownTimerAd = null;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only if no tick found the ad SDK ready within 10 s.
                    startToMain();
                }
            };
            countDownTimerAd.start();
        } else {
            // With ads off, the launch screen waits 1 s before moving on.
            new Handler().postDelayed(() -> {
                startToMain();
            }, 1000);
        }

    }

    private void startToMain() {
        // Stops MainActivity from opening twice when the ad callback and a timer path both fire.
        if (intoMain) {
            return;
        }
        intoMain = true;

        // Resets the per-screen ad-closed flags to false on every launch.
        PreferenceUtil.put("record_ad_close", false);
        PreferenceUtil.put("blood_record_ad_close", false);
        PreferenceUtil.put("chart_ad_close", false);
        PreferenceUtil.put("TotalTableActivity", false);
        PreferenceUtil.put("HomeFragment_ad_close", false);

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the launch screen, so Back from MainActivity does not return here.
        finish();
    }

    /**
     * 初始统计代码
     */

    public void AnylizeInit() {
        UMConfigure.init(this, 1, null);
        MobclickAgent. setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the result if the views are already unbound.
        if (container == null) return;
        // An empty permissions array, which Android returns when the request is interrupted,
        // leaves startup waiting; any other result for 1315 continues whether or not access was
        // granted.
        if (permissions.length != 0 && requestCode == 1315) {
            // Only phone-state access sets the flag; the storage results are not checked.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            startInitData();
        }

    }
}
