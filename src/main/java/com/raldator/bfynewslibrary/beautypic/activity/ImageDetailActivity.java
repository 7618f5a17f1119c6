/*
 * Pager of full-screen pictures with a view-limit gate and a save-to-storage action.
 * createBannerView loads photos for the image id in the intent; on each page change it loads more
 * near the end and counts views in BFYNewsView.lookMvNum. Once the free count is reached it locks
 * swiping and shows an overlay, whose 6-second countdown or button tap opens a rewarded video that
 * unlocks paging if it closes with a reward. The download button saves the current page's image
 * through Glide, asking for write permission first, and the static isFastClick guard throttles
 * every button.
 */
package com.raldator.bfynewslibrary.beautypic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.beautypic.util.BeautyPicDetailDataUtil;
import com.raldator.bfynewslibrary.beautypic.util.CubeOutTransformer;
import com.raldator.bfynewslibrary.beautypic.util.DialogHelper;
import com.raldator.bfynewslibrary.beautypic.util.WaitDialog;
import com.raldator.bfynewslibrary.news.BFYNewsView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class ImageDetailActivity extends BFYBaseActivity {

    public ViewPager2 vg_img;
    public WaitDialog mWaitDialog;

    /**
     * Each screen has its own. onDestroy cancels it and sets it to null, which is why other code
     * checks for null.
     */
    public CountDownTimer countDownTimer;
    public TextView tv_look_ad;
    public ConstraintLayout cl_look_ad;

    /**
     * Index of the selected page, kept by onPageSelected and read by save_img to choose which
     * photo to download.
     */
    public int current_page;


    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        ImmersionBar.hideStatusBar(getWindow());
        vg_img = findViewById(R.id.vg_img);
        createBannerView();

        cl_look_ad = findViewById(R.id.cl_look_ad);
        tv_look_ad = findViewById(R.id.tv_look_ad);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects a tap made within 500 ms of the last accepted one.
                if (isFastClick()) {
                    return;
                }
                finish();
            }
        });

        findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                if (checkPermission()) {
                    save_img();
                } else {
                    // Request code 1298 is matched in onRequestPermissionsResult, which saves the
                    // image if the permission is granted.
                    ActivityCompat.requestPermissions(ImageDetailActivity.this,
                        new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1298);
                }
            }
        });

        tv_look_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                // Stopping the countdown first keeps its onFinish from opening a second rewarded
                // video while this one is showing.
                countDownTimer.cancel();
                BFYAdMethod.showRewardVideoAd(ImageDetailActivity.this, true, BFYNewsView.adServer, BFYNewsView.adJson, new RewardVideoAdCallBack() {
                    @Override
                    public void onErrorRewardVideo(boolean is_csj, String msg, int code) {
                        if (!is_csj) {
                            ToastUtils.showShort(R.string.net_error);
                        }
                    }

                    @Override
                    public void onShowRewardVideo() {
                    }

                    @Override
                    public void onCloseRewardVideo(boolean goAd) {
                        // Only a rewarded close resets the view counter and unlocks paging;
                        // closing without a reward leaves the overlay and the lock in place.
                        if (goAd) {
                            BFYNewsView.lookMvNum = 0;
                            cl_look_ad.setVisibility(View.GONE);
                            vg_img.setUserInputEnabled(true);
                        }
                    }
                });
            }
        });
        // Six seconds with one-second ticks, started from onPageSelected each time the free-view
        // limit is reached.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left; for example, 5999 ms is shown as 5.
                tv_look_ad.setText(getString(R.string.loog_ad, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown runs out the rewarded video opens by itself, with the same
                // close handling as the button.
                BFYAdMethod.showRewardVideoAd(ImageDetailActivity.this, true, BFYNewsView.adServer, BFYNewsView.adJson, new RewardVideoAdCallBack() {
                    @Override
                    public void onErrorRewardVideo(boolean is_csj, String msg, int code) {
                        if (!is_csj) {
                            ToastUtils.showShort(R.string.net_error);
                        }
                    }

                    @Override
                    public void onShowRewardVideo() {
                    }

                    @Override
                    public void onCloseRewardVideo(boolean goAd) {
                        if (goAd) {
                            BFYNewsView.lookMvNum = 0;
                            cl_look_ad.setVisibility(View.GONE);
                            vg_img.setUserInputEnabled(true);
                        }
                    }
                });
            }
        };
    }

    /**
     * 创建banner
     */
    private void createBannerView() {
        // Without an image id there is nothing to load, so the screen closes at once and returns
        // before any setup.
        if (getIntent().getStringExtra("img_id") == null) {
            finish();
            return;
        }
        BeautyPicDetailDataUtil.init(this);

        vg_img.setPageTransformer(new CubeOutTransformer());

        BeautyPicDetailDataUtil.loadData(Objects.requireNonNull(getIntent().getStringExtra("img_id")), vg_img, 0);
        vg_img.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                current_page = position;
                // Loads more when within 15 of the end; with 40 photos loaded, selecting page 25
                // or later calls loadData with an empty id.
                if (position >= BeautyPicDetailDataUtil.getPhotos().size() - 15) {
                    BeautyPicDetailDataUtil.loadData("", vg_img, 0);
                }
                // lookMvNum is static on BFYNewsView, so the count carries over between openings
                // of this screen until a rewarded close resets it.
                BFYNewsView.lookMvNum += 1;
                // With freeLookMvNum at 5 and the counter starting from 0, the fifth page change
                // locks swiping, shows the overlay and starts the countdown.
                if (BFYNewsView.lookMvNum >= BFYNewsView.freeLookMvNum) {
                    vg_img.setUserInputEnabled(false);
                    cl_look_ad.setVisibility(View.VISIBLE);

                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                } else {
                    cl_look_ad.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Static, so the throttle window is shared by every button in every instance of this activity.
     */
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        boolean tooFast;
        long curClickTime = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime. With an accepted click at 1000 ms, a click at
        // 1400 is rejected and one at 1600 is accepted.
        if ((curClickTime - lastClickTime) < 500) {
            tooFast = true;
        } else {
            tooFast = false;
            lastClickTime = curClickTime;
        }
        return tooFast;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == 1298 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                save_img();
            }
        }
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("CheckResult")
    public void save_img() {
        showDialog();
        Observable.<File>create(emitter -> {
            // Runs on the io scheduler; future.get() blocks until Glide has the file at its
            // original size for the photo at current_page.
            FutureTarget<File> future = Glide.with(ImageDetailActivity.this).asFile().load(BeautyPicDetailDataUtil.getPhotos().get(current_page)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            emitter.onNext(future.get());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.trampoline()).subscribe((downloadedFile) -> {
            if (downloadedFile == null) {
                hideDialog();
                ToastUtils.showLong("图片保存失败，请重试。");
            }
            // 判断目录是否存在
            String dirName = Environment.getExternalStorageDirectory() + "/" + AppUtils.getAppName();
            File file = new File(dirName);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name uses the current time in milliseconds, so repeated saves create new files
            // rather than replacing the previous one.
            String fileName = dirName + '/' + System.currentTimeMillis() + ".jpg";
            File fileNow = new File(fileName);
            copy(downloadedFile, fileNow);
            // 把图片保存后声明这个广播事件通知系统相册有新图片到来
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(fileNow.getPath()));
            intent.setData(uri);
            sendBroadcast(intent);
        }, throwable -> {
            // Errors from the download, including those thrown by future.get(), end here and hide
            // the dialog.
            hideDialog();
            ToastUtils.showLong("图片保存失败，请重试。");
        });
    }

    /**
     * Copies in 1 KB chunks until read returns -1 at end of file, then shows the success or
     * failure toast itself. It hides the wait dialog in finally, and save_img relies on that to
     * close the dialog it opened.
     */
    public void copy(File source, File target) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            ToastUtils.showLong("图片保存成功");

        } catch (Exception e) {
            ToastUtils.showLong("图片保存失败，请重试。");
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                hideDialog();
            } catch (IOException e) {
                ToastUtils.showLong("图片保存失败，请重试。");
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 展示加载框
     */
    public void showDialog() {
        // The dialog is created once and reused for later saves; show is skipped if it is already
        // visible.
        if (mWaitDialog == null) {
            mWaitDialog = DialogHelper.getWaitDialog(this, "");
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    @Override
    public void initAnylayerShow() {
    }
}
