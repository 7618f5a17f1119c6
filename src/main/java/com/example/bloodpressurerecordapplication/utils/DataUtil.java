package com.example.bloodpressurerecordapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;

import org.litepal.LitePal;

import java.util.Calendar;
import java.util.List;

/**
 * Shows readings against their normal bands and stores them in the day's record.
 */
public class DataUtil {

    private static final String[] KINDS = {"收缩压/高压", "舒张压/低压", "心率"};
    private static final String[] TIMES = {"(早 6:00~12:00)", "(中 12:00~18:00)", "(晚 18:00~23:00)"};

    /** Systolic: above 129 is high, below 90 is low. */
    public static void bloodPressureStandardSystolic(Activity activity, String value, TextView textView, ImageView overtop, ImageView toolow) {
        int v = toInt(value);
        showReading(activity, v, textView, overtop, toolow, v > 129, v < 90);
    }

    /** Diastolic: 85 and above is high, below 60 is low. */
    public static void bloodPressureStandardDiastolic(Activity activity, String value, TextView textView, ImageView overtop, ImageView toolow) {
        int v = toInt(value);
        showReading(activity, v, textView, overtop, toolow, v >= 85, v < 60);
    }

    /** Heart rate: above 100 is high, below 60 is low. */
    public static void setHeartRateTextSize(Activity activity, String value, TextView textView, ImageView overtop, ImageView toolow) {
        int v = toInt(value);
        showReading(activity, v, textView, overtop, toolow, v > 100, v < 60);
    }

    /**
     * Puts the reading in the text view with the adapters' colours and flags. 0 (not measured)
     * shows as "" with no flag, which the entry dialog reads as "no value".
     */
    private static void showReading(Activity activity, int value, TextView textView, ImageView overtop, ImageView toolow, boolean high, boolean low) {
        overtop.setVisibility(View.INVISIBLE);
        toolow.setVisibility(View.INVISIBLE);
        if (value == 0) {
            textView.setText("");
            return;
        }
        textView.setText(String.valueOf(value));
        if (high) {
            textView.setTextColor(activity.getResources().getColor(R.color.data_over_top));
            overtop.setVisibility(View.VISIBLE);
        } else if (low) {
            textView.setTextColor(activity.getResources().getColor(R.color.data_normal));
            toolow.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.color_463636_100));
        }
    }

    /** Unit, kind and time labels of field 1-9 (morning systolic … night heart rate). */
    public static void setEditViewTitle(int inputNumberOne, TextView unit, TextView kind, TextView time) {
        int field = (inputNumberOne - 1) % 3;
        unit.setText(field == 2 ? "BPM" : "MMHG");
        kind.setText(KINDS[field]);
        time.setText(TIMES[(inputNumberOne - 1) / 3]);
    }

    /**
     * Moves input from the remark box back to the digits: focus goes to the box's parent, the
     * box's cursor is hidden and the keyboard closes. A tap on the box focuses it again.
     */
    public static void setEditViewCursor(Activity activity, EditText editText) {
        View parent = (View) editText.getParent();
        parent.setFocusableInTouchMode(true);
        parent.requestFocus();
        editText.setCursorVisible(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Stores the three readings and the remark of slot 0/1/2 (morning/noon/night) in the day's row. */
    public static void saveDate(int slot, String systolic, String diastolic, String heartRate, String remark, String day) {
        BloodPressureRecord record = dayRecord(day);
        for (int field = 0; field < 3; field++) {
            setReading(record, slot * 3 + field + 1, toInt(field == 0 ? systolic : field == 1 ? diastolic : heartRate));
        }
        setRemark(record, slot, remark);
        record.save();
    }

    /** Stores one reading, field 1-9, and its slot's remark in the day's row. */
    public static void saveDateOne(int inputNumberOne, String value, String remark, String day) {
        BloodPressureRecord record = dayRecord(day);
        setReading(record, inputNumberOne, toInt(value));
        setRemark(record, (inputNumberOne - 1) / 3, remark);
        record.save();
    }

    /** Days of this week so far: Monday 1 … Sunday 7. */
    public static int chooseWeek() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /** The stored row of the day, or a new one for it. */
    private static BloodPressureRecord dayRecord(String day) {
        List<BloodPressureRecord> rows = LitePal.where("time = ?", day).find(BloodPressureRecord.class);
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        BloodPressureRecord record = new BloodPressureRecord();
        record.setTime(day);
        return record;
    }

    private static void setReading(BloodPressureRecord record, int field, int value) {
        switch (field) {
            case 1: record.setMorningSystolicPressure(value); break;
            case 2: record.setMorningDiastolicPressure(value); break;
            case 3: record.setMorningHeartRate(value); break;
            case 4: record.setNoonSystolicPressure(value); break;
            case 5: record.setNoonDiastolicPressure(value); break;
            case 6: record.setNoonHeartRate(value); break;
            case 7: record.setNightSystolicPressure(value); break;
            case 8: record.setNightDiastolicPressure(value); break;
            case 9: record.setNightHeartRate(value); break;
        }
    }

    private static void setRemark(BloodPressureRecord record, int slot, String remark) {
        if (slot == 0) {
            record.setMorningRemark(remark);
        } else if (slot == 1) {
            record.setNoonRemark(remark);
        } else {
            record.setNigthRemark(remark);
        }
    }

    /** An entry's digits; "" means no value, stored as 0. */
    private static int toInt(String value) {
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
