/*
 * Builds the history table once, when the screen opens. Every stored day is read, days with no
 * reading are dropped, and each remaining day becomes a BloodRecord row, newest first. A single
 * adapter holds all the rows. The three tabs only change which time of day it shows, through
 * showType, which also runs at the end of initView to select morning.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.adapter.TotalTableAdapter;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.bean.BloodPressureRecord;
import com.example.bloodpressurerecordapplication.bean.BloodRecord;
import com.example.bloodpressurerecordapplication.utils.CommonUtil;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Table of the stored days for one time of day at a time (0 morning, 1 noon, 2 night), newest
 * day first, switched by the three tabs.
 */
public class TotalTableActivity extends BaseActivity {
    private TotalTableAdapter adapter;
    private TextView[] tabs;

    @Override
    public int getLayout() {
        return R.layout.activity_total_table;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        List<BloodRecord> rows = new ArrayList<>();
        List<BloodPressureRecord> records = LitePal.findAll(BloodPressureRecord.class);
        // Days are stored oldest first, so walking backwards puts the newest day on top.
        for (int i = records.size() - 1; i >= 0; i--) {
            BloodPressureRecord r = records.get(i);
            // Nine readings in a fixed order: systolic, diastolic and heart rate for morning, then
            // noon, then night. The indexes used below depend on this order.
            int[] values = {r.getMorningSystolicPressure(), r.getMorningDiastolicPressure(), r.getMorningHeartRate(),
                    r.getNoonSystolicPressure(), r.getNoonDiastolicPressure(), r.getNoonHeartRate(),
                    r.getNightSystolicPressure(), r.getNightDiastolicPressure(), r.getNightHeartRate()};
            // As on the record tab, a day without any reading is left out.
            boolean any = false;
            // A day whose only reading is a noon heart rate of 72 is kept; a day with all nine
            // values at 0 is skipped.
            for (int x : values) any |= x != 0;
            if (!any) continue;
            // Each class icon comes from its slot's systolic and diastolic values (indexes 0 and
            // 1, 3 and 4, 6 and 7). The numbers are passed as text, so 120 becomes "120" and a
            // missing reading becomes "0".
            rows.add(new BloodRecord(CommonUtil.changeDate(r.getTime()) + "", values[0] + "", values[1] + "", values[2] + "",
                    values[3] + "", values[4] + "", values[5] + "", values[6] + "", values[7] + "", values[8] + "",
                    CommonUtil.classIcon(values[0], values[1]), CommonUtil.classIcon(values[3], values[4]), CommonUtil.classIcon(values[6], values[7]),
                    r.getMorningRemark() + "", r.getNoonRemark() + "", r.getNigthRemark() + ""));
        }
        RecyclerView recyclerView = findViewById(R.id.rv_total_table);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on type 0 and gets the full row list, which serves all three tabs.
        adapter = new TotalTableAdapter(rows, this, 0);
        recyclerView.setAdapter(adapter);
        tabs = new TextView[]{findViewById(R.id.tv_tab_morning), findViewById(R.id.tv_tab_noon), findViewById(R.id.tv_tab_night)};
        for (int t = 0; t < tabs.length; t++) {
            final int type = t;
            tabs[t].setOnClickListener(v -> showType(type));
        }
        showType(0);
    }

    private void showType(int type) {
        for (int t = 0; t < tabs.length; t++) {
            // The selected tab gets the first color and the other two the second.
            tabs[t].setTextColor(t == type ? 0xFFE2574C : 0xFF999999);
        }
        // Changing the type leaves the rows untouched, so the whole list is redrawn to show the
        // other time of day.
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }
}
