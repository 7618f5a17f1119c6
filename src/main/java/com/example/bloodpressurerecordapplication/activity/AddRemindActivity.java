/*
 * Edits or creates one stored medicine reminder. initView picks the mode from the
 * "from_medicine_adapter" preference. It then loads that DrugRecord by the "id" extra, or starts a
 * fresh one, and fills the name field and the time picker from it. save() checks the name, writes
 * the picker time or the off marker back into the same record and stores it. The record field is
 * set once in initView and written by save(), so one visit to this screen writes one row.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TimePicker;
import android.widget.Toast;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.bean.DrugRecord;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.litepal.LitePal;

import java.util.Locale;

/**
 * The reminder editor: a medicine's name and its reminder time, or "未开启" with the reminder off.
 * "from_medicine_adapter" edits the record whose id is the "id" extra; "from_main" leads on to the
 * medicine box after saving.
 */
public class AddRemindActivity extends BaseActivity {
    private EditText et_drug_name;
    private Switch sw_remind;
    private TimePicker tp_remind;
    private DrugRecord record;

    @Override
    public int getLayout() {
        return R.layout.activity_add_remind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_drug_name = findViewById(R.id.et_drug_name);
        sw_remind = findViewById(R.id.sw_remind);
        tp_remind = findViewById(R.id.tp_remind);
        tp_remind.setIs24HourView(true);
        // The picker is visible only while the reminder is on, so turning the switch off also
        // hides it.
        sw_remind.setOnCheckedChangeListener((button, on) -> tp_remind.setVisibility(on ? View.VISIBLE : View.GONE));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save_drug).setOnClickListener(v -> save());
        // Edit mode comes from a stored flag that the calling screen writes before starting this
        // one, not from the intent; with the flag off, the id extra is ignored.
        if (PreferenceUtil.getBoolean("from_medicine_adapter", false)) {
            record = LitePal.find(DrugRecord.class, getIntent().getLongExtra("id", 0));
        }
        // Reached for a new entry or when no row was loaded; the early return leaves the name
        // empty and the picker at its default time.
        if (record == null) {
            record = new DrugRecord();
            return;
        }
        et_drug_name.setText(record.getName());
        String time = record.getRaminfTime();
        // A stored "08:30" splits into hour 8 and minute 30; text without a colon, such as the off
        // marker, turns the switch off instead.
        if (time != null && time.contains(":")) {
            String[] parts = time.split(":");
            tp_remind.setCurrentHour(Integer.parseInt(parts[0]));
            tp_remind.setCurrentMinute(Integer.parseInt(parts[1]));
        } else {
            sw_remind.setChecked(false);
        }
    }

    private void save() {
        String name = et_drug_name.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, R.string.drug_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        record.setName(name);
        // Locale.US keeps the digits ASCII so initView can split and parse them back; hour 8 and
        // minute 5 become "08:05".
        record.setRaminfTime(sw_remind.isChecked()
                ? String.format(Locale.US, "%02d:%02d", tp_remind.getCurrentHour(), tp_remind.getCurrentMinute())
                : "未开启");
        // A record loaded in initView updates its own row; a fresh record gets a new one.
        record.save();
        if (PreferenceUtil.getBoolean("from_main", false)) {
            startActivity(new Intent(this, DrugBarActivity.class));
        }
        finish();
    }
}
