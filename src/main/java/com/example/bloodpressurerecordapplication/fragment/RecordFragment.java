/*
 * Loads every stored blood pressure record through LitePal on a worker thread, grades each
 * morning, noon and night systolic/diastolic pair into one of four levels, and turns the records
 * into BloodRecord rows for a vertical RecyclerView. showHistory is the single place that fills
 * the shared count fields and the bloodRecords list. It writes them off the UI thread and then
 * posts runnables that copy the sums into the two summary TextViews. When no complete pressure
 * pair exists, sample rows and fixed counts are shown together with a no-data prompt. Event-bus
 * message 0 reruns showHistory and refreshes the adapter, and message 12 hides the banner. Click
 * handlers open the table screen, with a dialog path for non-VIP users, close the ad, or start
 * editing.
 */
package com.example.bloodpressurerecordapplication.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.activity.TotalTableActivity;
import com.example.bloodpressurerecordapplication.adapter.RecycylerViewBloodPressureRecordAdapter;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.base.BaseFragment;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;
import com.example.bloodpressurerecordapplication.bean.BloodRecord;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.DialogUtil;
import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerCallbacks;

import org.litepal.LitePal;

/**
 * 记录列表fragment
 */
public class RecordFragment extends BaseFragment {


    /**
     * Views injected by ButterKnife from R.layout.frgament_record. They stay null until the
     * fragment's view has been bound, so initView and every handler rely on binding having
     * happened first.
     */
    @BindView(R.id.ibtn_chart)
    public ImageView ibtn_chart;
    @BindView(R.id.tv_blood_pressure_week_total)
    public TextView tv_blood_pressure_week_total;
    @BindView(R.id.tv_blood_pressure_week_abnormal)
    public TextView tv_blood_pressure_week_abnormal;
    @BindView(R.id.llt_blood_record_title)
    public LinearLayout llt_blood_record_title;
    @BindView(R.id.recyclerView_blood)
    public RecyclerView recyclerView_blood;
    @BindView(R.id.banner_container_chuanshanjia)
    public FrameLayout banner_container_chuanshanjia;
    @BindView(R.id.rtl_no_data)
    public ConstraintLayout rtl_no_data;
    @BindView(R.id.rtl_adv)
    public RelativeLayout rtl_adv;
    @BindView(R.id.iv_close_record)
    public ImageView iv_close_record;

    /**
     * The adapter keeps its own reference to the list. Because showHistory replaces bloodRecords
     * with a new object, every refresh must pass the new list through setBloodRecords before
     * notifyDataSetChanged.
     */
    public RecycylerViewBloodPressureRecordAdapter recycylerViewBloodPressureRecordAdapter;
    public ImageView iv_rote;
    public CountDownTimer countDownTimer;

    /**
     * Rebuilt from scratch by each showHistory call. In the no-data case it becomes the sample
     * list from CommonUtil.getDefaultRecord.
     */
    public List<BloodRecord> bloodRecords;
    // 一周七天血压总值
    public int morTotalNumber;
    public int nooTotalNumber;
    public int nigTotalNumber;

    // 一周七天血压各分类次数
    public int morNormalNumber;
    /**
     * Per-period counters, one set each for morning, noon and night. They are reset to zero at the
     * start of each showHistory run and counted only for the first chooseWeek() entries of the
     * reversed record list.
     */
    public int morNormalHighNumber;
    public int morTooLowNumber;
    public int morOverTopNumber;

    public int nooNormalNumber;
    public int nooNormalHighNumber;
    public int nooTooLowNumber;
    public int nooOverTopNumber;

    public int nigNormalNumber;
    public int nigNormalHighNumber;
    public int nigTooLowNumber;
    public int nigOverTopNumber;
    //周一至周日血压 血压记录数据
    public List<BloodPressureRecord> bloodPressureRecordsWeek;
    /**
     * All rows returned by LitePal.findAll, reversed in place so that the last returned row sits
     * at index 0.
     */
    public List<BloodPressureRecord> bloodPressureRecords;


    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat sdfadd = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getLayoutId() {
        return R.layout.frgament_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Nested scrolling is turned off, so the list scrolls with its parent instead of on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_blood.setLayoutManager(layoutManager);
        recyclerView_blood.setHasFixedSize(true);
        recyclerView_blood.setNestedScrollingEnabled(false);
        bloodRecords = new ArrayList<>();
        // The cast holds because bloodRecords was just created as an ArrayList. The adapter starts
        // empty and is filled once the worker thread finishes.
        recycylerViewBloodPressureRecordAdapter = new RecycylerViewBloodPressureRecordAdapter((ArrayList<BloodRecord>) bloodRecords, requireActivity());
        recyclerView_blood.setAdapter(recycylerViewBloodPressureRecordAdapter);
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent messageEvent) {
                // Events can arrive after the fragment is detached, and the view and
                // requireActivity calls below would then fail, so such events are dropped.
                if (!isAdded()) return;
                // Message 0 recomputes the list and counts, then hands the new list object to the
                // adapter.
                if (messageEvent.getMessage() == 0) { //更新记录列表信息
                    showHistory();
                    recycylerViewBloodPressureRecordAdapter.setBloodRecords(bloodRecords);
                    recycylerViewBloodPressureRecordAdapter.notifyDataSetChanged();
                } else if (messageEvent.getMessage() == 12) { //购买成功回调
                    banner_container_chuanshanjia.setVisibility(View.GONE);
                    iv_close_record.setVisibility(View.GONE);
                }
            }
        });
        // Shows the activity's dialog while the first load runs. The UI runnable below hides it
        // once the list is set.
        if (isAdded()) {
            ((MainActivity) requireActivity()).showDialog();
        }
        // The database read in showHistory runs off the main thread. Every view change is routed
        // back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Re-checked before each use of the activity, because the fragment can be detached
                // while the thread runs, and requireActivity then throws.
                if (!isAdded()) return;
                showHistory();
                if (!isAdded()) return;
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This runnable is posted after any runnable that showHistory queued. Both
                        // run in order on the main looper, so in the no-data case bloodRecords
                        // already holds the sample list when it is handed to the adapter.
                        if (!isAdded()) return;
                        recycylerViewBloodPressureRecordAdapter.setBloodRecords(bloodRecords);
                        recycylerViewBloodPressureRecordAdapter.notifyDataSetChanged();
                        llt_blood_record_title.setVisibility(View.VISIBLE);
                        recyclerView_blood.setVisibility(View.VISIBLE);
                        ((MainActivity) requireActivity()).hideDialog();
                    }
                });
            }
        }).start();
    }

    /**
     * 今天是本周第几天（周一为1，周日为7）
     *
     * @return 本周已过的天数
     */
    private int chooseWeek() {
        // Maps CommonUtil.getWeek's weekday name to a count from 1 to 7. Any name that matches
        // none of the six branches, Monday included, yields 1. On a Thursday it returns 4, so
        // showHistory counts only entries 0 to 3 of the reversed list.
        int number = 1;
        CommonUtil.getWeek(new Date());
        if (CommonUtil.getWeek(new Date()).equals("星期日")) {
            number = 7;
        } else if (CommonUtil.getWeek(new Date()).equals("星期六")) {
            number = 6;
        } else if (CommonUtil.getWeek(new Date()).equals("星期五")) {
            number = 5;
        } else if (CommonUtil.getWeek(new Date()).equals("星期四")) {
            number = 4;
        } else if (CommonUtil.getWeek(new Date()).equals("星期三")) {
            number = 3;
        } else if (CommonUtil.getWeek(new Date()).equals("星期二")) {
            number = 2;
        } else {
            number = 1;
        }
        return number;
    }

    /**
     * True when any of the nine values is non-zero, heart rates included. This is looser than the
     * grading in showHistory, which needs both pressures of a period to be non-zero. A record with
     * only a heart rate therefore still gets a list row, but all three of its icons are 0.
     */
    private boolean hasAnyReading(BloodPressureRecord bloodPressureRecord) {
        if (bloodPressureRecord.getMorningDiastolicPressure() != 0
                || bloodPressureRecord.getMorningSystolicPressure() != 0
                || bloodPressureRecord.getMorningHeartRate() != 0
                || bloodPressureRecord.getNoonSystolicPressure() != 0
                || bloodPressureRecord.getNoonDiastolicPressure() != 0
                || bloodPressureRecord.getNoonHeartRate() != 0
                || bloodPressureRecord.getNightSystolicPressure() != 0
                || bloodPressureRecord.getNightDiastolicPressure() != 0
                || bloodPressureRecord.getNightHeartRate() != 0) {
            return true;
        }
        return false;
    }

    // 广告
    public int mAdError = 0;
    public AnyLayer adTipsAnyLayer;
    public long currentTime = 0;
    /**
     * Keeps the close button in step with the banner container. Both are shown or hidden together
     * when the ad library reports the banner appearing or disappearing.
     */
    public BannerAdCallback bannerAdCallback = new BannerAdCallback() {
        @Override
        public void onHide() {
            iv_close_record.setVisibility(View.GONE);
            banner_container_chuanshanjia.setVisibility(View.GONE);
        }

        @Override
        public void onShow() {
            iv_close_record.setVisibility(View.VISIBLE);
            banner_container_chuanshanjia.setVisibility(View.VISIBLE);
        }
    };
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    //今天已展示过广告弹框则不再展示
    private void showAdTipsDialog(String message) {
        // Shows the dialog at most once per calendar day. It compares the stored "show_ad_record"
        // string with today's date formatted as yyyy-MM-dd.
        if (!isAdded()) return;
        String show_ad_record = PreferenceUtil.getString("show_ad_record", "");
        if (show_ad_record.equals(sdf.format(new Date()))) {
            return;
        }
        AnyLayer anyLayer = AnyLayer.with(requireActivity());
        anyLayer.contentView(R.layout.dialog_ad_tips);
        // Touching outside does not close the layer. It closes only through the timed dismiss
        // below or other code.
        anyLayer.outsideCancel(false);
        anyLayer.cancelableOnTouchOutside(false);
        anyLayer.dismissCallback(new LayerCallbacks.DismissCallback() {
            @Override
            public void onDismissing(AnyLayer layer) {
            }

            @Override
            public void onDismissed(AnyLayer layer) {
                // Stops the spinning icon's animation once the layer is gone. The null check
                // covers a dismiss that happens before bind has set iv_rote.
                if (iv_rote != null) {
                    iv_rote.clearAnimation();
                }
            }
        });
        anyLayer.onBind(new LayerCallbacks.BindCallback() {
            @Override
            public void bind(AnyLayer layer) {
                // Stores the shown layer so the delayed runnable can dismiss it later.
                adTipsAnyLayer = layer;
                iv_rote = layer.findView(R.id.iv_rote);
                TextView tv_message = layer.findView(R.id.tv_message);
                Animation rotateAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_rotate);
                // With fillAfter set, the icon keeps its last rotated state at the end of each run
                // instead of snapping back.
                rotateAnim.setFillAfter(true);
                iv_rote.startAnimation(rotateAnim);
            }
        });
        anyLayer.show();
        tecentAnalyze("003_.2.0.0_ad2");
        // Closes the dialog by itself after 2500 ms if it is still showing. The Handler is bound
        // to the calling thread's looper, so this must run on a looper thread such as the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adTipsAnyLayer != null && adTipsAnyLayer.isShowing()) {
                    adTipsAnyLayer.dismiss();
                }
            }
        }, 2500);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ibtn_chart, R.id.iv_close_record, R.id.rtl_no_data})
    public void onViewClicked(View view) {
        // Drops repeated taps, as judged by the base class's isFastClick.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.ibtn_chart: { //跳转表格视图界面
                // VIP users go straight to TotalTableActivity. Others first pass through two
                // dialogs.
                if (CommonUtil.getVip()) {
                    startActivity(new Intent(requireActivity(), TotalTableActivity.class));
                } else {
                    DialogUtil.showFirstTask((BaseActivity) requireActivity(), () -> {
                        // Completing the first task stores isPro = true, which loadBannerAd and
                        // showHistory check, and posts 12 so this fragment's banner hides at once.
                        PreferenceUtil.put("isPro", true);
                        postEventBus(12);
                        DialogUtil.showGoPro((BaseActivity) requireActivity(), () -> {
                            startActivity(new Intent(requireActivity(), TotalTableActivity.class));
                        });
                    });
                }
            }
            break;
            case R.id.iv_close_record: {
                // Remembering the close makes loadBannerAd skip requesting the banner later.
                // rtl_adv is hidden now.
                PreferenceUtil.put("record_ad_close", true);
                rtl_adv.setVisibility(View.GONE);
                iv_close_record.setVisibility(View.GONE);
            }
            break;
            case R.id.rtl_no_data: {
                tecentAnalyze("015_.2.0.0_paid8");
                ((MainActivity) requireActivity()).startEdit();
                // Message 1 is posted 500 ms after startEdit, giving the edit screen time to start
                // before the event reaches it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postEventBus(1);
                    }
                }, 500);
            }
            default:
                break;
        }
    }

    public boolean showAd = false;

    /**
     * 读取全部记录，统计本周各时段血压分类次数并生成列表数据
     */
    private void showHistory() {
        // Statistics and list rows are built in one pass over every record. Each period's pair is
        // graded by these tests in order: both non-zero; then systolic < 140 and diastolic < 90,
        // failing which it is overtop; then systolic >= 90 and diastolic >= 60, failing which it
        // is too low; then systolic <= 129 and diastolic <= 84, which is normal, otherwise
        // normal-high.
        bloodPressureRecordsWeek = new ArrayList<>();
        bloodPressureRecords = LitePal.findAll(BloodPressureRecord.class);
        bloodRecords = new ArrayList<>();
        int index = 0;
        // With no stored records the loop below is skipped and the no-data branch shows the
        // sample list and counts.
        if (bloodPressureRecords != null) {
            // The counters are fields that survive between calls, such as refreshes from event 0,
            // so they are zeroed before counting again.
            morNormalNumber = 0;
            morNormalHighNumber = 0;
            morTooLowNumber = 0;
            morOverTopNumber = 0;
            nooNormalNumber = 0;
            nooNormalHighNumber = 0;
            nooTooLowNumber = 0;
            nooOverTopNumber = 0;
            nigNormalNumber = 0;
            nigNormalHighNumber = 0;
            nigTooLowNumber = 0;
            nigOverTopNumber = 0;
            morTotalNumber = 0;
            nooTotalNumber = 0;
            nigTotalNumber = 0;
            Collections.reverse(bloodPressureRecords);
            // These count complete pairs across all records, whatever their index, and decide
            // below between the real and the sample display.
            int morCount = 0, nooCount = 0, nigCount = 0;
            for (BloodPressureRecord bloodPressureRecord : bloodPressureRecords) {
                if (!isAdded()) return;
                int week = chooseWeek();
                int morResId = 0;
                // Example: 135/80 passes < 140 and < 90, then >= 90 and >= 60, and fails 135 <=
                // 129, so it is normal-high. 150/70 is overtop, and 85/70 is too low. If either
                // value is 0, morResId stays 0 and nothing is counted.
                if (bloodPressureRecord.getMorningDiastolicPressure() != 0 && bloodPressureRecord.getMorningSystolicPressure() != 0) {
                    if (bloodPressureRecord.getMorningSystolicPressure() < 140 && bloodPressureRecord.getMorningDiastolicPressure() < 90) {
                        if (bloodPressureRecord.getMorningSystolicPressure() >= 90 && bloodPressureRecord.getMorningDiastolicPressure() >= 60) {
                            if (bloodPressureRecord.getMorningSystolicPressure() <= 129 && bloodPressureRecord.getMorningDiastolicPressure() <= 84) {
                                // Only indices 0 to week-1 feed the weekly counters. Later records
                                // still receive their icon.
                                if (index >= 0 && index < week) {
                                    morNormalNumber++;
                                }
                                morResId = R.mipmap.icon_normotension;
                            } else {
                                if (index >= 0 && index < week) {
                                    morNormalHighNumber++;
                                }
                                morResId = R.mipmap.icon_normal_high;
                            }
                        } else {
                            if (index >= 0 && index < week) {
                                morTooLowNumber++;
                            }
                            morResId = R.mipmap.icon_blood_too_low;
                        }
                    } else {
                        if (index >= 0 && index < week) {
                            morOverTopNumber++;
                        }
                        morResId = R.mipmap.icon_blood_overtop;
                    }
                    if (index >= 0 && index < week) {
                        morTotalNumber++;
                    }
                    // Counted for every index, unlike morTotalNumber, which counts only the weekly
                    // window.
                    morCount++;
                }
                int nooResId = 0;
                // Same grading and weekly-window rule as the morning block, applied to the noon
                // pair.
                if (bloodPressureRecord.getNoonSystolicPressure() != 0 && bloodPressureRecord.getNoonDiastolicPressure() != 0) {
                    if (bloodPressureRecord.getNoonSystolicPressure() < 140 && bloodPressureRecord.getNoonDiastolicPressure() < 90) {
                        if (bloodPressureRecord.getNoonSystolicPressure() >= 90 && bloodPressureRecord.getNoonDiastolicPressure() >= 60) {
                            if (bloodPressureRecord.getNoonSystolicPressure() <= 129 && bloodPressureRecord.getNoonDiastolicPressure() <= 84) {
                                if (index >= 0 && index < week) {
                                    nooNormalNumber++;
                                }
                                nooResId = R.mipmap.icon_normotension;
                            } else {
                                if (index >= 0 && index < week) {
                                    nooNormalHighNumber++;
                                }
                                nooResId = R.mipmap.icon_normal_high;
                            }
                        } else {
                            if (index >= 0 && index < week) {
                                nooTooLowNumber++;
                            }
                            nooResId = R.mipmap.icon_blood_too_low;
                        }
                    } else {
                        if (index >= 0 && index < week) {
                            nooOverTopNumber++;
                        }
                        nooResId = R.mipmap.icon_blood_overtop;
                    }
                    if (index >= 0 && index < week) {
                        nooTotalNumber++;
                    }
                    nooCount++;
                }
                int nigResId = 0;
                // Same grading and weekly-window rule, applied to the night pair.
                if (bloodPressureRecord.getNightSystolicPressure() != 0 && bloodPressureRecord.getNightDiastolicPressure() != 0) {
                    if (bloodPressureRecord.getNightSystolicPressure() < 140 && bloodPressureRecord.getNightDiastolicPressure() < 90) {
                        if (bloodPressureRecord.getNightSystolicPressure() >= 90 && bloodPressureRecord.getNightDiastolicPressure() >= 60) {
                            if (bloodPressureRecord.getNightSystolicPressure() <= 129 && bloodPressureRecord.getNightDiastolicPressure() <= 84) {
                                if (index >= 0 && index < week) {
                                    nigNormalNumber++;
                                }
                                nigResId = R.mipmap.icon_normotension;
                            } else {
                                if (index >= 0 && index < week) {
                                    nigNormalHighNumber++;
                                }
                                nigResId = R.mipmap.icon_normal_high;
                            }
                        } else {
                            if (index >= 0 && index < week) {
                                nigTooLowNumber++;
                            }
                            nigResId = R.mipmap.icon_blood_too_low;
                        }
                    } else {
                        if (index >= 0 && index < week) {
                            nigOverTopNumber++;
                        }
                        nigResId = R.mipmap.icon_blood_overtop;
                    }
                    if (index >= 0 && index < week) {
                        nigTotalNumber++;
                    }
                    nigCount++;
                }
                if (hasAnyReading(bloodPressureRecord)) {
                    // Numbers become strings through + "", so an empty reading shows as "0". The
                    // three icon IDs are 0 for any period that was not graded.
                    BloodRecord bloodRecord = new BloodRecord(
                            CommonUtil.changeDate(bloodPressureRecord.getTime()) + "",
                            bloodPressureRecord.getMorningSystolicPressure() + "",
                            bloodPressureRecord.getMorningDiastolicPressure() + "",
                            bloodPressureRecord.getMorningHeartRate() + "",
                            bloodPressureRecord.getNoonSystolicPressure() + "",
                            bloodPressureRecord.getNoonDiastolicPressure() + "",
                            bloodPressureRecord.getNoonHeartRate() + "",
                            bloodPressureRecord.getNightSystolicPressure() + "",
                            bloodPressureRecord.getNightDiastolicPressure() + "",
                            bloodPressureRecord.getNightHeartRate() + "",
                            morResId, nooResId, nigResId,
                            bloodPressureRecord.getMorningRemark() + "",
                            bloodPressureRecord.getNoonRemark() + "",
                            bloodPressureRecord.getNigthRemark() + "");
                    bloodRecords.add(bloodRecord);
                }
                // index advances for every record, including ones with no readings and no list
                // row, so such records still use up slots of the weekly window.
                index++;
            }
            // Taken when no record has a complete pair in any period. This holds even if some
            // records carry heart rates or a single pressure value, and their rows are then
            // replaced by the sample list.
            if (morCount == 0 && nooCount == 0 && nigCount == 0) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        rtl_no_data.setVisibility(View.VISIBLE);
                        // The replacement happens on the UI thread, after the worker has returned.
                        // It still comes before initView's own posted runnable reads bloodRecords.
                        bloodRecords = CommonUtil.getDefaultRecord();
                        // Fixed sample counts. The total is 7 + 7 + 7 = 21, and the abnormal sum
                        // is (1+1+0) + (1+1+1) + (1+1+1) = 8.
                        morNormalNumber = 5;
                        morNormalHighNumber = 1;
                        morTooLowNumber = 0;
                        morOverTopNumber = 1;
                        nooNormalNumber = 4;
                        nooNormalHighNumber = 1;
                        nooTooLowNumber = 1;
                        nooOverTopNumber = 1;
                        nigNormalNumber = 4;
                        nigNormalHighNumber = 1;
                        nigTooLowNumber = 1;
                        nigOverTopNumber = 1;
                        morTotalNumber = 7;
                        nooTotalNumber = 7;
                        nigTotalNumber = 7;
                        tv_blood_pressure_week_total.setText(morTotalNumber + nooTotalNumber + nigTotalNumber + "");// 一周的总次数
                        tv_blood_pressure_week_abnormal.setText(morOverTopNumber + morNormalHighNumber + morTooLowNumber +  // 非正常值
                                nooNormalHighNumber + nooTooLowNumber + nooOverTopNumber +
                                nigNormalHighNumber + nigTooLowNumber + nigOverTopNumber + "");
                        showAd = false;
                    }
                });
            } else {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        // The banner is requested only when the ad library's show state is on,
                        // review state is off and the user has not been marked isPro. Otherwise
                        // both ad views are hidden.
                        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("isPro", false)) {
                            loadBannerAd();
                        } else {
                            iv_close_record.setVisibility(View.GONE);
                            banner_container_chuanshanjia.setVisibility(View.GONE);
                        }
                        rtl_no_data.setVisibility(View.GONE);
                        // Total is the sum of the three periods' window counts. The abnormal
                        // figure adds every non-normal category, so normal-high counts as
                        // abnormal.
                        tv_blood_pressure_week_total.setText(morTotalNumber + nooTotalNumber + nigTotalNumber + "");// 一周的总次数
                        tv_blood_pressure_week_abnormal.setText(morOverTopNumber + morNormalHighNumber + morTooLowNumber +  // 非正常值
                                nooNormalHighNumber + nooTooLowNumber + nooOverTopNumber +
                                nigNormalHighNumber + nigTooLowNumber + nigOverTopNumber + "");
                    }
                });
                // Set on the worker thread as soon as the runnable is queued, not when it runs.
                // The no-data branch clears it inside its runnable instead.
                showAd = true;
            }
        }
    }

    public void loadBannerAd() {
        // Guards requireActivity and the view access for calls made after the fragment is
        // detached.
        if (!isAdded()) return;
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("isPro", false)) {
            banner_container_chuanshanjia.setVisibility(View.VISIBLE);
            // Once the user has closed the ad, the container is still made visible but no banner
            // is requested into it.
            if (!PreferenceUtil.getBoolean("record_ad_close", false))
                BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(), CommonUtil.getAdJson(), banner_container_chuanshanjia, bannerAdCallback);
        } else {
            banner_container_chuanshanjia.setVisibility(View.GONE);
        }
    }


}
