package com.example.bloodpressurerecordapplication.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.base.BaseActivity;
import com.example.bloodpressurerecordapplication.fragment.HomeFragment;
import com.example.bloodpressurerecordapplication.fragment.RecordFragment;
import com.example.bloodpressurerecordapplication.fragment.SettingFragment;
import com.raldator.bfynewslibrary.beautypic.util.DialogHelper;
import com.raldator.bfynewslibrary.beautypic.util.WaitDialog;

/**
 * The main screen: the entry (home), record-list and settings tabs. Each fragment is added once
 * and the tabs switch by showing one and hiding the others, so each keeps its state.
 */
public class MainActivity extends BaseActivity {

    private static final String[] TAGS = {"home", "record", "setting"};
    private static final int[] TAB_IDS = {R.id.tv_main_tab_home, R.id.tv_main_tab_record, R.id.tv_main_tab_setting};

    private final Fragment[] fragments = new Fragment[3];
    private WaitDialog waitDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // After a re-creation the fragment manager has restored the tabs already opened.
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
    }

    /**
     * Shows one tab and hides the others. A tab's fragment is added the first time it is shown,
     * so the list tab first loads after the home tab has set up today's record.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new RecordFragment() : new SettingFragment();
            transaction.add(R.id.fl_main_container, fragments[index], TAGS[index]);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                if (i == index) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        transaction.commit();
    }

    /** Brings the entry (home) tab forward; calling it again changes nothing. */
    public void startEdit() {
        showTab(0);
    }

    /** Shows the loading box, if it is not showing already. */
    public void showDialog() {
        if (waitDialog == null) {
            waitDialog = DialogHelper.getWaitDialog(this, "loading...");
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /** Hides the loading box; does nothing when it is not showing. */
    public void hideDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public String getGoodsCode() {
        return "BloodPressureSmallCapital";
    }

    public String getGoodsName() {
        return "PRO高级版";
    }

    /**
     * The home tab asks for permissions through this activity, so the results are passed on to
     * it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragments[0].onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        hideDialog();
        super.onDestroy();
    }
}
