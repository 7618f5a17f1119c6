/*
 * Runs the settings screen: one shared handler routes clicks on its rows to share, rate, about,
 * feedback and purchase actions, and event-bus messages hide the upgrade row or the iv_point
 * marker. Tapping the upgrade row opens a bottom dialog that shows prices and offers purchase,
 * restore, privacy and user-agreement actions. A successful purchase or restore stores isPro and
 * calls showGoPro, which posts message 12 and shows a confirmation dialog. Because initView
 * listens for 12, a purchase also hides the upgrade row on this screen.
 */
package com.example.bloodpressurerecordapplication.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.activity.AboutActivity;
import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.base.BaseFragment;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;
import com.ms.banner.Banner;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerCallbacks;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.rly_moreapp)
    public RelativeLayout rly_moreapp;
    @BindView(R.id.banner_more)
    public Banner banner_more;
    @BindView(R.id.iv_close_setting)
    public ImageView iv_close_setting;
    @BindView(R.id.rtl_open_pro)
    public RelativeLayout rtl_open_pro;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;
    @BindView(R.id.tv_open_pro_detail)
    public TextView tv_open_pro_detail;
    @BindView(R.id.tv_restore)
    public TextView tv_restore;
    @BindView(R.id.iv_point)
    public ImageView iv_point;
    /**
     * Holds the purchase dialog built by the most recent showBuyProDialog call; each call replaces
     * it.
     */
    public AnyLayer anylayer;

    @Override
    public int getLayoutId() {
        return R.layout.frgament_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Both lookups default to "0", so when neither value is set they match and the marker
        // stays as laid out. If the stored value were "1" and the configured one "2", the marker
        // is shown. Nothing here hides it; only message 2 does.
        if (!PreferenceUtil.getString("PrivacyPolicy","0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy","0"))){
            iv_point.setVisibility(View.VISIBLE);
        }

        createClick();
        // Hidden on every start, although its id is still registered in createClick.
        rly_moreapp.setVisibility(View.GONE);

        // Message 12 is the one showGoPro posts after a purchase or restore, so the upgrade row
        // disappears once the user is pro.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent msg) {
                if (msg.getMessage() == 12) { // 更新状态
                    rtl_open_pro.setVisibility(View.GONE);
                }else if (msg.getMessage()==2){
                    iv_point.setVisibility(View.GONE);
                }
            }
        });
    }

    private void createClick() {
        // A single listener serves all seven ids; isFastClick drops rapid repeat taps before the
        // switch runs.
        addClick(new int[]{R.id.iv_close_setting, R.id.rtl_open_pro, R.id.rly_l_about, R.id.rly_share, R.id.rly_score, R.id.rly_moreapp, R.id.rly_feedback}, view -> {
            if (isFastClick()) return;
            switch (view.getId()) {
                case R.id.rly_moreapp:
                    // The host activity must be a MainActivity here, and a BFYBaseActivity for
                    // feedback, or the cast throws.
                    BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeMoreApp);
                    break;
                case R.id.rly_share:
                    BFYMethod.share(requireActivity());
                    break;
                case R.id.rly_score:
                    BFYMethod.score(requireActivity());
                    break;
                case R.id.rly_l_about:
                    Intent aboutIntent = new Intent(requireActivity(), AboutActivity.class);
                    startActivity(aboutIntent);
                    break;
                case R.id.rly_feedback:
                    BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlType.UrlTypeFeedBack);
                    break;
                case R.id.iv_close_setting:
                    // Persists the close as is_more_app_close and hides the banner together with
                    // its close button and iv_ad.
                    PreferenceUtil.put("is_more_app_close", true);
                    banner_more.setVisibility(View.GONE);
                    iv_close_setting.setVisibility(View.GONE);
                    iv_ad.setVisibility(View.GONE);
                    break;
                case R.id.rtl_open_pro:
                    // Logs an analytics event before opening the purchase dialog.
                    tecentAnalyze("012_.2.0.0_paid5");
                    showBuyProDialog();
                    break;
            }
        });
    }

    //展示购买vip的dialog
    private void showBuyProDialog() {
        // Bottom-anchored dialog over a tinted background that closes on outside taps, with in and
        // out animations from AnimHelper over 1000 ms.
        anylayer = AnyLayer.with(requireActivity())
                .contentView(R.layout.dialog_updaate_pro)
                .outsideCancel(true)
                .cancelableOnTouchOutside(true)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.back60))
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
                    public void bind(AnyLayer anyLayer) {
                        // Fills in prices every time the layer binds. With getPrice returning 18
                        // and getOriginPrice 30, the texts read 18元去广告, 18元/永久使用 and ¥30.00.
                        TextView tv_dialog_pro_money = (TextView) anyLayer.findView(R.id.tv_dialog_update_pro_menoy);
                        TextView tv_dialog_pro_money_all = (TextView) anyLayer.findView(R.id.tv_dialog_pro_money);
                        tv_dialog_pro_money.setText(CommonUtil.getPrice() + "元去广告");
                        tv_dialog_pro_money_all.setText(CommonUtil.getPrice() + "元/永久使用");
                        TextView tv_origin_money = (TextView) anyLayer.findView(R.id.tv_origin_money);
                        tv_origin_money.setText("\u00A5" + CommonUtil.getOriginPrice() + ".00");
                    }
                })
                .onClickToDismiss(R.id.iv_dialog_update_pro_return, R.id.iv_background)
                .onClick(R.id.btn_dialog_update_pro_open, (anyLayer, view) -> {
                    // Guarded against double taps, because each tap would start a separate
                    // payment.
                    if (isFastClick()) return;
                    tecentAnalyze("013_.2.0.0_paid6");
                    // Goods code and name come from MainActivity and are set just before paying;
                    // restore sets them the same way.
                    PayUtil.setGoodInfo(((MainActivity) requireActivity()).getGoodsCode(), ((MainActivity) requireActivity()).getGoodsName());
                    PayUtil.pay((MainActivity) requireActivity(), CommonUtil.getPrice(), new PayListener.GetPayResult() {
                        @Override
                        public void onSuccess() {
                            tecentAnalyze("014_.2.0.0_paid7");
                            anyLayer.dismiss();
                            PreferenceUtil.put("isPro", true);
                            showGoPro();
                        }
                    });
                })
                .onClick(R.id.tv_dialog_update_pro_restore, (anyLayer, view) -> {
                    if (isFastClick()) return;
                    PayUtil.setGoodInfo(((MainActivity) requireActivity()).getGoodsCode(), ((MainActivity) requireActivity()).getGoodsName());
                    // On failure a message says there is no order to restore, and the dialog stays
                    // open.
                    PayUtil.restorePay((MainActivity) requireActivity(), new PayListener.RestorePayResult() {
                        @Override
                        public void defeat() {
                            makeText("无订单可以恢复");
                        }

                        @Override
                        public void success() {
                            // Success shows a message, stores isPro and calls showGoPro, then
                            // closes the purchase dialog.
                            makeText("恢复成功");
                            PreferenceUtil.put("isPro", true);
                            showGoPro();
                            anyLayer.dismiss();
                        }
                    });
                })
                .onClick(R.id.tv_dialog_update_pro_privacy, (anyLayer, view) -> {
                    if (isFastClick()) return;
                    // The privacy and user-agreement links open pages through the host
                    // MainActivity.
                    BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypePrivacy);
                })
                .onClick(R.id.tv_dialog_update_pro_user, (anyLayer, view) -> {
                    if (isFastClick()) return;
                    BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeUserAgreement);
                });
        anylayer.show();
    }

    /**
     * Shared by the purchase and restore success paths. It posts 12 first, so this fragment hides
     * its upgrade row before the confirmation appears.
     */
    final void showGoPro() {
        postEventBus(12);

        // Outside taps do not close this dialog. Its button posts message 1 through MainActivity
        // and then dismisses it.
        AnyLayer vipLayer = AnyLayer.with(requireActivity())
                .contentView(R.layout.dialog_vip_pro)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.back60))
                .outsideCancel(false)
                .onClick(R.id.btn_update_m, (anyLayer, view) -> {
                    ((MainActivity) requireActivity()).postEventBus(1);
                    anyLayer.dismiss();
                });
        vipLayer.show();

        // Written here as well, so isPro is set no matter which path called this method.
        PreferenceUtil.put("isPro", true);
    }
}
