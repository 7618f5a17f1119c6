/*
 * Robolectric tests of the settings tab inside MainActivity: the about and share rows, closing the
 * more-apps block, and the PRO purchase sheet when paid and unpaid. openTab starts the app through
 * TestApp and keeps the tab fragment's view. openSheet, also used by SettingActivityTest, opens
 * the sheet from a PRO row and checks its three price texts. setPaid writes PayUtil's private
 * static paid field by reflection, and the @After method clears it so each test starts unpaid.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.activity.AboutActivity;
import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The settings tab of MainActivity: its rows, the privacy dot and the PRO purchase sheet. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity main;
    private View tab;

    private void openTab() {
        main = TestApp.startMain();
        TestApp.tap(main.findViewById(R.id.tv_main_tab_setting));
        // The fragment is found by tag after the tap switched tabs, so tab is only valid once
        // openTab has run.
        tab = main.getSupportFragmentManager().findFragmentByTag("setting").getView();
    }

    static void setPaid(boolean paid) throws Exception {
        // getDeclaredField reaches the private field; if it is renamed this throws
        // NoSuchFieldException.
        Field f = PayUtil.class.getDeclaredField("paid");
        f.setAccessible(true);
        // The null receiver works only because paid is static.
        f.setBoolean(null, paid);
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the purchase sheet from the PRO row and checks the prices it shows. */
    static Dialog openSheet(View proRow) {
        TestApp.tap(proRow);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Both screens that open the sheet share these checks, so a price change breaks both test
        // classes.
        assertEquals("6元去广告", text(sheet, R.id.tv_dialog_update_pro_menoy));
        assertEquals("6元/永久使用", text(sheet, R.id.tv_dialog_pro_money));
        assertEquals("¥12.00", text(sheet, R.id.tv_origin_money));
        return sheet;
    }

    @Test
    public void rowsOpenAboutAndShareAndCloseHidesTheMoreAppBlock() {
        openTab();
        assertEquals(View.GONE, tab.findViewById(R.id.rly_moreapp).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.iv_point).getVisibility());
        TestApp.tap(tab.findViewById(R.id.rly_l_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestApp.tap(tab.findViewById(R.id.rly_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        TestApp.tap(tab.findViewById(R.id.iv_close_setting));
        // Closing is stored under is_more_app_close and hides the banner, the close button and the
        // ad view.
        assertTrue(PreferenceUtil.getBoolean("is_more_app_close", false));
        for (int id : new int[]{R.id.banner_more, R.id.iv_close_setting, R.id.iv_ad}) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
    }

    @Test
    public void unpaidBuyAndRestoreLeaveProUnset() {
        openTab();
        Dialog sheet = openSheet(tab.findViewById(R.id.rtl_open_pro));
        TestApp.tap(sheet.findViewById(R.id.btn_dialog_update_pro_open));
        // Unpaid, buying leaves the sheet open and restoring finds no order, so isPro stays false
        // and the PRO row stays.
        assertTrue(sheet.isShowing());
        TestApp.tap(sheet.findViewById(R.id.tv_dialog_update_pro_restore));
        assertEquals("无订单可以恢复", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rtl_open_pro).getVisibility());
        TestApp.tap(sheet.findViewById(R.id.iv_dialog_update_pro_return));
        // Two seconds of looper time pass before the check, giving the sheet's close room to
        // finish.
        TestApp.idle(2000);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void paidBuyShowsVipHidesProRowAndAdsAndGoesHome() throws Exception {
        openTab();
        View homeAd = main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.iv_ad);
        assertEquals(View.VISIBLE, homeAd.getVisibility());
        Dialog sheet = openSheet(tab.findViewById(R.id.rtl_open_pro));
        // Paid is switched on only after the sheet is open, so it takes effect at the buy tap.
        setPaid(true);
        TestApp.tap(sheet.findViewById(R.id.btn_dialog_update_pro_open));
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertEquals("开始使用", text(vip, R.id.btn_update_m));
        TestApp.idle(2000);
        assertFalse(sheet.isShowing());
        assertTrue(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.GONE, tab.findViewById(R.id.rtl_open_pro).getVisibility());
        // The home tab's ad view is hidden as well as this tab's PRO row.
        assertEquals(View.GONE, homeAd.getVisibility());

        // The VIP button closes its dialog and switches back to the home tab.
        TestApp.tap(vip.findViewById(R.id.btn_update_m));
        assertFalse(vip.isShowing());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("setting").isHidden());
    }
}
