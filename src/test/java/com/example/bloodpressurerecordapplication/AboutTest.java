/*
 * Robolectric tests of the About screen, each reaching it the way a user would. openAbout starts
 * the app, taps the settings tab and the About row, then builds AboutActivity from the intent the
 * main activity fired. TestApp.idle spaces the taps, so the speed rule of the hidden version line
 * can be probed at its edge. The other tests cover the update toast, the round trip through two
 * sub-screens, and the privacy row clearing its dots on two screens.
 */
package com.example.bloodpressurerecordapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.activity.AboutActivity;
import com.example.bloodpressurerecordapplication.activity.AboutNoticeActivity;
import com.example.bloodpressurerecordapplication.activity.ContanctUsActivity;
import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The About screen as opened from the settings tab. */
@RunWith(RobolectricTestRunner.class)
// The tap counting reads System.currentTimeMillis(): instrumenting the package puts it on the test clock.
public class AboutTest {

    /**
     * Set only by openAbout, so a test can read the main activity's views while About is open.
     */
    private MainActivity main;

    /** Starts the app, opens the settings tab and taps the About row. */
    private ActivityController<AboutActivity> openAbout() {
        main = TestApp.startMain();
        TestApp.tap(main.findViewById(R.id.tv_main_tab_setting));
        TestApp.tap(main.findViewById(R.id.rly_l_about));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails early when the About row started a different screen.
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class, next).setup();
        // Idles with no gap after setup, before any tap is timed.
        TestApp.idle(0);
        return about;
    }

    /**
     * Waits gap before each tap, so 8 taps at 400 span 3200 ms of clock.
     */
    private static void taps(View view, int count, long gap) {
        for (int i = 0; i < count; i++) {
            TestApp.idle(gap);
            view.performClick();
        }
    }

    @Test
    public void fastRunOfTapsRevealsTheVersionLineAndSlowTapsDoNot() {
        AboutActivity about = openAbout().get();
        View version = about.findViewById(R.id.tv_about_version);
        View center = about.findViewById(R.id.ll_about_center);
        // Eight taps 400 ms apart are too slow to show the version line.
        taps(center, 8, 400);
        assertEquals(View.INVISIBLE, version.getVisibility());
        // A full second of pause, so the slow run has no effect on the next one.
        TestApp.idle(1000);
        // Five taps 100 ms apart are not enough on their own.
        taps(center, 5, 100);
        assertEquals(View.INVISIBLE, version.getVisibility());
        // A sixth tap after 399 ms, just under the gap of the first run, shows the line.
        taps(center, 1, 399);
        assertEquals(View.VISIBLE, version.getVisibility());
        // Only the prefix is checked: 版本, the build's version name and a slash. Whatever follows
        // the slash may vary.
        assertTrue(((TextView) version).getText().toString().startsWith("版本 " + BuildConfig.VERSION_NAME + "/"));
    }

    @Test
    public void updateCheckNoticeAndContactScreensComeBack() {
        ActivityController<AboutActivity> controller = openAbout();
        AboutActivity about = controller.get();
        // The new-update mark starts hidden.
        assertEquals(View.INVISIBLE, about.findViewById(R.id.iv_new_update).getVisibility());
        TestApp.tap(about.findViewById(R.id.rl_about_update));
        // The toast's text is read from its own message view.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("当前已是最新版本！", ((TextView) toast.findViewById(android.R.id.message)).getText().toString());

        // Parallel arrays: row i opens screens[i], whose back control is backs[i]. The two screens
        // use different back ids.
        int[] rows = {R.id.rl_about_notice, R.id.rl_setting_score};
        Class<?>[] screens = {AboutNoticeActivity.class, ContanctUsActivity.class};
        int[] backs = {R.id.iv_back, R.id.tv_back};
        for (int i = 0; i < rows.length; i++) {
            TestApp.tap(about.findViewById(rows[i]));
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // About is paused while the sub-screen is up and resumed after it closes, following
            // the usual lifecycle.
            controller.pause();
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            TestApp.tap(screen.findViewById(backs[i]));
            // The back control must finish the sub-screen.
            assertTrue(screen.isFinishing());
            controller.resume();
        }
    }

    @Test
    public void privacyRowHidesBothDotsAndKeepsTheStoredValue() {
        // Stored before opening, so both dots are visible at the start.
        PreferenceUtil.put("PrivacyPolicy", "1");
        AboutActivity about = openAbout().get();
        View tabDot = main.findViewById(R.id.iv_point);
        assertEquals(View.VISIBLE, tabDot.getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_point).getVisibility());
        // One tap hides the About dot and MainActivity's tab dot, yet leaves the stored value at
        // "1".
        TestApp.tap(about.findViewById(R.id.rl_test_google));
        assertEquals(View.GONE, about.findViewById(R.id.iv_point).getVisibility());
        assertEquals(View.GONE, tabDot.getVisibility());
        assertEquals("1", PreferenceUtil.getString("PrivacyPolicy", ""));
    }
}
