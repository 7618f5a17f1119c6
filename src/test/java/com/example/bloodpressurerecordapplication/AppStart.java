package com.example.bloodpressurerecordapplication;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the launcher would: SpalshActivity, its timers and
 * callbacks, the notice (accepted on the first launch), then the activity it opens. Prints the
 * activity that is showing and the texts on screen, then starts the app a second time.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        for (String label : new String[]{"First launch", "Second launch (notice already accepted)"}) {
            System.out.println("== " + label);
            Activity shown = TestApp.launch(true);
            if (shown == null) {
                System.out.println("No activity was started.");
                continue;
            }
            System.out.println("Showing: " + shown.getClass().getSimpleName());
            System.out.println("Texts: " + TestApp.texts(shown.getWindow().getDecorView()));
        }
    }
}
