/*
 * Drives the home screen: today's morning, noon and night blood-pressure and heart-rate readings,
 * this week's measurement and abnormal counts, a medicine card, and ad and upgrade entry points.
 * onResume saves a placeholder row for each missing day, redraws the last saved row slot by slot
 * through judgeData, and recounts the week in setHistory. A tap sets inputNumber (slot) and
 * inputNumberOne (0 for full entry, 1–9 for one field) before inputEditView opens a keypad dialog
 * that saves through DataUtil. Purchase and restore flows end in showGoPro, which stores isPro and
 * posts event 12 to hide ad views.
 */
package com.example.bloodpressurerecordapplication.fragment;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.activity.AddRemindActivity;
import com.example.bloodpressurerecordapplication.activity.DrugBarActivity;
import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.base.BaseFragment;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;
import com.example.bloodpressurerecordapplication.bean.DrugRecord;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.DataUtil;
import com.example.bloodpressurerecordapplication.utils.DialogUtil;
import com.example.bloodpressurerecordapplication.utils.InputBoxView;
import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;
import com.example.bloodpressurerecordapplication.utils.ShadowRelativeLayout;
import com.raldator.bfynewslibrary.beautypic.util.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerCallbacks;

import org.litepal.LitePal;

public class HomeFragment extends BaseFragment {
    /**
     * The nine reading TextViews also serve as the editor's data source.
     * addEditViewListenerAndData puts them into list in morning, noon, night order, each as
     * systolic, diastolic, heart rate, and inputEditView prefills its keypad display from their
     * current text.
     */
    @BindView(R.id.tv_main_morning_systolic_pressure)
    public TextView tv_main_morning_systolic_pressure;
    @BindView(R.id.tv_main_morning_diastolic_pressure)
    public TextView tv_main_morning_diastolic_pressure;
    @BindView(R.id.tv_main_morning_heart_rate)
    public TextView tv_main_morning_heart_rate;
    @BindView(R.id.tv_main_noon_systolic_pressure)
    public TextView tv_main_noon_systolic_pressure;
    @BindView(R.id.tv_main_noon_diastolic_pressure)
    public TextView tv_main_noon_diastolic_pressure;
    @BindView(R.id.tv_main_noon_heart_rate)
    public TextView tv_main_noon_heart_rate;
    @BindView(R.id.tv_main_night_systolic_pressure)
    public TextView tv_main_night_systolic_pressure;
    @BindView(R.id.tv_main_night_diastolic_pressure)
    public TextView tv_main_night_diastolic_pressure;
    @BindView(R.id.tv_main_night_heart_rate)
    public TextView tv_main_night_heart_rate;
    @BindView(R.id.tv_main_morning_remark)
    public TextView tv_main_morning_remark;
    @BindView(R.id.tv_main_noon_remark)
    public TextView tv_main_noon_remark;
    @BindView(R.id.tv_main_night_remark)
    public TextView tv_main_night_remark;
    /**
     * Each reading has an over-top and a too-low ImageView. judgeData and judgeDataOne pass both,
     * with the value and its TextView, to the DataUtil helper for that reading type, which decides
     * what the pair shows.
     */
    @BindView(R.id.iv_main_morning_systolic_overtop)
    public ImageView iv_main_morning_systolic_overtop;
    @BindView(R.id.iv_main_morning_systolic_toolow)
    public ImageView iv_main_morning_systolic_toolow;
    @BindView(R.id.iv_main_morning_diastolic_overtop)
    public ImageView iv_main_morning_diastolic_overtop;
    @BindView(R.id.iv_main_morning_diastolic_toolow)
    public ImageView iv_main_morning_diastolic_toolow;
    @BindView(R.id.iv_main_morning_heart_rate_overtop)
    public ImageView iv_main_morning_heart_rate_overtop;
    @BindView(R.id.iv_main_morning_heart_rate_toolow)
    public ImageView iv_main_morning_heart_rate_toolow;
    @BindView(R.id.iv_main_noon_systolic_overtop)
    public ImageView iv_main_noon_systolic_overtop;
    @BindView(R.id.iv_main_noon_systolic_toolow)
    public ImageView iv_main_noon_systolic_toolow;
    @BindView(R.id.iv_main_noon_diastolic_overtop)
    public ImageView iv_main_noon_diastolic_overtop;
    @BindView(R.id.iv_main_noon_diastolic_toolow)
    public ImageView iv_main_noon_diastolic_toolow;
    @BindView(R.id.iv_main_noon_heart_rate_overtop)
    public ImageView iv_main_noon_heart_rate_overtop;
    @BindView(R.id.iv_main_noon_heart_rate_toolow)
    public ImageView iv_main_noon_heart_rate_toolow;
    @BindView(R.id.iv_main_night_systolic_overtop)
    public ImageView iv_main_night_systolic_overtop;
    @BindView(R.id.iv_main_night_systolic_toolow)
    public ImageView iv_main_night_systolic_toolow;
    @BindView(R.id.iv_main_night_diastolic_overtop)
    public ImageView iv_main_night_diastolic_overtop;
    @BindView(R.id.iv_main_night_diastolic_toolow)
    public ImageView iv_main_night_diastolic_toolow;
    @BindView(R.id.iv_main_night_heart_rate_overtop)
    public ImageView iv_main_night_heart_rate_overtop;
    @BindView(R.id.iv_main_night_heart_rate_toolow)
    public ImageView iv_main_night_heart_rate_toolow;
    /**
     * Each slot has two cards: the *_edit card shows recorded values and the *_default card
     * invites a first entry. onResume and judgeData always make one of each pair visible and hide
     * the other.
     */
    @BindView(R.id.llt_main_night_edit)
    public ShadowRelativeLayout llt_main_night_edit;
    @BindView(R.id.llt_main_noon_edit)
    public ShadowRelativeLayout llt_main_noon_edit;
    @BindView(R.id.llt_main_morning_edit)
    public ShadowRelativeLayout llt_main_morning_edit;
    @BindView(R.id.rtl_main_morning_default)
    public ShadowRelativeLayout rtl_main_morning_default;
    @BindView(R.id.rtl_main_noon_default)
    public ShadowRelativeLayout rtl_main_noon_default;
    @BindView(R.id.rtl_main_night_default)
    public ShadowRelativeLayout rtl_main_night_default;
    /**
     * More-record indicators, one per slot: rtl_more_record for morning, rtl_main_mor_more_record
     * for noon and rtl_main_night_more_record for night. judgeData and judgeDataOne show one when
     * the slot's remark is anything but "备注：无".
     */
    @BindView(R.id.rtl_more_record)
    public RelativeLayout rtl_more_record;
    @BindView(R.id.rtl_main_night_more_record)
    public RelativeLayout rtl_main_night_more_record;
    @BindView(R.id.rtl_main_mor_more_record)
    public RelativeLayout rtl_main_mor_more_record;
    /**
     * Week totals written by setHistory: all counted measurements and the abnormal ones among
     * them.
     */
    @BindView(R.id.tv_main_blood_pressure_week_total)
    public TextView tv_main_blood_pressure_week_total;
    @BindView(R.id.tv_main_blood_pressure_week_abnormal)
    public TextView tv_main_blood_pressure_week_abnormal;
    @BindView(R.id.btn_home_more_record)
    public TextView btn_home_more_record;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_main_notice)
    public ImageView iv_main_notice;
    @BindView(R.id.srtl_main_history)
    public ShadowRelativeLayout srtl_main_history;//主界面历史记录模块
    /**
     * The nine rtl_main_tv_* rows map in createClick to inputNumberOne 1–9 and their slot, the
     * same codes as the matching reading TextViews.
     */
    @BindView(R.id.rtl_main_tv_one)
    public RelativeLayout rtl_main_tv_one;
    @BindView(R.id.rtl_main_tv_two)
    public RelativeLayout rtl_main_tv_two;
    @BindView(R.id.rtl_main_tv_three)
    public RelativeLayout rtl_main_tv_three;
    @BindView(R.id.rtl_main_tv_four)
    public RelativeLayout rtl_main_tv_four;
    @BindView(R.id.rtl_main_tv_five)
    public RelativeLayout rtl_main_tv_five;
    @BindView(R.id.rtl_main_tv_six)
    public RelativeLayout rtl_main_tv_six;
    @BindView(R.id.rtl_main_tv_seven)
    public RelativeLayout rtl_main_tv_seven;
    @BindView(R.id.rtl_main_tv_eight)
    public RelativeLayout rtl_main_tv_eight;
    @BindView(R.id.rtl_main_tv_nine)
    public RelativeLayout rtl_main_tv_nine;
    /**
     * iv_close hides the banner and stores that choice; iv_ad starts the task dialog that grants
     * the pro state.
     */
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;
    @BindView(R.id.banner_main)
    public FrameLayout banner_container;//banner广告
    //药品
    @BindView(R.id.csl_eat_whether)
    public ShadowRelativeLayout csl_eat_whether;
    /**
     * The three medicine cards are shown one at a time. With no DrugRecord only csl_no_medicine
     * shows. Otherwise the remind preference picks csl_eat_whether when true and csl_already_eat
     * when false.
     */
    @BindView(R.id.csl_already_eat)
    public ShadowRelativeLayout csl_already_eat;
    @BindView(R.id.csl_no_medicine)
    public ShadowRelativeLayout csl_no_medicine;
    @BindView(R.id.tv_no_medicine)
    public TextView tv_no_medicine;
    /**
     * Remark of the entry being saved: the typed text, or "无" when the box is empty. It is set
     * just before judgeData or judgeDataOne and the DataUtil save calls, always prefixed with
     * "备注：".
     */
    public String mainRemark;
    public AnyLayer manyLayer;
    public WaitDialog mWaitDialog;
    /**
     * The open reading editor. warm() dismisses the editor through this field, so it must refer to
     * the editor opened last.
     */
    public AnyLayer anyLayer;
    public int clickbutton;
    public String todayTime;
    /**
     * Callback run from onRequestPermissionsResult when a request-code-0 permission is granted
     * while clickButton is 1. It is separate from PayListener.GetPayResult, which the pay calls
     * use.
     */
    public interface GetPayResult{
        public void onSuccess();
    }
    public GetPayResult getPayResult;
    /**
     * Index = slot × 3 + field (0 systolic, 1 diastolic, 2 heart rate), which is also
     * inputNumberOne − 1. For example, noon heart rate is 1 × 3 + 2 = 5, the same entry as
     * inputNumberOne 6.
     */
    public List<TextView> list = new ArrayList<TextView>();
    /**
     * Chooses what a granted request-code-0 result does in onRequestPermissionsResult: 1 runs
     * getPayResult and any other value opens the reminder editor. restore() sets it to 2.
     */
    public int clickButton = 0;
    public String webUrl;
    public String webTitle;
    /**
     * Day keys in year-month-day form. The same-day checks in onResume and showRemoveAd compare
     * these strings with stored preference values and record times, so a different pattern would
     * make every stored day look new.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public boolean isFromAD;
    public AnyLayer anyLayerPro;
    public AnyLayer removeAd;
    /**
     * Keeps the banner container and its close icon in step: both show when the ad shows and both
     * hide when it hides.
     */
    public BannerAdCallback bannerAdCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters: list must be filled before any editor can open, because inputEditView indexes
     * it. Clicks are wired before the ad and event-bus setup.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        record = false;
        addEditViewListenerAndData();
        tv_title.setText(AppUtils.getAppName());
        createClick();
        bannerAdCallback = new BannerAdCallback() {
            @Override
            public void onHide() {
                banner_container.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                banner_container.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
            }
        };
        // No banner is requested when the ad switch is off, in review state, or when the isPro
        // preference is true. Otherwise a banner is requested only if the fragment is attached and
        // the user has not closed it before, which HomeFragment_ad_close records.
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("isPro",false)){
            iv_ad.setVisibility(View.GONE);
            banner_container.setVisibility(View.GONE);
        }else {
            if (isAdded()){
                if (!PreferenceUtil.getBoolean("HomeFragment_ad_close",false)){
                    BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(), CommonUtil.getAdJson(), banner_container, bannerAdCallback);
                }
            }
        }
        // Event 12 hides every ad view. showGoPro and the iv_ad task flow both post it. Event 1
        // opens MainActivity's editor; requireActivity() must be a MainActivity for that cast.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // requireActivity throws once the fragment is detached, and events can arrive
                // after that, so detached events are dropped.
                if (!isAdded())return;
                if (event.getMessage() == 12){
                    banner_container.setVisibility(View.GONE);
                    iv_ad.setVisibility(View.GONE);
                    iv_close.setVisibility(View.GONE);
                }else if (event.getMessage() == 1){
                    if (isFastClick())return;
                    ((MainActivity) requireActivity()).startEdit();
                }
            }
        });

    }



    /**
     * One listener serves every id. isFastClick filters rapid taps first. The switch then turns
     * each view into editor coordinates (inputNumber slot, inputNumberOne field) or into a
     * navigation or card action.
     */
    private void createClick() {
        addClick(new int[]{R.id.iv_close, R.id.iv_ad,
                R.id.tv_main_night_remark,
                R.id.tv_main_noon_remark,
                R.id.tv_main_morning_remark,
                R.id.rtl_main_tv_nine,
                R.id.rtl_main_tv_eight,
                R.id.rtl_main_tv_seven,
                R.id.rtl_main_tv_six,
                R.id.rtl_main_tv_five,
                R.id.rtl_main_tv_four,
                R.id.rtl_main_tv_three,
                R.id.rtl_main_tv_two,
                R.id.rtl_main_tv_one,
                R.id.llt_main_night_edit,
                R.id.rtl_main_night_default,
                R.id.llt_main_noon_edit,
                R.id.rtl_main_noon_default,
                R.id.llt_main_morning_edit,
                R.id.rtl_main_morning_default,
                R.id.tv_main_morning_systolic_pressure,
                R.id.tv_main_morning_diastolic_pressure,
                R.id.tv_main_morning_heart_rate,
                R.id.tv_main_noon_systolic_pressure,
                R.id.tv_main_noon_diastolic_pressure,
                R.id.tv_main_noon_heart_rate,
                R.id.tv_main_night_systolic_pressure,
                R.id.tv_main_night_diastolic_pressure,
                R.id.tv_main_night_heart_rate,
                R.id.csl_eat_whether,
                R.id.csl_no_medicine,
                R.id.csl_already_eat,
                R.id.csl_tbn_no_medicine,
                R.id.btn_eat,
                R.id.btn_add,
                R.id.csl_btn_already_eat,
                R.id.csl_btn_eat_whether,
                R.id.btn_home_more_record
        }, new ClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) return;
                switch (v.getId()) {
                    // Stores the close so later initView calls skip the banner request, then hides
                    // the banner immediately.
                    case R.id.iv_close:
                        PreferenceUtil.put("HomeFragment_ad_close",true);
                        banner_container.setVisibility(View.GONE);
                        iv_close.setVisibility(View.GONE);
                        break;
                    // The task dialog's completion callback grants pro locally. It stores isPro,
                    // posts event 12 so every listener hides its ad views, and then shows the
                    // go-pro dialog with an empty callback.
                    case R.id.iv_ad:
                        isFromAD = true;
                        DialogUtil.showFirstTask((BaseActivity) requireActivity(), () -> {
                            PreferenceUtil.put("isPro",true);
                            postEventBus(12);
                            DialogUtil.showGoPro((BaseActivity) requireActivity(),()->{
                            });
                        });
                        break;
                    // The default and edit cards do not set inputNumberOne. onResume, warm() and
                    // the editor's dismissal all reset it to 0, so these taps run the full
                    // three-step entry for the slot.
                    case R.id.rtl_main_night_default:
                        tecentAnalyze("020_.2.0.0_function5");
                        inputNumber = 2;
                        inputEditView();
                        break;
                    case R.id.rtl_main_morning_default:
                        tecentAnalyze("018_.2.0.0_function3");
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.rtl_main_noon_default:
                        tecentAnalyze("019_.2.0.0_function4");
                        inputNumber = 1;
                        inputEditView();
                        break;
                    // A tap on a single reading edits only that field. inputNumberOne picks the
                    // list entry and the judgeDataOne and saveDateOne target, and inputNumber
                    // picks the slot's time label and remark.
                    case R.id.tv_main_morning_systolic_pressure:
                        inputNumberOne = 1;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.tv_main_morning_diastolic_pressure:
                        inputNumberOne = 2;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.tv_main_morning_heart_rate:
                        inputNumberOne = 3;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.llt_main_morning_edit:
                        tecentAnalyze("018_.2.0.0_function3");
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.llt_main_noon_edit:
                        tecentAnalyze("019_.2.0.0_function4");
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.llt_main_night_edit:
                        tecentAnalyze("020_.2.0.0_function5");
                        inputNumber = 2;
                        inputEditView();
                        break;
                    // A remark tap sets record, so the editor focuses the remark box and raises
                    // the keyboard. It borrows the slot's systolic code (1, 4 or 7), so confirming
                    // also saves the displayed systolic value in single-field mode.
                    case R.id.tv_main_morning_remark:
                        record = true;
                        inputNumberOne = 1;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    //日间
                    case R.id.tv_main_noon_systolic_pressure:
                        inputNumberOne = 4;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.tv_main_noon_diastolic_pressure:
                        inputNumberOne = 5;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.tv_main_noon_heart_rate:
                        inputNumberOne = 6;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.tv_main_noon_remark:
                        record = true;
                        inputNumberOne = 4;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    //晚上
                    case R.id.tv_main_night_systolic_pressure:
                        inputNumberOne = 7;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    case R.id.tv_main_night_diastolic_pressure:
                        inputNumberOne = 8;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    case R.id.tv_main_night_heart_rate:
                        inputNumberOne = 9;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    case R.id.tv_main_night_remark:
                        record = true;
                        inputNumberOne = 7;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    // These rows use the same inputNumberOne and inputNumber pairs as the reading
                    // TextViews, so both routes open an identical single-field editor.
                    case R.id.rtl_main_tv_one:
                        inputNumberOne = 1;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_two:
                        inputNumberOne = 2;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_three:
                        inputNumberOne = 3;
                        inputNumber = 0;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_four:
                        inputNumberOne = 4;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_five:
                        inputNumberOne = 5;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_six:
                        inputNumberOne = 6;
                        inputNumber = 1;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_seven:
                        inputNumberOne = 7;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_eight:
                        inputNumberOne = 8;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    case R.id.rtl_main_tv_nine:
                        inputNumberOne = 9;
                        inputNumber = 2;
                        inputEditView();
                        break;
                    // Opens the medicine list when any DrugRecord exists, and otherwise the
                    // add-reminder screen flagged from_main true and from_medicine_adapter false.
                    // The 1000 ms check on the shared currentTime drops a tap that comes less than
                    // a second after any other debounced tap in this fragment. For example, a tap
                    // at 1800 ms after one at 1000 ms is ignored.
                    case R.id.csl_no_medicine:
                    case R.id.btn_add:
                    case R.id.csl_tbn_no_medicine:
                        if (System.currentTimeMillis() - currentTime < 1000) {
                            return;
                        }
                        currentTime = System.currentTimeMillis();
                        if (hasDrugRecord()) {
                            startActivity(new Intent(requireActivity(), DrugBarActivity.class));
                        } else {
                            PreferenceUtil.put("from_main", true);
                            PreferenceUtil.put("from_medicine_adapter", false);
                            startActivity(new Intent(requireActivity(), AddRemindActivity.class));
                        }
                        break;
                    // Every eat-question and already-eaten card and button leads to the medicine
                    // list under the same one-second debounce.
                    case R.id.csl_eat_whether:
                    case R.id.csl_btn_eat_whether:
                    case R.id.csl_already_eat:
                    case R.id.csl_btn_already_eat:
                        if (System.currentTimeMillis() - currentTime < 1000) {
                            return;
                        }
                        currentTime = System.currentTimeMillis();
                        startActivity(new Intent(requireActivity(), DrugBarActivity.class));
                        break;
                    // Marks today's dose as taken by storing remind false and switching cards.
                    // onResume keeps that state until the stored date changes; then remind is
                    // reset to true and the question card returns.
                    case R.id.btn_eat:
                        PreferenceUtil.put("remind", false);
                        csl_eat_whether.setVisibility(View.GONE);
                        csl_already_eat.setVisibility(View.VISIBLE);
                        csl_no_medicine.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }
    /**
     * 是否存在吃药
     */
    private boolean drug() {
        // Loads every DrugRecord and returns true at the first one whose raminfTime is non-null
        // and not the literal "未开启". An empty or null result gives false.
        List<DrugRecord> mData = LitePal.findAll(DrugRecord.class);
        if (mData != null && mData.size() != 0) {
            for (DrugRecord record : mData) {
                if (record.getRaminfTime() != null && !record.getRaminfTime().equals("未开启")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否存在提醒
     */
    private boolean drugRemind() {
        // Works like drug(), but loads only the raminfTime column. It also rejects the text
        // "null", so a time stored as that string does not count.
        List<DrugRecord> mData = LitePal.select("raminfTime").find(DrugRecord.class);
        if (mData != null && mData.size() != 0) {
            for (DrugRecord record : mData) {
                if (record.getRaminfTime() != null && !record.getRaminfTime().equals("未开启") &&!record.getRaminfTime().equals("null")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasDrugRecord() {
        // True when the DrugRecord table holds at least one row, whatever its reminder state.
        // onResume and the medicine clicks branch on it.
        List<DrugRecord> mData = LitePal.findAll(DrugRecord.class);
        if (mData != null && mData.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Zero marks an unrecorded value, so any other number, including a negative one, counts as a
     * reading.
     */
    private boolean hasReading(int value) {
        if (value != 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * True while the editor is opened from a remark. inputEditView then focuses the remark box.
     * initView, onResume and both dismiss callbacks clear it.
     */
    public boolean record;

    /**
     * Registers MainActivity's goods code and name, then pays CommonUtil.getPrice(). On success it
     * closes manyLayer if set and passes an event key to tecentAnalyze chosen by form_where
     * (default 1); values other than 1 or 2 send none. It then shows the pro dialog, which stores
     * isPro. requireActivity() must be a MainActivity for the casts.
     */
    public void buy() {
        PayUtil.setGoodInfo(((MainActivity) requireActivity()).getGoodsCode(), ((MainActivity) requireActivity()).getGoodsName());
        PayUtil.pay((MainActivity) requireActivity(), CommonUtil.getPrice(), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                if (manyLayer != null)
                    manyLayer.dismiss();
                int formWhere = PreferenceUtil.getInt("form_where",1);
                if (formWhere == 1){
                    tecentAnalyze("008_.2.0.0_paid1");
                }else if (formWhere == 2){
                    tecentAnalyze("011_.2.0.0_paid4");
                }
                showGoPro();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any non-zero code, including the 1 that restore() uses, is handled as a phone-state
        // request. A single granted READ_PHONE_STATE result opens the buy dialog, a denial shows
        // the no-permission toast, and any other permission set is ignored.
        if (requestCode != 0) {
            if (permissions.length > 0) {
                if (permissions.length == 1 && permissions[0].equals("android.permission.READ_PHONE_STATE")) {
                    if (grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            showBuyProDialog();
                        } else {
                            CommonUtil.showToast(requireActivity(), getResources().getString(R.string.no_permission));
                        }
                    }
                }
            }
        } else {
            // Code 0: a grant runs getPayResult when clickButton is 1, otherwise it opens the
            // reminder editor flagged as started from the home screen.
            if (grantResults.length == 0 || grantResults == null) {
                CommonUtil.showToast(requireActivity(), getResources().getString(R.string.no_permission));
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (clickButton == 1) {
                        if (getPayResult != null) {
                            getPayResult.onSuccess();
                        }
                    } else {
                        PreferenceUtil.put("from_main", true);
                        PreferenceUtil.put("from_medicine_adapter", false);
                        startActivity(new Intent(requireActivity(), AddRemindActivity.class));
                    }

                } else {
                    CommonUtil.showToast(requireActivity(), getResources().getString(R.string.no_permission));
                }
            }
        }
    }

    /**
     * Runs on every return to the home screen. It resets the editor flags, fills day gaps in the
     * record table, redraws the three slots and the week counts, then refreshes the medicine
     * cards.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing these makes the next card tap start a full entry without remark focus.
        record = false;
        inputNumberOne = 0;
        // Stores today's day key under today_two whenever the stored value (default "0") is a
        // different day.
        if (!PreferenceUtil.getString("today_two", "0").equals(sdf.format(new Date()))) {
            PreferenceUtil.put("today_two", sdf.format(new Date()));
        }
        // Saves a placeholder row, with "无" remarks and readings left unset, for each day that
        // CommonUtil.getDays returns between the newest row's time and today, except its first
        // entry. Nothing is added when the list has one entry or none. An empty table instead gets
        // a single placeholder dated today.
        BloodPressureRecord newest = LitePal.findLast(BloodPressureRecord.class);
        if (newest != null) {
            List<String> days = CommonUtil.getDays(newest.getTime(), sdf.format(new Date()));
            if (days.size() > 1) {
                days.remove(0);
                for (String day : days) {
                    BloodPressureRecord placeholder = new BloodPressureRecord();
                    placeholder.setTime(day);
                    placeholder.setMorningRemark("无");
                    placeholder.setNoonRemark("无");
                    placeholder.setNigthRemark("无");
                    placeholder.save();
                }
            }
        } else {
            BloodPressureRecord placeholder = new BloodPressureRecord();
            placeholder.setTime(sdf.format(new Date()));
            placeholder.setMorningRemark("无");
            placeholder.setNoonRemark("无");
            placeholder.setNigthRemark("无");
            placeholder.save();
        }
        // The day that editor saves are stamped with. It is only set here, so saves carry the date
        // of the last resume.
        todayTime = sdf.format(new Date());
        // Reads the last saved row again after the backfill. The isAdded check comes before any
        // view work because that work needs the attached activity.
        BloodPressureRecord record = LitePal.findLast(BloodPressureRecord.class);
        if (!isAdded()) {
            return;
        }
        if (record != null) {
            // A slot with any nonzero systolic, diastolic or heart-rate value is drawn by
            // judgeData. Otherwise its texts are cleared and the default card replaces the edit
            // card. Remarks are passed with + "", so a null remark arrives as the text "null",
            // which judgeData treats as no remark.
            if (hasReading(record.getMorningSystolicPressure()) || hasReading(record.getMorningDiastolicPressure()) || hasReading(record.getMorningHeartRate())) {
                judgeData(0, String.valueOf(record.getMorningSystolicPressure()), String.valueOf(record.getMorningDiastolicPressure()), String.valueOf(record.getMorningHeartRate()), record.getMorningRemark() + "");
            } else {
                tv_main_morning_diastolic_pressure.setText("");
                tv_main_morning_heart_rate.setText("");
                tv_main_morning_remark.setText("");
                tv_main_morning_systolic_pressure.setText("");
                llt_main_morning_edit.setVisibility(View.GONE);
                rtl_main_morning_default.setVisibility(View.VISIBLE);
            }

            if (hasReading(record.getNoonSystolicPressure()) || hasReading(record.getNoonDiastolicPressure()) || hasReading(record.getNoonHeartRate())) {
                judgeData(1, String.valueOf(record.getNoonSystolicPressure()), String.valueOf(record.getNoonDiastolicPressure()), String.valueOf(record.getNoonHeartRate()), record.getNoonRemark() + "");
            } else {
                tv_main_noon_diastolic_pressure.setText("");
                tv_main_noon_heart_rate.setText("");
                tv_main_noon_remark.setText("");
                tv_main_noon_systolic_pressure.setText("");
                rtl_main_noon_default.setVisibility(View.VISIBLE);
                llt_main_noon_edit.setVisibility(View.GONE);
            }

            if (hasReading(record.getNightSystolicPressure()) || hasReading(record.getNightDiastolicPressure()) || hasReading(record.getNightHeartRate())) {
                judgeData(2, String.valueOf(record.getNightSystolicPressure()), String.valueOf(record.getNightDiastolicPressure()), String.valueOf(record.getNightHeartRate()), record.getNigthRemark() + "");
            } else {
                tv_main_night_remark.setText("");
                tv_main_night_diastolic_pressure.setText("");
                tv_main_night_heart_rate.setText("");
                tv_main_night_systolic_pressure.setText("");
                rtl_main_night_default.setVisibility(View.VISIBLE);
                llt_main_night_edit.setVisibility(View.GONE);
            }

            // The week counts are redrawn only when a row exists, which the backfill above
            // provides.
            setHistory();
        }


        // Once per day, stores the new date and sets remind back to true, so the did-you-take-it
        // card reappears after btn_eat hid it the day before.
        if (!sdf.format(new Date()).equals(PreferenceUtil.getString("date", ""))) {
            PreferenceUtil.put("date", sdf.format(new Date()) + "");
            PreferenceUtil.put("remind", true);
        }
        // The remind default is true, so a first run with drugs shows the question card.
        if (hasDrugRecord()) {
            boolean remind = PreferenceUtil.getBoolean("remind", true);
            if (remind) {
                csl_eat_whether.setVisibility(View.VISIBLE);
                csl_already_eat.setVisibility(View.GONE);
            } else {
                csl_eat_whether.setVisibility(View.GONE);
                csl_already_eat.setVisibility(View.VISIBLE);
            }
            csl_no_medicine.setVisibility(View.GONE);
        } else {
            csl_eat_whether.setVisibility(View.GONE);
            csl_already_eat.setVisibility(View.GONE);
            csl_no_medicine.setVisibility(View.VISIBLE);
            tv_no_medicine.setText("药品箱中暂无药品");
        }
    }

    /**
     * position picks the slot: 0 morning, 1 noon, 2 night.
     */
    private void judgeData(int position, String systolic, String diastolic, String heartRate, String remark) {
        // Shows the slot's edit card, sets the remark and its indicator, then passes each value to
        // a DataUtil helper that fills the text and icons. Only "备注：无" hides the indicator; the
        // placeholder remark "无", for example, keeps it visible. A null or "null" remark shows
        // "备注：无" and leaves the indicator as it was. Positions other than 0–2 change nothing.
        if (position == 0) {
            llt_main_morning_edit.setVisibility(View.VISIBLE);
            rtl_main_morning_default.setVisibility(View.GONE);
            if (remark != null && !remark.equals("null")) {
                tv_main_morning_remark.setText(remark);
                if (remark.equals("备注：无")) {
                    rtl_more_record.setVisibility(View.GONE);
                } else {
                    rtl_more_record.setVisibility(View.VISIBLE);
                }
            } else {
                tv_main_morning_remark.setText("备注：无");
            }
            DataUtil.bloodPressureStandardSystolic(requireActivity(), systolic, tv_main_morning_systolic_pressure, iv_main_morning_systolic_overtop, iv_main_morning_systolic_toolow);
            DataUtil.bloodPressureStandardDiastolic(requireActivity(), diastolic, tv_main_morning_diastolic_pressure, iv_main_morning_diastolic_overtop, iv_main_morning_diastolic_toolow);
            DataUtil.setHeartRateTextSize(requireActivity(), heartRate, tv_main_morning_heart_rate, iv_main_morning_heart_rate_overtop, iv_main_morning_heart_rate_toolow);
        } else if (position == 1) {
            rtl_main_noon_default.setVisibility(View.GONE);
            llt_main_noon_edit.setVisibility(View.VISIBLE);
            if (remark != null && !remark.equals("null")) {
                tv_main_noon_remark.setText(remark);
                if (remark.equals("备注：无")) {
                    rtl_main_mor_more_record.setVisibility(View.GONE);
                } else {
                    rtl_main_mor_more_record.setVisibility(View.VISIBLE);
                }
            } else {
                tv_main_noon_remark.setText("备注：无");
            }
            DataUtil.bloodPressureStandardSystolic(requireActivity(), systolic, tv_main_noon_systolic_pressure, iv_main_noon_systolic_overtop, iv_main_noon_systolic_toolow);
            DataUtil.bloodPressureStandardDiastolic(requireActivity(), diastolic, tv_main_noon_diastolic_pressure, iv_main_noon_diastolic_overtop, iv_main_noon_diastolic_toolow);
            DataUtil.setHeartRateTextSize(requireActivity(), heartRate, tv_main_noon_heart_rate, iv_main_noon_heart_rate_overtop, iv_main_noon_heart_rate_toolow);
        } else if (position == 2) {
            rtl_main_night_default.setVisibility(View.GONE);
            llt_main_night_edit.setVisibility(View.VISIBLE);
            if (remark != null && !remark.equals("null")) {
                tv_main_night_remark.setText(remark);
                if (remark.equals("备注：无")) {
                    rtl_main_night_more_record.setVisibility(View.GONE);
                } else {
                    rtl_main_night_more_record.setVisibility(View.VISIBLE);
                }

            } else {
                tv_main_night_remark.setText("备注：无");
            }
            DataUtil.bloodPressureStandardSystolic(requireActivity(), systolic, tv_main_night_systolic_pressure, iv_main_night_systolic_overtop, iv_main_night_systolic_toolow);
            DataUtil.bloodPressureStandardDiastolic(requireActivity(), diastolic, tv_main_night_diastolic_pressure, iv_main_night_diastolic_overtop, iv_main_night_diastolic_toolow);
            DataUtil.setHeartRateTextSize(requireActivity(), heartRate, tv_main_night_heart_rate, iv_main_night_heart_rate_overtop, iv_main_night_heart_rate_toolow);
        }
    }

    /**
     * Values collected by the full entry: sysdata at the first step, disdata at the second,
     * heartdata at the last. inputEditView clears all three on each open.
     */
    public String sysdata;
    public String disdata;
    public String heartdata;
    /**
     * 0 means the full three-step entry. 1–9 selects one reading: 1–3 morning, 4–6 noon, 7–9
     * night, each as systolic, diastolic, heart rate.
     */
    public int inputNumberOne;
    /**
     * Slot under edit: 0 morning, 1 noon, 2 night. It picks the time label, the list offset (× 3),
     * the remark source and the DataUtil.saveDate target.
     */
    public int inputNumber;
    /**
     * Digits on the keypad display, held as text. "0" or empty means nothing was typed, and
     * confirm rejects it.
     */
    public String mInput;
    public String moment;
    /**
     * Timestamp for the one-second debounce, shared by the medicine clicks, the editor close icon
     * and the buy-dialog buttons, so a tap on one blocks the others for a second.
     */
    public long currentTime = 0;

    /**
     * Needs READ_PHONE_STATE. Without it, the request goes out with code 1, and a grant makes
     * onRequestPermissionsResult open the buy dialog rather than restore. With it, mWaitDialog
     * shows only when online and not already showing, and PayUtil is asked to restore the
     * purchase.
     */
    public void restore() {
        // onRequestPermissionsResult reads clickButton.
        clickButton = 2;
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            if (BaseFragment.isNetworkConnected(requireActivity())) {
                if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                    mWaitDialog.show();
                }
            }
            PayUtil.setGoodInfo(((MainActivity) requireActivity()).getGoodsCode(), ((MainActivity) requireActivity()).getGoodsName());
            // On success it closes manyLayer, the wait dialog and the buy dialog if open, shows
            // the pro dialog, then toasts recover_success.
            PayUtil.restorePay((MainActivity) requireActivity(), new PayListener.GetPayResult() {
                @Override
                public void onSuccess() {
                    if (manyLayer != null)
                        manyLayer.dismiss();
                    if (mWaitDialog != null && mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                    if (anyLayerPro != null && anyLayerPro.isShowing()){
                        anyLayerPro.dismiss();
                    }
                    showGoPro();
                    CommonUtil.showToast(requireActivity(), getResources().getString(R.string.recover_success));
                }
            });
            // The wait dialog is also closed as soon as restorePay returns, whether or not the
            // success callback has run.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    }

    /**
     * 录入血压数据的弹窗
     */
    private void inputEditView() {
        // Returns when detached, because every requireActivity call below would throw.
        if (!isAdded()) return;
        sysdata = "";
        disdata = "";
        heartdata = "";
        // Any inputNumber other than 0 or 1 gets the night label.
        moment = inputNumber == 0 ? "(早 6:00~12:00)" : inputNumber == 1 ? "(中 12:00~18:00)" : "(晚 18:00~23:00)";
        anyLayer = AnyLayer.with(requireActivity());
        // Bottom sheet that also closes on an outside tap. Every close reaches onDismissed, which
        // resets record_time to 1, record, inputNumberOne and mInput, so the next open starts at
        // systolic.
        anyLayer.contentView(R.layout.dialog_editview)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.white30))
                .outsideCancel(true)
                .onClick(R.id.iv_dialog_editview_close, (layer, view) -> {
                    // The close icon is debounced, hides the keyboard, and asks for confirmation
                    // through warm() instead of closing the editor.
                    if (System.currentTimeMillis() - currentTime < 1000) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
                    warm();
                }).dismissCallback(new LayerCallbacks.DismissCallback() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                        // Hides the keyboard while the sheet animates out, so it does not stay
                        // over the home screen.
                        record = false;
                        ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {
                        PreferenceUtil.put("record_time",1);
                        record = false;
                        inputNumberOne = 0;
                        mInput = "0";
                    }
                }).gravity(Gravity.BOTTOM).animCallback(new LayerCallbacks.AnimCallback() {
            @Override
            public Animator inAnim(View target) {
                return AnimHelper.createIn(target);
            }

            @Override
            public Animator outAnim(View target) {
                return AnimHelper.createOut(target);
            }
        }).onBind(new LayerCallbacks.BindCallback() {
            @Override
            public void bind(AnyLayer anyLayer) {
                TextView tv_input = anyLayer.findView(R.id.tv_input);
                View cursorView = anyLayer.findView(R.id.view_dialog_cursor);
                RelativeLayout rtl_dialog_edit = anyLayer.findView(R.id.rtl_dialog_edit);
                TextView tv_time_and_kind = anyLayer.findView(R.id.tv_time_and_kind);
                TextView tv_unit = anyLayer.findView(R.id.tv_unit);
                TextView tv_dialog_editview_close = anyLayer.findView(R.id.tv_dialog_editview_close);
                ImageView iv_close_viewdialog = anyLayer.findView(R.id.iv_dialog_editview_close);
                TextView tv_time_and_kind_two = anyLayer.findView(R.id.tv_time_and_kind_two);
                TextView tv_dialog_editview_confirm = anyLayer.findView(R.id.tv_dialog_editview_confirm);
                EditText et_dialog_edittview_remark = anyLayer.findView(R.id.et_dialog_edittview_remark);
                addScaleTouch(iv_close_viewdialog);
                addScaleTouch(tv_dialog_editview_close);
                // Full entry prefills the slot's systolic value from list index inputNumber × 3
                // (night: 6); an empty view shows a grey "0". Single-field mode prefills list
                // entry inputNumberOne − 1 in black, lets DataUtil.setEditViewTitle label it, and
                // sets the confirm text to "确定".
                if (inputNumberOne == 0) {
                    if (list.get(0 + inputNumber * 3).getText().toString() != null && list.get(0 + inputNumber * 3).getText().toString() != "") {
                        tv_input.setText(list.get(0 + inputNumber * 3).getText().toString() + "");
                        tv_input.setTextColor(getResources().getColor(R.color.keyboard_black));
                    } else {
                        tv_input.setText("0");
                        tv_input.setTextColor(getResources().getColor(R.color.keyboard_gray));
                    }
                    tv_unit.setText("MMHG");
                    tv_time_and_kind.setText("收缩压/高压");
                    tv_time_and_kind_two.setText(moment);
                } else {
                    tv_input.setText(list.get(inputNumberOne - 1).getText().toString() + "");
                    tv_input.setTextColor(getResources().getColor(R.color.keyboard_black));
                    DataUtil.setEditViewTitle(inputNumberOne, tv_unit, tv_time_and_kind, tv_time_and_kind_two);
                    tv_dialog_editview_confirm.setText("确定");
                }
                // Seeding mInput from the display means confirming at once keeps the shown value.
                // For example, opening on a displayed 120 and confirming saves 120.
                mInput = tv_input.getText().toString();
                cursorView.setVisibility(View.VISIBLE);
                // The remark box is prefilled from the slot's displayed remark run through
                // CommonUtil.deldeteThree. A result of "无" leaves the box empty; any other result
                // is placed in it for editing.
                if (inputNumber == 0) {
                    if (CommonUtil.deldeteThree(tv_main_morning_remark.getText().toString()).equals("无")) {
                        et_dialog_edittview_remark.setText("");
                    } else {
                        et_dialog_edittview_remark.setText("" + CommonUtil.deldeteThree(tv_main_morning_remark.getText().toString()));
                    }
                } else if (inputNumber == 1) {
                    if (CommonUtil.deldeteThree(tv_main_noon_remark.getText().toString()).equals("无")) {
                        et_dialog_edittview_remark.setText("");
                    } else {
                        et_dialog_edittview_remark.setText("" + CommonUtil.deldeteThree(tv_main_noon_remark.getText().toString()));
                    }
                } else if (inputNumber == 2) {
                    if (CommonUtil.deldeteThree(tv_main_night_remark.getText().toString()).equals("无")) {
                        et_dialog_edittview_remark.setText("");
                    } else {
                        et_dialog_edittview_remark.setText("" + CommonUtil.deldeteThree(tv_main_night_remark.getText().toString()));
                    }
                }
                // Opened from a remark: the box is made focusable and focused, the keyboard is
                // requested 500 ms later through a new Handler, the custom keypad cursor is
                // hidden, and the selection moves to the end of any existing text.
                if (record) {
                    et_dialog_edittview_remark.setEnabled(true);
                    et_dialog_edittview_remark.setFocusable(true);
                    et_dialog_edittview_remark.setFocusableInTouchMode(true);
                    et_dialog_edittview_remark.requestFocus();
                    et_dialog_edittview_remark.setCursorVisible(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(et_dialog_edittview_remark, 0);
                        }
                    }, 500);
                    if (cursorView.getVisibility() == View.VISIBLE) {
                        cursorView.setVisibility(View.INVISIBLE);
                    }
                    if (et_dialog_edittview_remark.getText().toString().length() != 0) {
                        et_dialog_edittview_remark.setSelection(et_dialog_edittview_remark.length());
                    }
                }
                // Tapping the number area hands the cursor back to the keypad display.
                rtl_dialog_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataUtil.setEditViewCursor(requireActivity(), et_dialog_edittview_remark);
                        cursorView.setVisibility(View.VISIBLE);
                    }
                });
                // This text button becomes visible only when the diastolic step completes. It
                // finishes the entry like the final confirm: heart rate from mInput, remark or
                // "无", redraw, save under todayTime, event 0, recount, dismiss. A "0" or empty
                // input only shows a toast.
                tv_dialog_editview_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mInput.equals("0") || mInput == null || mInput == "") {
                            Toast.makeText(requireActivity(), "请输入有效数据！", Toast.LENGTH_SHORT).show();
                        } else {
                            PreferenceUtil.put("record_time",1);
                            heartdata = mInput;
                            mInput = "0";
                            if (!et_dialog_edittview_remark.getText().toString().isEmpty() && et_dialog_edittview_remark.getText().toString().length() != 0) {
                                mainRemark = et_dialog_edittview_remark.getText().toString();
                            } else {
                                mainRemark = "无";
                            }
                            judgeData(inputNumber, sysdata, disdata, heartdata, "备注：" + mainRemark);
                            DataUtil.saveDate(inputNumber, sysdata, disdata, heartdata, "备注：" + mainRemark, todayTime);
                            postEventBus(0);//刷新
                            setHistory();
                            PreferenceUtil.put("record_time",1);
                            anyLayer.dismiss();
                        }
                    }
                });

                // 编辑备注框焦点变化时
                et_dialog_edittview_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Only one cursor shows at a time: focus on the remark box hides the
                        // keypad cursor view, and losing focus lets DataUtil.setEditViewCursor
                        // update the box.
                        if (hasFocus) {
                            cursorView.setVisibility(View.INVISIBLE);
                            et_dialog_edittview_remark.setCursorVisible(true);//设置输入框中的光标可见
                        } else {
                            DataUtil.setEditViewCursor(requireActivity(), et_dialog_edittview_remark);
                        }
                    }
                });

                et_dialog_edittview_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A direct tap on the remark shows the text cursor and the keyboard and
                        // hides the keypad cursor, the same as gaining focus.
                        et_dialog_edittview_remark.setCursorVisible(true);
                        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_dialog_edittview_remark, 0);
                        if (cursorView.getVisibility() == View.VISIBLE) {
                            cursorView.setVisibility(View.INVISIBLE);
                        }
                    }
                });


                ((InputBoxView) anyLayer.findView(R.id.input_box_view)).setOutListener(new InputBoxView.OutListener() {
                    @Override
                    public void onClickConfirm() {
                        // Each keypad press first restores the keypad cursor and lets
                        // DataUtil.setEditViewCursor update the remark box, so digit input takes
                        // the cursor back from the remark.
                        cursorView.setVisibility(View.VISIBLE);
                        DataUtil.setEditViewCursor(requireActivity(), et_dialog_edittview_remark);
                        // Full entry is a three-step sequence whose step is stored in the
                        // record_time preference (default 1). Step 1 accepts systolic and prefills
                        // diastolic, step 2 accepts diastolic and prefills heart rate, and any
                        // other value accepts heart rate and saves. Each step rejects "0" or empty
                        // input with a toast and stays where it is.
                        if (inputNumberOne == 0) {

                            if (PreferenceUtil.getInt("record_time",1) == 1){
                                if (mInput.equals("0") || mInput == null || mInput == "") {
                                    ToastUtils.showShort("请输入有效数据！");
                                } else {
                                    // Example: typing 135 stores sysdata "135". The display then
                                    // shows the slot's current diastolic text (list index 1 for
                                    // morning) or a grey "0" if it is empty, and record_time
                                    // becomes 2.
                                    sysdata = mInput;
                                    if (list.get(1 + inputNumber * 3).getText().toString() != null && list.get(1 + inputNumber * 3).getText().toString() != "") {
                                        tv_input.setText(list.get(1 + inputNumber * 3).getText().toString() + "");
                                        tv_input.setTextColor(getResources().getColor(R.color.keyboard_black));
                                        mInput = tv_input.getText().toString();
                                    } else {
                                        tv_input.setText("0");
                                        mInput = "0";
                                        tv_input.setTextColor(getResources().getColor(R.color.keyboard_gray));
                                    }
                                    tv_unit.setText("MMHG");
                                    tv_time_and_kind.setText("舒张压/低压");
                                    PreferenceUtil.put("record_time",2);
                                }

                            }else if (PreferenceUtil.getInt("record_time",1) == 2){
                                if (mInput.equals("0") || mInput == null || mInput == "") {
                                    ToastUtils.showShort("请输入有效数据！");
                                } else {
                                    disdata = mInput;
                                    if (list.get(2 + inputNumber * 3).getText().toString() != null && list.get(2 + inputNumber * 3).getText().toString() != "") {
                                        tv_input.setText(list.get(2 + inputNumber * 3).getText().toString() + "");
                                        tv_input.setTextColor(getResources().getColor(R.color.keyboard_black));
                                        mInput = tv_input.getText().toString();
                                    } else {
                                        tv_input.setText("0");
                                        mInput = "0";
                                        tv_input.setTextColor(getResources().getColor(R.color.keyboard_gray));
                                    }
                                    // The last step relabels the display to BPM and heart rate,
                                    // changes the button to "完成", and swaps the close icon for the
                                    // close text button, which can also save.
                                    tv_unit.setText("BPM");
                                    tv_time_and_kind.setText("心率");
                                    tv_dialog_editview_confirm.setText("完成");
                                    tv_dialog_editview_close.setVisibility(View.VISIBLE);
                                    iv_close_viewdialog.setVisibility(View.GONE);
                                    PreferenceUtil.put("record_time",3);

                                }

                            }else {
                                if (mInput.equals("0") || mInput == null || mInput == "") {
                                    ToastUtils.showShort("请输入有效数据！");
                                } else {
                                    // Saving writes all three values and "备注：" plus the remark to
                                    // the slot through DataUtil.saveDate under todayTime. Event 0
                                    // asks other listeners to refresh, and setHistory recounts the
                                    // week before the sheet closes.
                                    PreferenceUtil.put("record_time",1);
                                    heartdata = mInput;
                                    mInput = "0";
                                    if (!et_dialog_edittview_remark.getText().toString().isEmpty() && et_dialog_edittview_remark.getText().toString().length() != 0) {
                                        mainRemark = et_dialog_edittview_remark.getText().toString();
                                    } else {
                                        mainRemark = "无";
                                    }
                                    judgeData(inputNumber, sysdata, disdata, heartdata, "备注：" + mainRemark);
                                    DataUtil.saveDate(inputNumber, sysdata, disdata, heartdata, "备注：" + mainRemark, todayTime);
                                    postEventBus(0);
                                    setHistory();//刷新
                                    PreferenceUtil.put("record_time",1);
                                    anyLayer.dismiss();
                                }

                            }


                        } else {
                            // Single-field mode saves only mInput into the reading picked by
                            // inputNumberOne, together with the current remark. It skips the step
                            // sequence and does not change record_time itself.
                            if (mInput.equals("0") || mInput == null || mInput == "") {
                                ToastUtils.showShort("请输入有效数据！");
                            } else {
                                if (!et_dialog_edittview_remark.getText().toString().isEmpty() && et_dialog_edittview_remark.getText().toString().length() != 0) {
                                    mainRemark = et_dialog_edittview_remark.getText().toString();
                                } else {
                                    mainRemark = "无";
                                }
                                judgeDataOne(inputNumberOne, mInput, "备注：" + mainRemark);
                                DataUtil.saveDateOne(inputNumberOne, mInput, "备注：" + mainRemark, todayTime);
                                postEventBus(0);
                                mInput = "0";
                                setHistory();
                                anyLayer.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onClickDelete() {
                        cursorView.setVisibility(View.VISIBLE);
                        DataUtil.setEditViewCursor(requireActivity(), et_dialog_edittview_remark);
                        // Delete leaves "0" or empty input as it is. Otherwise the display becomes
                        // CommonUtil.deldete(mInput), and mInput is read back from the display.
                        if (!mInput.equals("0") && !mInput.equals("")) {
                            tv_input.setText(CommonUtil.deldete(mInput));
                        }
                        mInput = tv_input.getText().toString();
                    }

                    @Override
                    public void onClickNum(String num) {
                        cursorView.setVisibility(View.VISIBLE);
                        DataUtil.setEditViewCursor(requireActivity(), et_dialog_edittview_remark);
                        // Digits are capped at three and a leading zero is ignored. Starting from
                        // "0", pressing 0 keeps "0", and pressing 1, 2 and 0 gives "1", "12",
                        // "120". A further 5 is dropped because the length is already 3.
                        if (mInput.equals("0") || mInput.equals("")) {
                            if (!num.equals("0")) {
                                tv_input.setText(num);
                                tv_input.setTextColor(getResources().getColor(R.color.keyboard_black));
                            }
                        } else {
                            if (mInput.length() < 3) {
                                tv_input.setText(mInput + num);
                                tv_input.setTextColor(getResources().getColor(R.color.keyboard_black));
                            }
                        }
                        mInput = tv_input.getText().toString();
                    }

                });

            }
        }).show();


    }

    /**
     * 赋值
     */
    private void judgeDataOne(int position, String value, String remark) {
        // Updates one reading and its slot's remark. Cases 1–3 are morning, 4–6 noon and 7–9
        // night, each trio in systolic, diastolic, heart-rate order and routed to the matching
        // DataUtil helper. Positions outside 1–9 change no reading but still reach the indicator
        // code below.
        switch (position) {
            case 1:
                tv_main_morning_remark.setText(remark);
                DataUtil.bloodPressureStandardSystolic(requireActivity(), value, tv_main_morning_systolic_pressure, iv_main_morning_systolic_overtop, iv_main_morning_systolic_toolow);
                break;
            case 2:
                tv_main_morning_remark.setText(remark);
                DataUtil.bloodPressureStandardDiastolic(requireActivity(), value, tv_main_morning_diastolic_pressure, iv_main_morning_diastolic_overtop, iv_main_morning_diastolic_toolow);
                break;
            case 3:
                tv_main_morning_remark.setText(remark);
                DataUtil.setHeartRateTextSize(requireActivity(), value, tv_main_morning_heart_rate, iv_main_morning_heart_rate_overtop, iv_main_morning_heart_rate_toolow);
                break;
            case 4:
                tv_main_noon_remark.setText(remark);
                DataUtil.bloodPressureStandardSystolic(requireActivity(), value, tv_main_noon_systolic_pressure, iv_main_noon_systolic_overtop, iv_main_noon_systolic_toolow);
                break;
            case 5:
                tv_main_noon_remark.setText(remark);
                DataUtil.bloodPressureStandardDiastolic(requireActivity(), value, tv_main_noon_diastolic_pressure, iv_main_noon_diastolic_overtop, iv_main_noon_diastolic_toolow);
                break;
            case 6:
                tv_main_noon_remark.setText(remark);
                DataUtil.setHeartRateTextSize(requireActivity(), value, tv_main_noon_heart_rate, iv_main_noon_heart_rate_overtop, iv_main_noon_heart_rate_toolow);
                break;
            case 7:
                tv_main_night_remark.setText(remark);
                DataUtil.bloodPressureStandardSystolic(requireActivity(), value, tv_main_night_systolic_pressure, iv_main_night_systolic_overtop, iv_main_night_systolic_toolow);
                break;
            case 8:
                tv_main_night_remark.setText(remark);
                DataUtil.bloodPressureStandardDiastolic(requireActivity(), value, tv_main_night_diastolic_pressure, iv_main_night_diastolic_overtop, iv_main_night_diastolic_toolow);
                break;
            case 9:
                tv_main_night_remark.setText(remark);
                DataUtil.setHeartRateTextSize(requireActivity(), value, tv_main_night_heart_rate, iv_main_night_heart_rate_overtop, iv_main_night_heart_rate_toolow);
                break;
        }
        // The indicator is chosen by range, so 0 or a negative value falls to morning and anything
        // above 9 to night. For example, 5 updates noon's rtl_main_mor_more_record.
        if (position <= 3) {
            if (remark.equals("备注：无")) {
                rtl_more_record.setVisibility(View.GONE);
            } else {
                rtl_more_record.setVisibility(View.VISIBLE);
            }
        } else if (position <= 6) {
            if (remark.equals("备注：无")) {
                rtl_main_mor_more_record.setVisibility(View.GONE);
            } else {
                rtl_main_mor_more_record.setVisibility(View.VISIBLE);
            }
        } else {
            if (remark.equals("备注：无")) {
                rtl_main_night_more_record.setVisibility(View.GONE);
            } else {
                rtl_main_night_more_record.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 记录提示
     */
    private void recordTips() {
        // Tips dialog that an outside tap does not cancel; only its confirm button closes it.
        AnyLayer layer = AnyLayer.with(requireActivity());
        layer.contentView(R.layout.dialog_record_tips)
                .dimAmount(0.05f)
                .cancelableOnTouchOutside(false)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.back60))
                .onClick(R.id.btn_dialog_record_tips_know, (anyLayer, view) -> {
                    anyLayer.dismiss();
                })
                .show();
    }

    /**
     * 提示
     */
    private void warm() {
        // Confirms abandoning the editor. Cancel closes only this prompt. Sure resets
        // inputNumberOne to 0, then closes the editor through the anyLayer field and then this
        // prompt; the lambda parameter shadows the field, hence this.anyLayer.
        AnyLayer layer = AnyLayer.with(requireActivity());
        layer.contentView(R.layout.dialog_cancel)
                .dimAmount(0.05f)
                .cancelableOnTouchOutside(false)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.back60))
                .onClick(R.id.btn_dialog_cancel_cancel, (anyLayer, view) -> {
                    anyLayer.dismiss();
                }).onClick(R.id.btn_dialog_cancel_sure, (anyLayer, view) -> {
                    inputNumberOne = 0;
                    this.anyLayer.dismiss();
                    anyLayer.dismiss();
                })
                .show();
    }

    /**
     * 统计本周测量次数和异常次数
     */
    private void setHistory() {
        // Counts readings in the newest week rows: the list is reversed so the newest row comes
        // first, and m counts the rows visited against DataUtil.chooseWeek(). An empty table
        // returns early and leaves the labels as they were.
        List<BloodPressureRecord> all = LitePal.findAll(BloodPressureRecord.class);
        int bloodPressureWeek = 0;
        int bloodPressureWeekAbnormal = 0;
        if (all.size() == 0 || all == null) {
            return;
        } else {
            Collections.reverse(all);
        }
        int m = 0;
        for (BloodPressureRecord record : all) {
            // chooseWeek is called again for every row. If it returns 0 or less, m < week never
            // holds, so nothing is counted while the loop visits every row.
            int week = DataUtil.chooseWeek();
            // A slot counts only when both pressures are nonzero. It is abnormal at systolic ≥ 140
            // or diastolic ≥ 90, normal at 90–129 over 60–84, and abnormal otherwise. So 120/80 is
            // normal, 135/80 is abnormal (above 129), and 85/70 is abnormal (below 90).
            if (record.getMorningSystolicPressure() != 0 && record.getMorningDiastolicPressure() != 0) {
                if (record.getMorningSystolicPressure() >= 140 || record.getMorningDiastolicPressure() >= 90) {
                    if (m >= 0 && m < week) {
                        bloodPressureWeekAbnormal++;
                        bloodPressureWeek++;
                    }
                } else if (record.getMorningSystolicPressure() >= 90 && record.getMorningDiastolicPressure() >= 60) {
                    if (record.getMorningSystolicPressure() <= 129 && record.getMorningDiastolicPressure() <= 84) {
                        if (m >= 0 && m < week) {
                            bloodPressureWeek++;
                        }
                    } else {
                        if (m >= 0 && m < week) {
                            bloodPressureWeekAbnormal++;
                            bloodPressureWeek++;
                        }
                    }
                } else {
                    if (m >= 0 && m < week) {
                        bloodPressureWeekAbnormal++;
                        bloodPressureWeek++;
                    }
                }
            }
            // Noon uses the same thresholds as morning.
            if (record.getNoonSystolicPressure() != 0 && record.getNoonDiastolicPressure() != 0) {
                if (record.getNoonSystolicPressure() >= 140 || record.getNoonDiastolicPressure() >= 90) {
                    if (m >= 0 && m < week) {
                        bloodPressureWeekAbnormal++;
                        bloodPressureWeek++;
                    }
                } else if (record.getNoonSystolicPressure() >= 90 && record.getNoonDiastolicPressure() >= 60) {
                    if (record.getNoonSystolicPressure() <= 129 && record.getNoonDiastolicPressure() <= 84) {
                        if (m >= 0 && m < week) {
                            bloodPressureWeek++;
                        }
                    } else {
                        if (m >= 0 && m < week) {
                            bloodPressureWeekAbnormal++;
                            bloodPressureWeek++;
                        }
                    }
                } else {
                    if (m >= 0 && m < week) {
                        bloodPressureWeekAbnormal++;
                        bloodPressureWeek++;
                    }
                }
            }

            if (record.getNightSystolicPressure() != 0 && record.getNightDiastolicPressure() != 0) {
                // Night uses strict > tests, which gives the same outcome at the edges: 140/85
                // fails the first test but the 129 limit below still counts it as abnormal.
                if (record.getNightSystolicPressure() > 140 || record.getNightDiastolicPressure() > 90) {
                    if (m >= 0 && m < week) {
                        bloodPressureWeekAbnormal++;
                        bloodPressureWeek++;
                    }
                } else if (record.getNightSystolicPressure() >= 90 && record.getNightDiastolicPressure() >= 60) {
                    if (record.getNightSystolicPressure() <= 129 && record.getNightDiastolicPressure() <= 84) {
                        if (m >= 0 && m < week) {
                            bloodPressureWeek++;
                        }
                    } else {
                        if (m >= 0 && m < week) {
                            bloodPressureWeekAbnormal++;
                            bloodPressureWeek++;
                        }
                    }
                } else {
                    if (m >= 0 && m < week) {
                        bloodPressureWeekAbnormal++;
                        bloodPressureWeek++;
                    }
                }
            }
            // Stops after week rows, so older days are not visited once the week is covered.
            if (++m == week) {
                break;
            }
        }
        // The total gets the data_too_low colour and the abnormal count the data_over_top colour
        // only when they are nonzero; zero values keep their existing colour.
        if (bloodPressureWeek == 0) {
            tv_main_blood_pressure_week_total.setText("0");
            tv_main_blood_pressure_week_abnormal.setText("0");
        } else {
            if (bloodPressureWeekAbnormal == 0) {
                tv_main_blood_pressure_week_total.setText("" + String.valueOf(bloodPressureWeek));
                tv_main_blood_pressure_week_abnormal.setText("0");
                tv_main_blood_pressure_week_total.setTextColor(getResources().getColor(R.color.data_too_low));
            } else {
                tv_main_blood_pressure_week_total.setText("" + String.valueOf(bloodPressureWeek));
                tv_main_blood_pressure_week_abnormal.setText("" + String.valueOf(bloodPressureWeekAbnormal));
                tv_main_blood_pressure_week_total.setTextColor(getResources().getColor(R.color.data_too_low));
                tv_main_blood_pressure_week_abnormal.setTextColor(getResources().getColor(R.color.data_over_top));
            }
        }
    }

    private void addEditViewListenerAndData() {
        // Fills list only while it is empty, so repeated initView calls on this instance keep nine
        // entries in the fixed order that the index arithmetic relies on.
        if (list == null || list.size() == 0) {
            // 控件
            list.add(tv_main_morning_systolic_pressure);
            list.add(tv_main_morning_diastolic_pressure);
            list.add(tv_main_morning_heart_rate);
            list.add(tv_main_noon_systolic_pressure);
            list.add(tv_main_noon_diastolic_pressure);
            list.add(tv_main_noon_heart_rate);
            list.add(tv_main_night_systolic_pressure);
            list.add(tv_main_night_diastolic_pressure);
            list.add(tv_main_night_heart_rate);
        }
    }

    /**
     * Posts event 12 so ad views hide, shows the pro confirmation, and stores isPro after show()
     * returns. The dialog's button closes any open buy, manyLayer and remove-ad layers and hides
     * the banner and ad icon before closing itself.
     */
    private void showGoPro(){
        postEventBus(12);
        AnyLayer layer = AnyLayer.with(requireActivity());
        layer.contentView(R.layout.dialog_vip_pro)
                .dimAmount(0.05f)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.back30))
                .outsideCancel(false)
                .onClick(R.id.btn_update_m, (anyLayer, view) -> {
                    if (anyLayerPro != null && anyLayerPro.isShowing()){
                        anyLayerPro.dismiss();
                    }
                    if (manyLayer != null && manyLayer.isShowing()){
                        manyLayer.dismiss();
                    }
                    if (removeAd != null && removeAd.isShowing()){
                        removeAd.dismiss();
                    }

                        banner_container.setVisibility(View.GONE);
                        iv_ad.setVisibility(View.GONE);
                    anyLayer.dismiss();
                })
                .show();
        PreferenceUtil.put("isPro",true);
    }

    private void showBuyProDialog(){
        // Kept in anyLayerPro so that a restore success and the pro dialog can close it.
        anyLayerPro = AnyLayer.with(requireActivity());
        anyLayerPro.contentView(R.layout.dialog_updaate_pro)
                .outsideCancel(true)
                .cancelableOnTouchOutside(true)
                .dimAmount(0.05f)
                .backgroundColor(getResources().getColor(R.color.white30))
                .duration(1000)
                .gravity(Gravity.BOTTOM)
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
                        TextView tv_menoy = anyLayer.findView(R.id.tv_dialog_update_pro_menoy);
                        TextView tv_pro_money = anyLayer.findView(R.id.tv_dialog_pro_money);
                        // Price labels come from CommonUtil.getPrice. The original price gets "¥"
                        // in front and ".00" appended, so an origin price of 30 reads "¥30.00".
                        tv_menoy.setText(CommonUtil.getPrice() + "元去广告");
                        tv_pro_money.setText(CommonUtil.getPrice() + "元/永久使用");
                        TextView tvOriginMoney = anyLayer.findView(R.id.tv_origin_money);
                        tvOriginMoney.setText("¥" + CommonUtil.getOriginPrice() +".00");
                    }
                })
                .onClickToDismiss(R.id.iv_dialog_update_pro_return, R.id.iv_background)
                .onClick(R.id.btn_dialog_update_pro_open, (anyLayer, view) -> {
                    // The buy, restore, privacy and user-agreement buttons share the one-second
                    // debounce. Buy passes an event key to tecentAnalyze only when form_where is
                    // 2, calls buy() and closes this dialog. Restore leaves the dialog open for
                    // restore()'s success path to close.
                    if (System.currentTimeMillis() - currentTime < 1000) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    if (PreferenceUtil.getInt("form_where",1) == 2){
                        tecentAnalyze("010_.2.0.0_paid3");
                    }
                    buy();
                    anyLayer.dismiss();
                })
                .onClick(R.id.tv_dialog_update_pro_restore, (anyLayer, view) -> {
                    if (System.currentTimeMillis() - currentTime < 1000) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                   restore();
                })
                .onClick(R.id.tv_dialog_update_pro_privacy, (anyLayer, view) -> {
                    if (System.currentTimeMillis() - currentTime < 1000) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypePrivacy);
                })
                .onClick(R.id.tv_dialog_update_pro_user, (anyLayer, view) -> {
                    if (System.currentTimeMillis() - currentTime < 1000) {
                        return;
                    }
                    currentTime = System.currentTimeMillis();
                    BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeUserAgreement);
                })
                .show();

    }
    private void showRemoveAd() {
        // Shown at most once per day: the call returns when show_ad_date already holds today.
        // Today is stored only after the isAdded check, so a call while detached does not use up
        // the day.
        if (PreferenceUtil.getString("show_ad_date","").equals(sdf.format(new Date()))){
            return;
        }
        if (!isAdded()){
            return;
        }
         PreferenceUtil.put("show_ad_date",sdf.format(new Date()));
         tecentAnalyze("006_.2.0.0_ad5");
        // Kept in removeAd so that showGoPro can close it after a purchase.
        removeAd = AnyLayer.with(requireActivity());
        removeAd.contentView(R.layout.dialog_remove_adv)
                .backgroundColor(ContextCompat.getColor(requireActivity(), R.color.back60))
                .outsideCancel(false)
                .dismissCallback(new LayerCallbacks.DismissCallback() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {

                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                    }
                })
                .onBind(new LayerCallbacks.BindCallback() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv = anyLayer.findView(R.id.tv_price);
                        tv.setText(getString(R.string.remove_adv_price, CommonUtil.getPrice()));
                        // Tapping the price sets form_where to 1, which buy() maps to its first
                        // event key, and opens the buy dialog over this one.
                        tv.setOnClickListener(v -> {
                            if (isFastClick()) return;
                            tecentAnalyze("007_.2.0.0_ad6");
                            PreferenceUtil.put("form_where",1);
                            showBuyProDialog();
                        });
                    }
                })
                .onClick(R.id.iv_close, (anyLayer, view) -> {
                    anyLayer.dismiss();
                })
                .show();
    }

}
