/*
 * Drives the home tab's blood-pressure entry through its keypad dialog. It checks what the cards,
 * the week counters and the stored LitePal rows show after each step. keys finds each keypad
 * button by its label and clicks it. card folds a time slot into values, remark and flags in one
 * string, so one assert covers a whole card. The first test walks through an entry, a refused
 * zero, an edit, an abandoned entry and a fresh start. The second checks the empty rows added for
 * days missing since the last stored row.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The home tab's entry job: keypad dialog, cards with flags, week counts, stored rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntryTest {

    /**
     * Root of the home fragment, used by v and id. It is rebound whenever a new MainActivity is
     * built.
     */
    private View home;

    @Test
    public void entryThroughKeypadShowsFlagsCountsAndIsStored() {
        home = home(TestApp.startMain());
        TestApp.tap(v(R.id.rtl_main_morning_default));
        Dialog entry = ShadowDialog.getLatestDialog();
        // Systolic, diastolic and heart rate are each typed and confirmed in turn. The remark is
        // set before the last confirm, which closes the dialog.
        keys(entry, "120确认80确认");
        ((EditText) entry.findViewById(R.id.et_dialog_edittview_remark)).setText("after walk");
        keys(entry, "70确认");
        assertFalse(entry.isShowing());
        // 120/80/70 raise no flag, so the trailing spaces are cut and the string ends at the
        // remark's bar.
        assertEquals("120|80|70|备注：after walk|", card("morning"));

        TestApp.tap(v(R.id.rtl_main_noon_default));
        entry = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        // A zero systolic is refused: one more toast, and the dialog stays open with 0 still in
        // the input.
        keys(entry, "0确认");
        // ToastUtils shows its own view: the text is in its android:id/message.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请输入有效数据！", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertTrue(entry.isShowing());
        assertEquals("0", text(entry, R.id.tv_input));
        keys(entry, "145确认95确认110确认");
        // 145, 95 and 110 each exceed their band, giving HHH.
        assertEquals("145|95|110|备注：无|HHH", card("noon"));

        // Tapping a filled value reopens the keypad on that field. It shows the stored 70 and the
        // morning window's label.
        TestApp.tap(v(R.id.tv_main_morning_heart_rate));
        entry = ShadowDialog.getLatestDialog();
        assertEquals("70 心率 BPM (早 6:00~12:00)", text(entry, R.id.tv_input) + " " + text(entry, R.id.tv_time_and_kind)
                + " " + text(entry, R.id.tv_unit) + " " + text(entry, R.id.tv_time_and_kind_two));
        // Two deletes clear 70 before 55 is typed. 55 is under 60, so only heart rate gets L, and
        // the two unflagged pressures leave two inner spaces.
        keys(entry, "删除删除55确认");
        assertEquals("120|80|55|备注：after walk|  L", card("morning"));
        // Two slots are counted this week, one of them as abnormal.
        assertEquals("2", ((TextView) v(R.id.tv_main_blood_pressure_week_total)).getText().toString());
        assertEquals("1", ((TextView) v(R.id.tv_main_blood_pressure_week_abnormal)).getText().toString());

        TestApp.tap(v(R.id.rtl_main_night_default));
        entry = ShadowDialog.getLatestDialog();
        // Closing with digits typed asks for confirmation first. The entry dialog stays up until
        // that question is confirmed, then both close and the empty night placeholder shows again.
        keys(entry, "99");
        TestApp.tap(entry.findViewById(R.id.iv_dialog_editview_close));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(entry.isShowing());
        assertTrue(TestApp.texts(ask.getWindow().getDecorView()).contains("确定放弃本次录入的数据吗？"));
        TestApp.tap(ask.findViewById(R.id.btn_dialog_cancel_sure));
        assertFalse(entry.isShowing());
        assertEquals(View.VISIBLE, v(R.id.rtl_main_night_default).getVisibility());

        // A new MainActivity must read both cards back from storage.
        home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("120|80|55|备注：after walk|  L", card("morning"));
        assertEquals("145|95|110|备注：无|HHH", card("noon"));
        BloodPressureRecord row = LitePal.findLast(BloodPressureRecord.class);
        // The abandoned night entry stored nothing, so the last row's night systolic is 0.
        assertEquals(0, row.getNightSystolicPressure());
    }

    @Test
    public void missingDaysAreBackFilledAsEmptyRows() {
        // One row three days back. expected lists that day and each day through today, four dates
        // in all.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        BloodPressureRecord old = new BloodPressureRecord();
        old.setTime(sdf.format(day.getTime()));
        old.setMorningSystolicPressure(118);
        old.save();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 4; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            expected.add(sdf.format(day.getTime()));
        }
        // Starting the app back-fills the three days up to today.
        home = home(TestApp.startMain());
        List<String> times = new ArrayList<>();
        for (BloodPressureRecord r : LitePal.findAll(BloodPressureRecord.class)) {
            times.add(r.getTime());
            // Every row after the saved one is a back-filled row: remark 无 and zero values.
            if (times.size() > 1) {
                assertEquals("无", r.getNigthRemark());
                assertEquals(0, r.getMorningSystolicPressure());
            }
        }
        assertEquals(expected, times);
        // Today's row is empty, so the morning placeholder shows.
        assertEquals(View.VISIBLE, v(R.id.rtl_main_morning_default).getVisibility());
    }

    private static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("home").getView();
    }

    private View v(int id) {
        return home.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Presses the keypad keys spelled out in order: digits, "删除" and "确认". */
    private static void keys(Dialog dialog, String keys) {
        ViewGroup pad = dialog.findViewById(R.id.input_box_view);
        // Splits after every digit and after the last character of 删除 or 确认. For example, "120确认"
        // gives 1, 2, 0, 确认.
        for (String key : keys.split("(?<=\\d)|(?<=[除认])")) {
            View found = null;
            // Searches every key in every row of the pad; if two keys share a label, the last one
            // found wins.
            for (View row : children(pad)) {
                for (View k : children((ViewGroup) row)) {
                    if (((TextView) k).getText().toString().equals(key)) found = k;
                }
            }
            found.performClick();
            TestApp.idle(0);
        }
        // One more second of idle after the whole sequence, before the caller goes on.
        TestApp.idle(1000);
    }

    private static List<View> children(ViewGroup g) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }

    /** A slot's card: values, remark, then a flag per value (H over top, L too low, space none). */
    private String card(String slot) {
        // For noon in the first test it gives "145|95|110|备注：无|HHH": each value and the remark
        // take a bar, then one letter per kind.
        StringBuilder out = new StringBuilder();
        String[] kinds = {"systolic_pressure", "diastolic_pressure", "heart_rate"};
        for (String k : kinds) out.append(((TextView) v(id("tv_main_" + slot + "_" + k))).getText()).append('|');
        out.append(((TextView) v(id("tv_main_" + slot + "_remark"))).getText()).append('|');
        for (String k : kinds) {
            // systolic_pressure becomes systolic, and heart_rate stays as it is, matching the flag
            // ids.
            String f = k.replace("_pressure", "");
            // isShown also needs every parent visible, so a flag inside a hidden card reads as
            // unflagged.
            out.append(v(id("iv_main_" + slot + "_" + f + "_overtop")).isShown() ? "H"
                    : v(id("iv_main_" + slot + "_" + f + "_toolow")).isShown() ? "L" : " ");
        }
        // Only trailing spaces are cut, so "|  L" keeps the two spaces of the unflagged pressures.
        return out.toString().replaceAll(" +$", "");
    }

    /**
     * Looks ids up by name at run time, so one helper serves the morning, noon and night slots.
     */
    private int id(String name) {
        return home.getResources().getIdentifier(name, "id", home.getContext().getPackageName());
    }
}
