/*
 * Robolectric tests of the start job: TestApp.launch runs the splash, accepts or refuses the
 * first-launch notice and builds the activity started next. Accepting reaches MainActivity's home
 * tab and stores the version under app_version, so a later launch shows no notice; refusing starts
 * nothing, stores nothing and the notice returns.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;
import com.blankj.utilcode.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start job: splash, the first-launch notice, then the home tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void acceptedNoticeLeadsToHomeAndIsNotAskedAgain() {
        Activity main = TestApp.launch(true);
        assertTrue(main instanceof MainActivity);
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""));
        assertTrue(TestApp.texts(main.getWindow().getDecorView()).contains("今日血压"));

        Dialog firstNotice = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.launch(true) instanceof MainActivity);
        // The latest dialog is still the first notice, so the relaunch opened none.
        assertEquals(firstNotice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedNoticeFinishesTheSplashAndIsAskedAgain() {
        assertNull(TestApp.launch(false));
        assertEquals("", PreferenceUtil.getString("app_version", ""));
        Dialog firstNotice = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.launch(true) instanceof MainActivity);
        // A new dialog appeared, so the notice was asked again.
        assertFalse(firstNotice == ShadowDialog.getLatestDialog());
    }
}
