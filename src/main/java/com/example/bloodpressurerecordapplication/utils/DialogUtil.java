package com.example.bloodpressurerecordapplication.utils;

import androidx.core.content.ContextCompat;

import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import per.goweii.anylayer.AnyLayer;

/**
 * The first-task dialog (watch a video to unlock PRO) and the "you are PRO" dialog.
 */
public class DialogUtil {

    /**
     * Offers PRO for watching a reward video. onDone runs only once the video was watched to the
     * reward; a failed or skipped video leaves the dialog open and grants nothing.
     */
    public static void showFirstTask(BaseActivity activity, Runnable onDone) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_first_task)
                .backgroundColor(ContextCompat.getColor(activity, R.color.back60))
                .outsideCancel(true)
                .onClick(R.id.tv_first_task_cancel, (layer, view) -> layer.dismiss())
                .onClick(R.id.btn_first_task_watch, (layer, view) -> {
                    if (activity.isFastClick()) return;
                    BFYAdMethod.showRewardVideoAd(activity, true, BFYConfig.getAdServer(), CommonUtil.getAdJson(), new RewardVideoAdCallBack() {
                        @Override
                        public void onErrorRewardVideo(boolean is_csj, String msg, int code) {
                            CommonUtil.showToast(activity, "暂时没有可观看的视频，请稍后再试");
                        }

                        @Override
                        public void onShowRewardVideo() {
                        }

                        @Override
                        public void onCloseRewardVideo(boolean goAd) {
                            if (goAd) {
                                layer.dismiss();
                                onDone.run();
                            }
                        }
                    });
                })
                .show();
    }

    /** Tells the user PRO is active; onButton runs when its button closes it. */
    public static void showGoPro(BaseActivity activity, Runnable onButton) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_vip_pro)
                .dimAmount(0.05f)
                .backgroundColor(ContextCompat.getColor(activity, R.color.back30))
                .outsideCancel(false)
                .onClick(R.id.btn_update_m, (layer, view) -> {
                    layer.dismiss();
                    onButton.run();
                })
                .show();
    }
}
