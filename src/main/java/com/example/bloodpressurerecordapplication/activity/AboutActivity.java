/*
 * Shows the about screen. Setup marks the privacy-policy row with a dot when the remote policy
 * value differs from the stored one, and sets an update badge from App.isOldUpdate. It also fills
 * in a version line that stays hidden until the centre area is tapped rapidly. Row taps go through
 * onViewClicked, where the shared buttonClick flag blocks repeat launches until onResume clears
 * it.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.bloodpressurerecordapplication.BuildConfig;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.application.App;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_about_back)
    public ImageView iv_about_back;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.tv_about_title_en)
    public TextView tv_about_title_en;
    @BindView(R.id.tv_update_en)
    public TextView tv_update_en;
    @BindView(R.id.tv_about_invited_en)
    public TextView tv_about_invited_en;
    @BindView(R.id.tv_about_score_en)
    public TextView tv_about_score_en;
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;
    /**
     * Time in milliseconds of the last centre-area tap. It starts at 0, so the first tap always
     * counts as slow.
     */
    public long ClickTime;
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set before each guarded row opens something, so a second tap returns early.
     */
    public boolean buttonClick = false;


    public int mVersion = 0;



    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The dot appears whenever the locally stored value differs from the remote one, and both
        // default to "0". For example, stored "0" and remote "3" shows the dot until the privacy
        // row saves "3".
        if (!PreferenceUtil.getString("PrivacyPolicy", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }
        addScaleTouch(iv_about_back);
        initTitle();
        showUpdateTips();
        tv_about_title_en.setText(AppUtils.getAppName());
        // Builds "<version label> <version name>/<dependency text>" using BFYMethod.getRelyVersion
        // over BuildConfig.relyVersion, then hides it while keeping its layout space.
        tv_about_version.setText(String.format("%s %s", getString(R.string.version), AppUtils.getAppVersionName()) + "/" + BFYMethod.getRelyVersion(BuildConfig.relyVersion));
        tv_about_version.setVisibility(View.INVISIBLE);
        // Reveals the version line once isClickFiveTimes reports enough quick taps; nothing on
        // this screen hides it again.
        findViewById(R.id.ll_about_center).setOnClickListener(v -> {
            if (isClickFiveTimes()) {
                tv_about_version.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initTitle() {
        mImmersionBar.statusBarDarkFont(true, 0.0f).init();
    }


    /**
     * Count of consecutive taps that each came within 400 ms of the one before.
     */
    public int times = 0;

    // True once five taps arrive with less than 400 ms between them
    private boolean isClickFiveTimes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Traced: the first tap after a pause resets times to 0, and taps two to six raise it to
        // 5. So the sixth quick tap returns true and restarts the count.
        if (Math.abs(currentTimeMillis - this.ClickTime) < 400) {
            times++;
        } else {
            times = 0;
        }
        this.ClickTime = currentTimeMillis;
        if (times < 5) {
            return false;
        }
        times = 0;
        return true;
    }

    private void showUpdateTips() {
        if (App.isOldUpdate) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen re-enables the rows after a launched screen or page is
        // closed.
        buttonClick = false;
    }

    @OnClick({R.id.iv_about_back, R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_about_update,
            R.id.rl_test_google, R.id.rl_about_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_about_back:
                finish();
                break;
            case R.id.rl_about_notice:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this, AboutNoticeActivity.class));
                break;
            case R.id.rl_about_update:
                if (buttonClick) return;
                buttonClick = true;
                // When no update exists, the flag is cleared at once because nothing was opened.
                // Otherwise updateApk takes over and the flag stays set until onResume.
                BFYMethod.getUpdateType(false, true, showUpdateType -> {
                    if (showUpdateType == Enum.ShowUpdateType.ShowUpdateTypeNone) {
                        ToastUtils.showShort("当前已是最新版本！");
                        buttonClick = false;
                    } else {
                        BFYMethod.updateApk(AboutActivity.this);
                    }
                });
                break;
            case R.id.rl_setting_invited:
                if (buttonClick) return;
                buttonClick = true;
                BFYMethod.openUrl(this, Enum.UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_setting_score:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this, ContanctUsActivity.class));
                break;
            case R.id.rl_test_google:
                if (buttonClick) return;
                buttonClick = true;
                // A remote value of "0" is not stored, so the stored value keeps whatever it had;
                // the dot is hidden here either way.
                if (!BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0").equals("0")) {
                    PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
                }
                iv_point.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(2));
                BFYMethod.openUrl(this, Enum.UrlType.UrlTypePrivacy);
                break;
        }
    }
}
