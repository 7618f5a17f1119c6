/*
 * Robolectric tests of SettingActivity built on its own: its rows, the PRO purchase sheet and the
 * runtime permission asked before buying, restoring and sending feedback. Each test gets a fresh
 * activity and 1000 ms of looper time, then drives taps through TestApp. answer plays the system's
 * part in a permission request by checking the request and calling onRequestPermissionsResult
 * directly. The purchase outcome is switched with SettingsTest.setPaid, a static flag reset after
 * every test so one test's payment does not reach the next.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.activity.AboutActivity;
import com.example.bloodpressurerecordapplication.activity.SettingActivity;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SettingActivity started directly: rows, purchase sheet, buy and restore with the permission request. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private SettingActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready for taps.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The screen's tap guards count from 0 on System.currentTimeMillis(), the test clock here.
        TestApp.idle(1000);
    }

    @After
    public void unpaid() throws Exception {
        // PayUtil's flag is static and outlives the activity, so it is cleared whether or not the
        // test set it.
        SettingsTest.setPaid(false);
    }

    /** Checks the last permission request and answers it, granting READ_PHONE_STATE when asked to. */
    private void answer(int code, boolean grant, String... asked) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        // The request must be the activity's last one, with this code and these permissions in
        // this order; joining both lists compares them as one string.
        assertEquals(String.join(",", asked), String.join(",", request.requestedPermissions));
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        int[] results = new int[asked.length];
        // Only the first result carries the answer, so asked needs at least one entry;
        // grantPermissions above makes the application's state match a grant.
        results[0] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(code, asked, results);
        // Lets work posted by the result handler run and the tap window pass before the next tap.
        TestApp.idle(600);
    }

    @Test
    public void rowsPriceFeedbackPermissionAndReturn() {
        assertEquals("6元", ((TextView) activity.findViewById(R.id.tv_open_pro_detail)).getText().toString());
        TestApp.tap(activity.findViewById(R.id.rly_l_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestApp.tap(activity.findViewById(R.id.rly_feedback));
        // Feedback asks with code 1 for the phone and storage permissions together; a refusal only
        // shows the no_permission toast.
        answer(1, false, PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(activity.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        TestApp.tap(activity.findViewById(R.id.ibtn_return_home_setting));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidBuyAndRestoreAfterThePermissionLeaveProUnset() {
        Dialog sheet = SettingsTest.openSheet(activity.findViewById(R.id.rtl_open_pro));
        TestApp.tap(sheet.findViewById(R.id.btn_dialog_update_pro_open));
        // Buying asks with code 0 for the phone permission alone; refusing it shows the same
        // toast.
        answer(0, false, PHONE);
        assertEquals(activity.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        sheet = SettingsTest.openSheet(activity.findViewById(R.id.rtl_open_pro));
        TestApp.tap(sheet.findViewById(R.id.btn_dialog_update_pro_open));
        answer(0, true, PHONE);
        // The grant retried the unpaid buy: no wait dialog of a restore, no other sheet.
        assertEquals(sheet, ShadowDialog.getLatestDialog());
        sheet = SettingsTest.openSheet(activity.findViewById(R.id.rtl_open_pro));
        TestApp.tap(sheet.findViewById(R.id.tv_dialog_update_pro_restore));
        assertTrue(sheet.isShowing());
        // Restore shows mWaitDialog, already closed when read, while the sheet stays open and
        // nothing turns PRO.
        assertEquals(activity.mWaitDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.mWaitDialog.isShowing());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        assertFalse(activity.restoreSuccess);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rtl_open_pro).getVisibility());
    }

    @Test
    public void paidBuyRetriedAfterTheGrantShowsVipAndItsButtonFinishes() throws Exception {
        // Paid before the tap, so the buy retried by the grant succeeds.
        SettingsTest.setPaid(true);
        TestApp.tap(SettingsTest.openSheet(activity.findViewById(R.id.rtl_open_pro)).findViewById(R.id.btn_dialog_update_pro_open));
        answer(0, true, PHONE);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.findViewById(R.id.btn_update_m) != null && vip.isShowing());
        assertFalse(activity.restoreSuccess);
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
        // Once PRO, both the PRO row and the restore row are gone.
        assertEquals(View.GONE, activity.findViewById(R.id.rtl_open_pro).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_restore).getVisibility());
        TestApp.tap(vip.findViewById(R.id.btn_update_m));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoreRowAsksThePermissionThenRestores() throws Exception {
        SettingsTest.setPaid(true);
        TestApp.tap(activity.findViewById(R.id.tv_restore));
        // The restore row asks with the same code 0 as buying, and after the grant restores at
        // once with the success toast and the VIP dialog.
        answer(0, true, PHONE);
        assertTrue(activity.restoreSuccess);
        assertEquals(activity.getString(R.string.recover_success), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_m) != null);
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
    }
}
