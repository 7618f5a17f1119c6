/*
 * Lists every stored medicine and opens the reminder editor for a new or a tapped one. openEditor
 * writes the two preference flags that the editor reads in its initView, then starts the editor
 * with the row id. onResume refills the list from the database, so changes saved in the editor
 * show here once it finishes.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.bean.DrugRecord;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.litepal.LitePal;

/**
 * The medicine box: lists the stored medicines with their reminder time, adds one or edits a
 * tapped one in AddRemindActivity.
 */
public class DrugBarActivity extends BaseActivity {
    private ArrayAdapter<DrugRecord> adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_drug_bar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_drug).setOnClickListener(v -> openEditor(false, 0));
        ListView listView = findViewById(R.id.lv_drug);
        listView.setEmptyView(findViewById(R.id.tv_drug_empty));
        // A row view is reused when the list passes one back. Each row shows the record's name and
        // its stored time text as is, such as "08:05" or the off marker.
        adapter = new ArrayAdapter<DrugRecord>(this, R.layout.item_drug_record) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_drug_record, parent, false);
                DrugRecord record = getItem(position);
                ((TextView) view.findViewById(R.id.tv_drug_name)).setText(record.getName());
                ((TextView) view.findViewById(R.id.tv_drug_time)).setText(record.getRaminfTime());
                return view;
            }
        };
        listView.setAdapter(adapter);
        // The tapped record's LitePal row id becomes the "id" extra that the editor loads.
        listView.setOnItemClickListener((parent, view, position, id) ->
                openEditor(true, adapter.getItem(position).getBaseObjId()));
    }

    /** Started from here, saving in the editor returns to this screen instead of opening a new one. */
    private void openEditor(boolean edit, long id) {
        // Both flags live in preferences, so both are written on every call rather than kept from
        // an earlier screen. A false from_main makes the editor simply finish after saving and
        // return here.
        PreferenceUtil.put("from_main", false);
        PreferenceUtil.put("from_medicine_adapter", edit);
        startActivity(new Intent(this, AddRemindActivity.class).putExtra("id", id));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps the rows from doubling each time the screen comes back; initView
        // has already built the adapter.
        adapter.clear();
        adapter.addAll(LitePal.findAll(DrugRecord.class));
    }
}
