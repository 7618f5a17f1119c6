/*
 * Robolectric tests of the record tab in MainActivity, run against the app's LitePal table of
 * daily readings. store saves a row for a day string made by day, and openRecordTab taps the tab
 * and polls until the list shows. rows forces a layout so the RecyclerView holds its row views,
 * and slot reduces one slot of a row to its class icon and its visible flags. With no rows the tab
 * shows sample days and fixed counts; stored rows are expected newest first and again after a
 * MessageEvent is posted. The chart button, the classes at each limit in the tab and in
 * TotalTableActivity, and CommonUtil's date helpers are checked too.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.activity.TotalTableActivity;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;
import com.example.bloodpressurerecordapplication.bean.BloodRecord;
import com.example.bloodpressurerecordapplication.fragment.RecordFragment;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;
import com.example.bloodpressurerecordapplication.utils.DataUtil;
import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

/** The record tab: sample rows, the list of days with classes and flags, the chart button. */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {

    /**
     * The same yyyy-MM-dd pattern is used for every day string passed to store, DataUtil.saveDate
     * and CommonUtil.changeDate.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Counts back from the current day: day(0) is today and day(2) two days earlier; Calendar.add
     * rolls over month and year ends.
     */
    static String day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -back);
        return DAY.format(c.getTime());
    }

    /** Stores a day's row: morning, noon, night (sys, dia, heart rate). */
    static void store(String day, int... v) {
        // v must hold at least nine values, ordered morning, noon, night and each as systolic,
        // diastolic, heart rate; a slot stored as 0, 0, 0 shows as / with no class icon.
        BloodPressureRecord r = new BloodPressureRecord();
        r.setTime(day);
        r.setMorningSystolicPressure(v[0]); r.setMorningDiastolicPressure(v[1]); r.setMorningHeartRate(v[2]);
        r.setNoonSystolicPressure(v[3]); r.setNoonDiastolicPressure(v[4]); r.setNoonHeartRate(v[5]);
        r.setNightSystolicPressure(v[6]); r.setNightDiastolicPressure(v[7]); r.setNightHeartRate(v[8]);
        r.save();
    }

    /** Taps the list tab; waits for its first load (a worker thread) to reach the screen. */
    static RecordFragment openRecordTab(MainActivity main) throws InterruptedException {
        TestApp.tap(main.findViewById(R.id.tv_main_tab_record));
        RecordFragment f = (RecordFragment) main.getSupportFragmentManager().findFragmentByTag("record");
        // Polls at most 250 times, each a real 20 ms sleep for the worker thread plus 10 ms of
        // looper time so its posted result reaches the views, about 5 s in all; if the list never
        // shows, f is still returned and the caller's asserts fail.
        for (int i = 0; i < 250 && f.recyclerView_blood.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            TestApp.idle(10);
        }
        return f;
    }

    /** The rows a RecyclerView shows after a layout pass. */
    static List<View> rows(RecyclerView rv) {
        // ORing a size with EXACTLY gives the same spec as makeMeasureSpec; without measure and
        // layout the RecyclerView has no children, and rows beyond 20000 px would not be counted.
        rv.measure(1080 | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.EXACTLY);
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** A slot ("mor", "noo", "nig") as shown: class icon after "icon_" ("0": none), visible flags. */
    static String slot(View row, String slot) {
        // The ids follow iv_<slot>_<key>, so views are looked up by name at run time and one
        // helper serves all three slots.
        Function<String, View> view = k -> row.findViewById(row.getResources().getIdentifier("iv_" + slot + "_" + k, "id", row.getContext().getPackageName()));
        Drawable icon = ((ImageView) view.apply("flag")).getDrawable();
        // The icon is named from the resource it was loaded from, with the five letters of icon_
        // cut: icon_normal_high gives normal_high.
        StringBuilder s = new StringBuilder(icon == null ? "0" : row.getResources().getResourceEntryName(shadowOf(icon).getCreatedFromResId()).substring(5));
        // Flags are appended in this fixed order, each after a space, so a slot reads like
        // blood_overtop sys_overtop dis_overtop.
        for (String k : new String[]{"sys_overtop", "sys_toolow", "dis_overtop", "dis_toolow", "heart_overtop", "heart_toolow"}) {
            if (view.apply(k).getVisibility() == View.VISIBLE) s.append(' ').append(k);
        }
        return s.toString();
    }

    @Test
    public void noReadingsShowSamplesAndOverlayThatLeadsToEntry() throws Exception {
        MainActivity main = TestApp.startMain();
        RecordFragment f = openRecordTab(main);
        assertEquals("21", f.tv_blood_pressure_week_total.getText().toString());
        assertEquals("8", f.tv_blood_pressure_week_abnormal.getText().toString());
        assertEquals(View.VISIBLE, f.rtl_no_data.getVisibility());
        List<View> rows = rows(f.recyclerView_blood);
        assertEquals(7, rows.size());
        assertTrue(TestApp.texts(rows.get(0)).startsWith(CommonUtil.changeDate(day(0)) + " |"));
        // No dialog is left open on the empty tab.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());

        TestApp.tap(f.rtl_no_data);
        assertTrue(f.isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
    }

    @Test
    public void listsDaysNewestFirstAndRefreshesAfterHomeSaves() throws Exception {
        store(day(2), 0, 0, 0, 0, 0, 0, 85, 55, 58);
        MainActivity main = TestApp.startMain();
        RecordFragment f = openRecordTab(main);
        assertEquals(1, rows(f.recyclerView_blood).size());
        // The first argument picks the slot, 0 for morning and 1 for noon as the row text below
        // shows; each save is followed by a MessageEvent(0) for the open tab, and idle lets the
        // refresh land.
        DataUtil.saveDate(0, "120", "80", "70", "备注：无", day(0));
        EventBus.getDefault().post(new MessageEvent(0));
        DataUtil.saveDate(1, "150", "95", "72", "备注：饭后", day(0));
        EventBus.getDefault().post(new MessageEvent(0));
        TestApp.idle(100);

        List<View> rows = rows(f.recyclerView_blood);
        assertEquals(2, rows.size());
        View today = rows.get(0), old = rows.get(1);
        String head = " | 时段 | 收缩压 | 舒张压 | 心率 | 指数 | 早间 | ";
        assertEquals(CommonUtil.changeDate(day(0)) + head + "120 | 80 | 70 | 备注：无 | 午间 | 150 | 95 | 72 | 备注：饭后 | 晚间 | / | / | / | 备注：无", TestApp.texts(today));
        assertEquals(CommonUtil.changeDate(day(2)) + head + "/ | / | / | 备注：无 | 午间 | / | / | / | 备注：无 | 晚间 | 85 | 55 | 58 | 备注：无", TestApp.texts(old));
        // Morning 120/80 is normotension without flags, noon 150/95 blood_overtop with both
        // pressure flags, and the empty night has no icon.
        assertEquals("normotension|blood_overtop sys_overtop dis_overtop|0",
                slot(today, "mor") + "|" + slot(today, "noo") + "|" + slot(today, "nig"));
        assertEquals("blood_too_low sys_toolow dis_toolow heart_toolow", slot(old, "nig"));
        TextView[] shown = {today.findViewById(R.id.tv_recyclerView_mnr_sys), today.findViewById(R.id.tv_recyclerView_noo_dis), old.findViewById(R.id.tv_recyclerView_nig_sys)};
        int[] colors = {R.color.color_463636_100, R.color.data_over_top, R.color.data_normal};
        for (int i = 0; i < 3; i++) assertEquals(main.getColor(colors[i]), shown[i].getCurrentTextColor());
        // Two days ago is in this week from Wednesday on.
        int oldInWeek = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 >= 3 ? 1 : 0;
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7, and (d+5)%7+1 maps Monday to 1 and Sunday to 7;
        // on a Wednesday (4) it gives 3, so the old row counts and the tab shows 3 readings with 2
        // abnormal (today's noon and the old night), while on a Tuesday it gives 2 and they are 2
        // and 1.
        assertEquals(2 + oldInWeek + "", f.tv_blood_pressure_week_total.getText().toString());
        assertEquals(1 + oldInWeek + "", f.tv_blood_pressure_week_abnormal.getText().toString());

        // Once no row is left, the refresh falls back to the samples and their counts.
        LitePal.deleteAll(BloodPressureRecord.class);
        EventBus.getDefault().post(new MessageEvent(0));
        TestApp.idle(100);
        assertEquals(7, rows(f.recyclerView_blood).size());
        assertEquals("21", f.tv_blood_pressure_week_total.getText().toString());
        assertEquals(View.VISIBLE, f.rtl_no_data.getVisibility());
    }

    @Test
    public void chartButtonSendsNonProToTheFirstTaskNotToTheTable() throws Exception {
        MainActivity main = TestApp.startMain();
        RecordFragment f = openRecordTab(main);
        TestApp.tap(f.ibtn_chart);
        Dialog task = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(task.getWindow().getDecorView()).startsWith("免费解锁PRO"));
        TestApp.tap(task.findViewById(R.id.btn_first_task_watch));
        // No video is on hand here, so the watch button only toasts and neither sets isPro nor
        // starts an activity.
        assertEquals("暂时没有可观看的视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        assertNull(shadowOf(main).getNextStartedActivity());
        TestApp.tap(task.findViewById(R.id.tv_first_task_cancel));
        assertFalse(task.isShowing());
    }

    @Test
    public void classesAndFlagsAtTheBoundariesOnTheTabAndInTheTable() throws Exception {
        // The values sit one step on each side of the limits the expectations imply: systolic
        // 89/90, 129/130, 139/140, diastolic 59/60, 84/85, 89/90, heart rate 59/60 and 100/101,
        // plus a 0 systolic and a fully 0 slot.
        store(day(4), 85, 95, 70, 0, 80, 101, 0, 0, 0);
        store(day(3), 129, 84, 100, 130, 84, 101, 129, 85, 60);
        store(day(2), 90, 60, 59, 139, 89, 0, 140, 60, 61);
        store(day(1), 120, 90, 60, 89, 70, 60, 120, 59, 60);
        // 129/84 is still normotension while 130 or 85 turns normal_high with the overtop flag;
        // 140 or diastolic 90 is blood_overtop, even for 85/95 with systolic flagged too low; 89
        // or 59 is blood_too_low; heart 59 and 101 flag, 60 and 100 do not; a 0 systolic gives no
        // icon and no systolic flag.
        String[][] expected = { // newest first; morning, noon, night
                {"blood_overtop dis_overtop", "blood_too_low sys_toolow", "blood_too_low dis_toolow"},
                {"normotension heart_toolow", "normal_high sys_overtop dis_overtop", "blood_overtop sys_overtop"},
                {"normotension", "normal_high sys_overtop heart_overtop", "normal_high dis_overtop"},
                {"blood_overtop sys_toolow dis_overtop", "0 heart_overtop", "0"}};
        MainActivity main = TestApp.startMain();
        RecordFragment f = openRecordTab(main);
        List<View> rows = rows(f.recyclerView_blood);
        assertEquals(4, rows.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(Arrays.asList(expected[i]), Arrays.asList(slot(rows.get(i), "mor"), slot(rows.get(i), "noo"), slot(rows.get(i), "nig")));
        }
        TotalTableActivity table = TotalTableTest.openTable(main, f);
        int[] tabs = {R.id.tv_tab_morning, R.id.tv_tab_noon, R.id.tv_tab_night};
        for (int t = 0; t < 3; t++) {
            TestApp.tap(table.findViewById(tabs[t]));
            rows = rows(table.findViewById(R.id.rv_total_table));
            // The table shows one slot per tab in the mor views of each row, so column t of
            // expected must match tab t.
            for (int i = 0; i < 4; i++) assertEquals(expected[i][t], slot(rows.get(i), "mor"));
        }
    }

    @Test
    public void weekNamesDatesAndSampleClassesMatchTheFixedCounts() throws Exception {
        String[] names = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        for (int i = 0; i < 7; i++) assertEquals(names[i], CommonUtil.getWeek(DAY.parse("2024-04-0" + (i + 1))));
        assertEquals("03月05日", CommonUtil.changeDate("2024-03-05"));
        List<Integer> classes = Arrays.asList(R.mipmap.icon_normotension, R.mipmap.icon_normal_high,
                R.mipmap.icon_blood_too_low, R.mipmap.icon_blood_overtop);
        // counts[slot][class], with classes in the order of the list above; any other icon makes
        // indexOf return -1 and the increment throws ArrayIndexOutOfBoundsException.
        int[][] counts = new int[3][4];
        // Abnormal is any class but the first: morning 1+0+1 = 2, noon and night 1+1+1 = 3 each.
        for (BloodRecord r : CommonUtil.getDefaultRecord()) {
            counts[0][classes.indexOf(r.getMorningIndex())]++;
            counts[1][classes.indexOf(r.getNoonIndex())]++;
            counts[2][classes.indexOf(r.getNightIndex())]++;
        }
        // RecordFragment's fixed sample counts: 7+7+7 = 21 readings, 2+3+3 = 8 abnormal.
        assertEquals("[[5, 1, 0, 1], [4, 1, 1, 1], [4, 1, 1, 1]]", Arrays.deepToString(counts));
    }
}
