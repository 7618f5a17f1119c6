package com.example.bloodpressurerecordapplication.utils;

import android.content.Context;
import android.widget.Toast;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.bean.BloodRecord;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Helpers shared by the screens: config and price, dates, entry text and sample data.
 */
public class CommonUtil {

    public interface OnParamsListener {
        void onResult(boolean success);
    }

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The remote parameters are read on demand through BFYConfig.getOtherParamsForKey, so nothing
     * has to be fetched before the splash goes on.
     */
    public static void initDaHangHaiParams(OnParamsListener listener) {
        listener.onResult(true);
    }

    /** Ads are shown when the config turns them on and the app is not in review. */
    public static boolean isShowAd() {
        return BFYMethod.isShowAdState() && !BFYMethod.isReviewState();
    }

    /** The PRO flag stored when PRO was bought, restored or unlocked by the first task. */
    public static boolean getVip() {
        return PreferenceUtil.getBoolean("isPro", false);
    }

    /** PRO price in yuan. */
    public static String getPrice() {
        return "6";
    }

    /** Price before the discount, in yuan, shown struck through. */
    public static String getOriginPrice() {
        return "12";
    }

    public static String getAdJson() {
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }

    /** Every day from from to to, both included, as "yyyy-MM-dd". */
    public static List<String> getDays(String from, String to) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> days = new ArrayList<>();
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(sdf.parse(from));
            Date end = sdf.parse(to);
            while (!day.getTime().after(end)) {
                days.add(sdf.format(day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /** Drops the three-character "备注：" prefix of a remark text. */
    public static String deldeteThree(String text) {
        return text.length() < 3 ? text : text.substring(3);
    }

    /** Drops the last digit of an entry. */
    public static String deldete(String text) {
        return text.isEmpty() ? text : text.substring(0, text.length() - 1);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** "星期一" … "星期日". */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "2024-03-05" becomes "03月05日" for the list's date column. */
    public static String changeDate(String day) {
        try {
            return new SimpleDateFormat("MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (ParseException e) {
            return day;
        }
    }

    /**
     * Seven sample days, newest first, ending today. Morning: 5 normal, 1 normal-high, 1
     * over-top; noon and night: 4 normal, 1 normal-high, 1 too-low, 1 over-top each, the counts
     * RecordFragment shows beside them.
     */
    public static List<BloodRecord> getDefaultRecord() {
        int[][] days = {
                // morning sys, dia, hr, noon sys, dia, hr, night sys, dia, hr
                {118, 76, 72, 121, 79, 75, 116, 72, 70},
                {135, 86, 78, 86, 58, 64, 123, 80, 73},
                {122, 80, 74, 117, 74, 71, 142, 92, 88},
                {115, 75, 69, 150, 96, 92, 118, 76, 72},
                {145, 95, 90, 124, 81, 76, 88, 57, 62},
                {126, 82, 77, 132, 85, 79, 125, 83, 74},
                {120, 78, 70, 119, 77, 73, 134, 87, 80}};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        List<BloodRecord> records = new ArrayList<>();
        for (int[] d : days) {
            records.add(new BloodRecord(changeDate(sdf.format(day.getTime())),
                    d[0] + "", d[1] + "", d[2] + "", d[3] + "", d[4] + "", d[5] + "", d[6] + "", d[7] + "", d[8] + "",
                    classIcon(d[0], d[1]), classIcon(d[3], d[4]), classIcon(d[6], d[7]),
                    "无", "无", "无"));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return records;
    }

    /**
     * The class icon by RecordFragment's order: over-top, too-low, normal, normal-high; 0 without
     * a complete pair.
     */
    public static int classIcon(int systolic, int diastolic) {
        if (systolic == 0 || diastolic == 0) {
            return 0;
        }
        if (systolic >= 140 || diastolic >= 90) {
            return R.mipmap.icon_blood_overtop;
        }
        if (systolic < 90 || diastolic < 60) {
            return R.mipmap.icon_blood_too_low;
        }
        if (systolic <= 129 && diastolic <= 84) {
            return R.mipmap.icon_normotension;
        }
        return R.mipmap.icon_normal_high;
    }
}
