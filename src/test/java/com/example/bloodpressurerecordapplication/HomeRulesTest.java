/*
 * Checks the rules behind the home tab, using views on a bare Activity. Covered are the three
 * DataUtil band functions, the week counters, CommonUtil.getDays and the two keypad text helpers.
 * bands runs one family's function over several values on the same views. It records each result
 * as text, flag letters and a colour letter, so one string pins each band edge. Each edge is
 * tested at the last value on each side.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The rules under the home tab: normal bands, the week window, days between, entry text. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /**
     * The same views are reused for every value, so each call must set or clear both flags and the
     * colour itself.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final TextView tv = new TextView(activity);
    private final ImageView high = new ImageView(activity);
    private final ImageView low = new ImageView(activity);

    /** Shows each value in turn on the same views: text, flag (H/L), colour (r over top, b low). */
    private String bands(int family, String... values) {
        StringBuilder out = new StringBuilder();
        for (String value : values) {
            if (family == 0) DataUtil.bloodPressureStandardSystolic(activity, value, tv, high, low);
            if (family == 1) DataUtil.bloodPressureStandardDiastolic(activity, value, tv, high, low);
            if (family == 2) DataUtil.setHeartRateTextSize(activity, value, tv, high, low);
            // The colour is read after the call. r is data_over_top, b is data_normal (seen on the
            // low side), empty is the plain text colour, and ? is anything else.
            int c = tv.getCurrentTextColor();
            out.append(tv.getText()).append(high.getVisibility() == View.VISIBLE ? "H" : "")
                    .append(low.getVisibility() == View.VISIBLE ? "L" : "");
            // An empty text adds no colour letter, so a cleared value gives just the bar.
            if (tv.length() > 0) {
                out.append(c == color(R.color.data_over_top) ? "r" : c == color(R.color.data_normal) ? "b"
                        : c == color(R.color.color_463636_100) ? "" : "?");
            }
            out.append('|');
        }
        return out.toString();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void systolicAbove129IsHighBelow90Low() {
        // 130 is high, 129 and 90 are plain, 89 is low, and 0 clears the text and both flags.
        assertEquals("130Hr|129|90|89Lb||", bands(0, "130", "129", "90", "89", "0"));
    }

    @Test
    public void diastolicFrom85IsHighBelow60Low() {
        // The high edge is inclusive here: 85 is flagged while 84 is not.
        assertEquals("85Hr|84|60|59Lb||", bands(1, "85", "84", "60", "59", "0"));
    }

    @Test
    public void heartRateAbove100IsHighBelow60Low() {
        // 101 is high, 100 and 60 are plain, and 59 is low.
        assertEquals("101Hr|100|60|59Lb||", bands(2, "101", "100", "60", "59", "0"));
    }

    /** One abnormal reading on each of the last six days: only this week's days count. */
    @Test
    public void weekCountsOnlyTheDaysOfThisWeek() {
        // ISO weekday, Monday 1 to Sunday 7; chooseWeek must return the same number.
        int weekday = LocalDate.now().getDayOfWeek().getValue();
        assertEquals(weekday, DataUtil.chooseWeek());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Six rows, one to six days ago, each 150/95, above both pressure limits.
        for (int ago = 6; ago > 0; ago--) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -ago);
            BloodPressureRecord row = new BloodPressureRecord();
            row.setTime(sdf.format(day.getTime()));
            row.setNightSystolicPressure(150);
            row.setNightDiastolicPressure(95);
            row.save();
        }
        MainActivity main = TestApp.startMain();
        // Only days since Monday count. On Thursday (4), three rows count and all three are
        // abnormal; on Monday none do.
        String counts = weekday - 1 + "|" + (weekday - 1);
        assertEquals(counts, ((TextView) main.findViewById(R.id.tv_main_blood_pressure_week_total)).getText() + "|"
                + ((TextView) main.findViewById(R.id.tv_main_blood_pressure_week_abnormal)).getText());
    }

    @Test
    public void getDaysIsInclusiveAndMutable() {
        // Inclusive at both ends and across the leap day.
        List<String> days = CommonUtil.getDays("2024-02-27", "2024-03-01");
        assertEquals(Arrays.asList("2024-02-27", "2024-02-28", "2024-02-29", "2024-03-01"), days);
        // remove must not throw, so the list returned is mutable.
        days.remove(0);
        // Across a year end; the next check is a single day when start equals end.
        assertEquals(Arrays.asList("2023-12-31", "2024-01-01"), CommonUtil.getDays("2023-12-31", "2024-01-01"));
        assertEquals(Arrays.asList("2024-05-05"), CommonUtil.getDays("2024-05-05", "2024-05-05"));
    }

    @Test
    public void deleteKeyAndRemarkPrefix() {
        // deldete drops the last character and keeps an empty string empty.
        assertEquals("12|||", CommonUtil.deldete("120") + "|" + CommonUtil.deldete("1") + "|" + CommonUtil.deldete("") + "|");
        // deldeteThree strips the 备注： prefix, keeping 无 as it is, and maps an empty string to
        // empty.
        assertEquals("after walk|无|", CommonUtil.deldeteThree("备注：after walk") + "|" + CommonUtil.deldeteThree("备注：无")
                + "|" + CommonUtil.deldeteThree(""));
    }
}
