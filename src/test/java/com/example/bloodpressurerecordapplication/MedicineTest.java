/*
 * Robolectric tests of the medicine card on the home tab, the reminder editor and the medicine
 * box. Screens are reached through the intents the app fires. open pops the next started intent,
 * checks its class and builds that activity, so each open must match the next pending start. The
 * from_main and from_medicine_adapter preferences record where the editor came from. That decides
 * whether the editor starts empty or filled, and whether saving leads on to the box. card folds
 * the three card states into one string.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TimePicker;

import com.example.bloodpressurerecordapplication.activity.AddRemindActivity;
import com.example.bloodpressurerecordapplication.activity.DrugBarActivity;
import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.bean.DrugRecord;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The medicine card on the home tab, the reminder editor and the medicine box. HomeFragment's
 * one-second tap guard reads System.currentTimeMillis: instrumenting its package puts it on the
 * Robolectric clock that TestApp.tap advances.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicineTest {

    @Test
    public void homeCardAsksUntilTakenAndAgainNextDay() {
        MainActivity main = TestApp.startMain();
        assertEquals("药品箱中暂无药品 | 去添加", card(main));
        // Tapping the empty card marks the editor as opened from home, not from a box row.
        TestApp.tap(main.findViewById(R.id.csl_tbn_no_medicine));
        assertTrue(PreferenceUtil.getBoolean("from_main", false));
        assertFalse(PreferenceUtil.getBoolean("from_medicine_adapter", true));
        // Saving from home starts the box next, which the following open checks.
        save(open(AddRemindActivity.class).get(), "Aspirin", 8);
        open(DrugBarActivity.class);

        // Reads the controller Robolectric stored in main's shadow, so the same activity can be
        // paused, resumed and recreated; the card is checked after resume.
        ActivityController<MainActivity> home = ReflectionHelpers.getField(shadowOf(main), "controller");
        home.pause().resume();
        assertEquals("今天的药吃了吗？ | 药品箱 | 已服用", card(home.get()));
        // Marking the dose taken switches the card to the done text, and recreate keeps it.
        TestApp.tap(home.get().findViewById(R.id.btn_eat));
        assertEquals("今天的药已经吃过了 | 药品箱", card(home.get()));
        home.recreate();
        assertEquals("今天的药已经吃过了 | 药品箱", card(home.get()));
        // Setting the stored date to yesterday (now minus 86,400,000 ms) makes the card ask again
        // on the next resume.
        PreferenceUtil.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L)));
        home.pause().resume();
        assertEquals("今天的药吃了吗？ | 药品箱 | 已服用", card(home.get()));
        // With a medicine stored, the add button and the card open the box instead of the editor.
        for (int id : new int[]{R.id.btn_add, R.id.csl_btn_eat_whether}) {
            TestApp.tap(home.get().findViewById(id));
            open(DrugBarActivity.class);
        }
    }

    @Test
    public void editorRefusesEmptyNameSavesAndEdits() {
        MainActivity main = TestApp.startMain();
        // With no medicine stored, the add button opens the editor.
        TestApp.tap(main.findViewById(R.id.btn_add));
        Activity add = open(AddRemindActivity.class).get();
        // An empty name brings the toast, the editor stays open and nothing is stored.
        save(add, "", 8);
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals("", rows());
        save(add, "Aspirin", 8);
        assertTrue(add.isFinishing());
        // Started from home, saving leads on to the box; started from the box, it only returns.
        ActivityController<DrugBarActivity> box = open(DrugBarActivity.class);
        // Opened from the box, the editor does not chain to another screen on save.
        TestApp.tap(box.get().findViewById(R.id.tv_add_drug));
        Activity second = open(AddRemindActivity.class).get();
        // Tapping the switch turns the reminder off; with hour -1, save leaves it off, and the row
        // stores 未开启 instead of a time.
        TestApp.tap(second.findViewById(R.id.sw_remind));
        save(second, "Metformin", -1);
        assertTrue(second.isFinishing());
        // No further activity was started after this save.
        assertNull(next());
        assertEquals("Aspirin 08:00, Metformin 未开启", rows());

        box.pause().resume();
        // Position 0 opens the editor filled with Aspirin's name and hour.
        box.get().<android.widget.ListView>findViewById(R.id.lv_drug).performItemClick(null, 0, 0);
        Activity edit = open(AddRemindActivity.class).get();
        assertEquals("Aspirin", ((EditText) edit.findViewById(R.id.et_drug_name)).getText().toString());
        assertEquals(8, (int) edit.<TimePicker>findViewById(R.id.tp_remind).getHour());
        // Editing overwrites that row instead of adding one: still two rows, the first now at
        // 21:00.
        save(edit, "Aspirin 100", 21);
        assertNull(next());
        assertEquals("Aspirin 100 21:00, Metformin 未开启", rows());
    }

    @Test
    public void boxListsMedicinesAndOpensTheEditor() {
        MainActivity main = TestApp.startMain();
        // Rows are written straight to LitePal, skipping the editor.
        store("Aspirin", "08:00");
        store("Metformin", "未开启");
        TestApp.tap(main.findViewById(R.id.btn_add));
        ActivityController<DrugBarActivity> box = open(DrugBarActivity.class);
        // The whole screen's text in order: header, add link, then name and time per row.
        assertEquals("返回 | 药品箱 | 添加药品 | Aspirin | 08:00 | Metformin | 未开启",
                TestApp.texts(box.get().getWindow().getDecorView()));

        // The add link clears both origin flags and opens an empty editor.
        TestApp.tap(box.get().findViewById(R.id.tv_add_drug));
        assertFalse(PreferenceUtil.getBoolean("from_main", true));
        assertFalse(PreferenceUtil.getBoolean("from_medicine_adapter", true));
        assertEquals("", ((EditText) open(AddRemindActivity.class).get().findViewById(R.id.et_drug_name)).getText().toString());

        // Position 1 sets from_medicine_adapter and opens Metformin. Its stored 未开启 leaves the
        // switch off.
        box.get().<android.widget.ListView>findViewById(R.id.lv_drug).performItemClick(null, 1, 1);
        assertTrue(PreferenceUtil.getBoolean("from_medicine_adapter", false));
        Activity edit = open(AddRemindActivity.class).get();
        assertEquals("Metformin", ((EditText) edit.findViewById(R.id.et_drug_name)).getText().toString());
        assertFalse(edit.<Switch>findViewById(R.id.sw_remind).isChecked());

        // The back text finishes the box.
        TestApp.tap(box.get().findViewById(R.id.tv_back));
        assertTrue(box.get().isFinishing());
    }

    /**
     * Pops the oldest pending start of the whole application, or null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, checking that it is the expected one. */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        Intent intent = next();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Types the name, sets the reminder to hour:00 (hour < 0 leaves the switch as it is) and saves. */
    private static void save(Activity add, String name, int hour) {
        ((EditText) add.findViewById(R.id.et_drug_name)).setText(name);
        // The switch is forced on and minutes set to 0, so hour 8 is stored as 08:00.
        if (hour >= 0) {
            add.<Switch>findViewById(R.id.sw_remind).setChecked(true);
            add.<TimePicker>findViewById(R.id.tp_remind).setHour(hour);
            add.<TimePicker>findViewById(R.id.tp_remind).setMinute(0);
        }
        TestApp.tap(add.findViewById(R.id.btn_save_drug));
    }

    private static void store(String name, String time) {
        DrugRecord record = new DrugRecord();
        record.setName(name);
        // The time string is stored as given, either hh:mm or 未开启.
        record.setRaminfTime(time);
        record.save();
    }

    /**
     * Joins each row as "name time", separated by commas; empty when no row is stored.
     */
    private static String rows() {
        StringBuilder out = new StringBuilder();
        for (DrugRecord r : LitePal.findAll(DrugRecord.class)) {
            out.append(out.length() > 0 ? ", " : "").append(r.getName()).append(' ').append(r.getRaminfTime());
        }
        return out.toString();
    }

    /**
     * Joins the texts of the no-medicine, ask and already-taken layouts into one string.
     */
    private static String card(Activity main) {
        return TestApp.texts(main.findViewById(R.id.csl_no_medicine)) + TestApp.texts(main.findViewById(R.id.csl_eat_whether))
                + TestApp.texts(main.findViewById(R.id.csl_already_eat));
    }
}
