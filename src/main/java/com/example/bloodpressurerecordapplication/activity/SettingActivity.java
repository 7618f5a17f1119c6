/*
 * Runs the settings screen: a more-apps banner, rows for share, rate, feedback and about, and a
 * PRO purchase and restore flow. initView shows the iv_point indicator when the stored
 * PrivacyPolicy value differs from remote config. It fills the banner from cached BFYConfig
 * pictures or after a fetch, and creates the wait dialog that restore uses. Most clicks go through
 * onViewClicked, which drops repeats by checking the shared currentTime timestamp. buy and restore
 * need READ_PHONE_STATE and record in clickButton which of them asked, so
 * onRequestPermissionsResult can retry it. A successful payment or restore ends in showGoPro,
 * which stores isPro and hides the purchase rows.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BannerBean;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.raldator.bfynewslibrary.beautypic.util.DialogHelper;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;
import com.example.bloodpressurerecordapplication.utils.ProViewHolder;
import com.example.bloodpressurerecordapplication.utils.RoundedCornersTransformation;
import com.raldator.bfynewslibrary.beautypic.util.WaitDialog;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerCallbacks;

import static com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack;
import static com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeMoreApp;
import static com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy;
import static com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement;

public class SettingActivity extends BaseActivity {

    /**
     * Reset to false on each initView and set to true only inside the restorePay success callback.
     */
    public boolean restoreSuccess;

    @BindView(R.id.rly_moreapp)
    public RelativeLayout rly_moreapp;
    @BindView(R.id.tv_open_pro_detail)
    public TextView tv_open_pro_detail;
    @BindView(R.id.rtl_open_pro)
    public RelativeLayout rtl_open_pro;
    @BindView(R.id.tv_restore)
    public TextView tv_restore;
    @BindView(R.id.banner_more)
    public Banner banner_more;
    @BindView(R.id.ibtn_return_home_setting)
    public ImageButton ibtn_return_home_setting;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Made visible only by the privacy-policy comparison in initView; otherwise it keeps its
     * layout visibility.
     */
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    //关闭更多好看的APP  锁图片
    @BindView(R.id.iv_close_setting)
    public ImageView iv_close_setting;
    //锁图片
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both sides default to "0", so with neither value stored they match and the indicator
        // stays hidden; a stored "0" against a config value of "2" would show it.
        if (!PreferenceUtil.getString("PrivacyPolicy","0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))) {
            iv_point.setVisibility(View.VISIBLE);
        }

        addScaleTouch(rtl_open_pro);
        addScaleTouch(ibtn_return_home_setting);

        restoreSuccess = false;

        BFYMethod.setShowMoreApp(iv_close_setting);
        BFYMethod.setShowMoreApp(iv_ad);
        BFYMethod.setShowMoreApp(rly_moreapp);

        updateMoreAppUI();

        // A stored true hides the close icon, the banner and the ad image; when the key was never
        // written the default false leaves them as they are.
        if (PreferenceUtil.getBoolean("is_more_app_close",false)) {
            iv_close_setting.setVisibility(View.GONE);
            banner_more.setVisibility(View.GONE);
            iv_ad.setVisibility(View.GONE);
        }

        // The label is the CommonUtil price with the yuan suffix appended, e.g. a price of 6 shows
        // "6元".
        tv_open_pro_detail.setText(CommonUtil.getPrice() + "元");

        //init restore dialog
        mWaitDialog = DialogHelper.getWaitDialog(this, "loading...");
    }

    /**
     * 更新更多APP模块的ui
     */
    private void updateMoreAppUI() {
        // The cached list is used when it is non-empty. Otherwise a fetch is made, and the
        // callback checks BFYConfig.getMoreAppPics() again instead of using picArr; a null or
        // empty list then hides the banner.
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0){
            set_more_app();
        }else {
            BFYRequest.getMoreAppPic((isSuccess, picArr)->{
                if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0){
                    set_more_app();
                    banner_more.setVisibility(View.VISIBLE);
                }else {
                    banner_more.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 广告圈
     */
    private void getMoreAppBanner2() {
        // Builds one BannerBean per returned URL and hands them to ProViewHolder, unlike
        // set_more_app, which passes the raw strings to HomeBannerHolder.
        BFYRequest.getMoreAppPic(new BFYRequestListener.getMoreAppPicResult() {
            @Override
            public void onResult(boolean isSuccess, ArrayList<String> picArr) {
                if (isSuccess) {
                    List<BannerBean> bannerBeanList = new ArrayList<>();
                    for (int i = 0; i < picArr.size(); i++) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setPicUrl(picArr.get(i));
                        bannerBeanList.add(bannerBean);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // banner_more is null once the binding's unbind has run, so the view
                            // is only touched while it is still bound.
                            if (banner_more != null) {
                                banner_more.setVisibility(View.VISIBLE);
                                ProViewHolder proViewHolder = new ProViewHolder();
                                // The offscreen limit equals the page count so every page view
                                // stays created; with 3 URLs all 3 are kept.
                                banner_more.setPages(bannerBeanList, proViewHolder)
                                        .setOffscreenPageLimit(picArr.size())
                                        .setBannerStyle(0)
                                        .start();
                            }
                        }
                    });
                } else {
                    if (banner_more != null) {
                        banner_more.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Every page click opens the same more-apps URL, whatever data and position are. Clicks for
     * which isFastClick returns true are dropped.
     */
    private void set_more_app() {
        HomeBannerHolder bannerHolder = new HomeBannerHolder();
        banner_more.setPages(BFYConfig.getMoreAppPics(), bannerHolder)
                .setOffscreenPageLimit(BFYConfig.getMoreAppPics().size())
                .setBannerStyle(0)
                .start();
        banner_more.setOnBannerClickListener((data, position) -> {
            if (isFastClick()) {
                return;
            }
            BFYMethod.openUrl(this, UrlTypeMoreApp);
        });
    }

    /**
     * Builds one page view per URL string and loads the image with Glide into iv_banner.
     */
    public class HomeBannerHolder implements BannerViewHolder<String> {
        @Override
        public View createView(Context context, int position, String data) {
            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied; the banner decides the page's size.
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_moreapp, null);
            ImageView imageView = view.findViewById(R.id.iv_banner);
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation roundedCornersTransformation2 = new RoundedCornersTransformation(4, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            // MultiTransformation applies its steps in order: center-crop first, then the TOP_LEFT
            // and the TOP_RIGHT corner transformations.
            MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(), roundedCornersTransformation,roundedCornersTransformation2);
            Glide.with(context)
                    .load(data)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(imageView);
            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Share uses a 500 ms window and the other debounced rows use 1000 ms, all measured against
     * one currentTime. A share 700 ms after an about click passes (700 ≥ 500), but an about click
     * 700 ms after a share is dropped (700 < 1000). Restore and return have no time check here.
     */
    @OnClick({R.id.rly_moreapp, R.id.rtl_open_pro, R.id.rly_share, R.id.rly_score, R.id.rly_feedback, R.id.rly_l_about, R.id.tv_restore, R.id.ibtn_return_home_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_share:
                if (System.currentTimeMillis() - currentTime < 500) return;
                currentTime = System.currentTimeMillis();
                BFYMethod.share(this);
                break;
            case R.id.rly_l_about:
                if (System.currentTimeMillis() - currentTime < 1000) return;
                currentTime = System.currentTimeMillis();
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rly_score:
                if (System.currentTimeMillis() - currentTime < 1000) return;
                currentTime = System.currentTimeMillis();
                BFYMethod.score(this);
                break;
            case R.id.rly_feedback:
                if (System.currentTimeMillis() - currentTime < 1000) return;
                currentTime = System.currentTimeMillis();
                checkToFeedback();
                break;
            case R.id.rly_moreapp:
                if (System.currentTimeMillis() - currentTime < 1000) return;
                currentTime = System.currentTimeMillis();
                BFYMethod.openUrl(this, UrlTypeMoreApp);
                break;
            case R.id.rtl_open_pro:
                if (System.currentTimeMillis() - currentTime < 1000) return;
                currentTime = System.currentTimeMillis();
                clickButton = 2;
                showBuyProDialog();
                break;
            case R.id.tv_restore:
                restore();
                break;
            case R.id.ibtn_return_home_setting:
                finish();
                break;
        }
    }

    /**
     * Time in milliseconds of the last accepted click, shared by the settings rows and the
     * purchase dialog buttons, so a click in one place can block a click in the other within the
     * window.
     */
    public long currentTime = 0;
    /**
     * 1 means buy asked for the permission and 2 means restore did; onRequestPermissionsResult
     * reads it to decide which action to run again.
     */
    public int clickButton = 0;
    /**
     * Returned by getPrice; every price shown on screen comes from CommonUtil instead.
     */
    public String price = "1";
    /**
     * Holds the purchase dialog so a successful restore can dismiss it; showGoPro builds its own
     * local layer and leaves this field alone.
     */
    public AnyLayer anylayer;

    private String getGoodsCode() {
        String goodsCode = "BloodPressureSmallCapital";
        return goodsCode;
    }

    private String getGoodsName() {
        String goodsName = "PRO高级版";
        return goodsName;
    }

    private String getPrice() {
        return price;
    }

    /**
     * 购买PRO
     */
    private void showBuyProDialog() {
        // Opens a bottom sheet that closes on an outside tap or on the return and background
        // views. onBind fills the prices, e.g. price 6 and original price 12 give "6元去广告",
        // "6元/永久使用" and "¥12.00".
        anylayer = AnyLayer.with(this);
        anylayer.contentView(R.layout.dialog_updaate_pro)
                .outsideCancel(true)
                .cancelableOnTouchOutside(true)
                .dimAmount(0.05F)
                .backgroundColor(getResources().getColor(R.color.white30))
                .gravity(Gravity.BOTTOM)
                .duration(1000L)
                .animCallback(new LayerCallbacks.AnimCallback() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createIn(target);
                    }
                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createOut(target);
                    }
                })
                .onBind(new LayerCallbacks.BindCallback() {
                    @Override
                    public void bind(AnyLayer v) {
                        TextView tv_dialog_update_pro_menoy = v.findView(R.id.tv_dialog_update_pro_menoy);
                        TextView tv_dialog_pro_money = v.findView(R.id.tv_dialog_pro_money);
                        tv_dialog_update_pro_menoy.setText(CommonUtil.getPrice() + "元去广告");
                        tv_dialog_pro_money.setText(CommonUtil.getPrice() + "元/永久使用");
                        TextView tv_origin_money = v.findView(R.id.tv_origin_money);
                        tv_origin_money.setText("¥" + CommonUtil.getOriginPrice() + ".00");
                    }
                })
                .onClickToDismiss(R.id.iv_dialog_update_pro_return, R.id.iv_background)
                .onClick(R.id.btn_dialog_update_pro_open, (v, view) -> {
                    if(System.currentTimeMillis() - currentTime < 1000)return;
                    currentTime = System.currentTimeMillis();
                    // The sheet is dismissed as soon as buy is called, whatever the payment
                    // outcome. The restore button below leaves it open, so a successful restore
                    // closes it through the anylayer field.
                    buy();
                    v.dismiss();
                })
                .onClick(R.id.tv_dialog_update_pro_restore, (v, view) -> {
                    if(System.currentTimeMillis() - currentTime < 1000)return;
                    currentTime = System.currentTimeMillis();
			        restore();
                })
                .onClick(R.id.tv_dialog_update_pro_privacy, (v, view) -> {
                    if(System.currentTimeMillis() - currentTime < 1000)return;
                    currentTime = System.currentTimeMillis();
                    BFYMethod.openUrl(SettingActivity.this, UrlTypePrivacy);
                })
                .onClick(R.id.tv_dialog_update_pro_user, (v, view) -> {
                    if(System.currentTimeMillis() - currentTime < 1000)return;
                    currentTime = System.currentTimeMillis();
                    BFYMethod.openUrl(SettingActivity.this, UrlTypeUserAgreement);
                })
                .show();

    }

    /**
     * 去支付
     */
    public void buy() {
        // Sets clickButton before the permission check, so a later grant runs buy again. With the
        // permission held, the CommonUtil price goes to PayUtil.pay, and only its success callback
        // leads to showGoPro.
        clickButton = 1;
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_PHONE_STATE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, 0);
        }else {
            PayUtil.pay(this, CommonUtil.getPrice(), new PayListener.GetPayResult() {
                @Override
                public void onSuccess() {
                    showGoPro();
                }
            });
        }
    }

    /**
     * 恢复支付
     */
    public void restore() {
        // Uses the same permission gate as buy, marked with clickButton 2, and the same request
        // code 0. The wait dialog is shown only when isNetworkConnected returns true and only if
        // it is not already showing.
        clickButton = 2;
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_PHONE_STATE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE}, 0);
        }else {
            if (isNetworkConnected(this)) {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }
            PayUtil.restorePay(this, new PayListener.GetPayResult() {
                @Override
                public void onSuccess() {
                    // On success the wait dialog and the purchase sheet are closed if open, then
                    // restoreSuccess is set and the PRO dialog and a toast are shown.
                    if (mWaitDialog != null && mWaitDialog.isShowing()){
                        mWaitDialog.dismiss();
                    }
                    if (anylayer != null && anylayer.isShowing()) {
                        anylayer.dismiss();
                    }
                    restoreSuccess = true;
                    showGoPro();
                    CommonUtil.showToast(SettingActivity.this, getResources().getString(R.string.recover_success));
                }
            });
            if (mWaitDialog != null && mWaitDialog.isShowing()){
                mWaitDialog.dismiss();
            }
        }
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * NetworkInfo.isAvailable(), so an active but unavailable network counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * The dialog does not close on an outside touch, and its button closes both the layer and this
     * activity. isPro is saved and the purchase and restore rows are hidden straight away, before
     * the button is pressed.
     */
    private void showGoPro() {
        // This local variable hides the anylayer field, so restore's success callback never
        // dismisses this dialog.
        AnyLayer anylayer = AnyLayer.with(this);
        anylayer.contentView(R.layout.dialog_vip_pro)
                .dimAmount(0.05F)
                .backgroundColor(ContextCompat.getColor(this, R.color.back30))
                .outsideCancel(false)
                .onClick(R.id.btn_update_m, (v, view) -> {
                    v.dismiss();
                    finish();
                })
                .show();
        PreferenceUtil.put("isPro", true);
        rtl_open_pro.setVisibility(View.GONE);
        tv_restore.setVisibility(View.GONE);
    }


    /**
     * checkToFeedback tests only index 0 but requests both entries with code 1. The resulting
     * two-element result is what sends onRequestPermissionsResult into its feedback branch.
     */
    public String[] permissions = new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission
            .WRITE_EXTERNAL_STORAGE};

    /**
     * 检查运行时权限
     */
    public void checkToFeedback() {
        // 判断用户是否授权了相应的权限 如果没有
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager
                .PERMISSION_GRANTED) {
            // 去申请权限
            ActivityCompat.requestPermissions(this, permissions, 1);
        }else {
            BFYMethod.openUrl(this, UrlTypeFeedBack);
        }

    }

    /**
     * Request codes are not read. A one-permission result is treated as coming from buy or
     * restore, and a longer one as the feedback request; an empty result, as from a cancelled
     * request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0) {
            if (permissions.length == 1) {
                // A single result for any other permission is ignored.
                if (!permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // clickButton was set by the buy (1) or restore (2) that asked, so a grant retries
                    // that action.
                    if (clickButton == 2) {
                        restore();
                    }else if(clickButton == 1) {
                        buy();
                    }
                } else {
                    CommonUtil.showToast(this, getResources().getString(R.string.no_permission));
                }
            } else {
                // Only grantResults[0], the phone-state entry, is checked, so a grant there opens
                // feedback even if storage was denied.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BFYMethod.openUrl(this, UrlTypeFeedBack);
                } else {
                    CommonUtil.showToast(this, getResources().getString(R.string.no_permission));
                }
            }

        }
    }

    /**
     * Created once in initView; restore shows and dismisses it only after checking isShowing, so
     * repeated calls do not stack dialogs.
     */
    public WaitDialog mWaitDialog;
}
