/*
 * Checks the blood-pressure table that groups readings by time of day, driven through Robolectric.
 * One older record is stored before MainActivity starts and two of today's are saved after it
 * starts. The record tab's chart button is then tapped with the isPro preference set, and the
 * intent it starts is built into a TotalTableActivity. Each time-of-day tab is tapped in turn and
 * its rows are compared with the expected texts, and the back button must finish the table.
 */
package com.example.bloodpressurerecordapplication;

import static com.example.bloodpressurerecordapplication.RecordTabTest.day;
import static com.example.bloodpressurerecordapplication.RecordTabTest.slot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.activity.TotalTableActivity;
import com.example.bloodpressurerecordapplication.fragment.RecordFragment;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.DataUtil;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The table by time of day, opened from the record tab's chart button. */
@RunWith(RobolectricTestRunner.class)
public class TotalTableTest {

    /** As a PRO user, taps the chart button and starts the table it asked for. */
    static TotalTableActivity openTable(MainActivity main, RecordFragment f) {
        // Writes the isPro preference before the tap, then checks that the started intent names
        // TotalTableActivity.
        PreferenceUtil.put("isPro", true);
        TestApp.tap(f.ibtn_chart);
        // Robolectric only records the intent here and launches nothing, so the next line builds
        // the activity from this same intent and it sees whatever extras the button added.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TotalTableActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TotalTableActivity.class, next).setup().get();
    }

    @Test
    public void showsTheRowsOfOneTimeOfDayAtATimeAndGoesBack() throws Exception {
        // Stored before MainActivity starts, with zeros in the first six values: the expected rows
        // show its 85/55/58 under the third tab only, and slashes under the other two.
        RecordTabTest.store(day(2), 0, 0, 0, 0, 0, 0, 85, 55, 58);
        MainActivity main = TestApp.startMain();
        // The first argument picks the slot: 0 shows under the first tab and 1 under the second,
        // as the expected rows below bear out.
        DataUtil.saveDate(0, "120", "80", "70", "备注：无", day(0));
        DataUtil.saveDate(1, "150", "95", "72", "备注：饭后", day(0));
        TotalTableActivity table = openTable(main, RecordTabTest.openRecordTab(main));
        // Each expected string starts with the header texts followed by today's date row, since
        // today's row is listed before the older day.
        String head = "日期 | 收缩压 | 舒张压 | 心率 | 指数 | " + CommonUtil.changeDate(day(0));
        // none is how an empty slot renders, with slashes for the three values and the default
        // remark; slot(row, "mor") yields 0 for it.
        String old = " # " + CommonUtil.changeDate(day(2)), none = " | / | / | / | 备注：无 0";
        // The words after each remark come from slot(row, "mor"): 120/80 reads as normal, 150/95
        // as high in both values, and 85/55/58 as low in all three, heart rate included.
        String[] expected = {
                head + " | 120 | 80 | 70 | 备注：无 normotension" + old + none,
                head + " | 150 | 95 | 72 | 备注：饭后 blood_overtop sys_overtop dis_overtop" + old + none,
                head + none + old + " | 85 | 55 | 58 | 备注：无 blood_too_low sys_toolow dis_toolow heart_toolow"};
        int[] tabs = {R.id.tv_tab_morning, R.id.tv_tab_noon, R.id.tv_tab_night};
        // The first tab is visited again last, so the check also proves that switching back
        // replaces the third tab's rows instead of keeping them.
        for (int t : new int[]{0, 1, 2, 0}) {
            TestApp.tap(table.findViewById(tabs[t]));
            StringBuilder shown = new StringBuilder();
            for (View row : RecordTabTest.rows(table.findViewById(R.id.rv_total_table))) {
                // Rows are joined with " # ", and each one ends with its slot words, matching the
                // layout of the expected strings.
                shown.append(shown.length() > 0 ? " # " : "").append(TestApp.texts(row)).append(' ').append(slot(row, "mor"));
            }
            assertEquals(expected[t], shown.toString());
        }
        // Back must finish the table activity instead of leaving it open.
        TestApp.tap(table.findViewById(R.id.tv_back));
        assertTrue(table.isFinishing());
    }
}
