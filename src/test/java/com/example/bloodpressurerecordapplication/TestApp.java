package com.example.bloodpressurerecordapplication;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.bloodpressurerecordapplication.activity.MainActivity;
import com.example.bloodpressurerecordapplication.activity.SpalshActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Test helper: starts the app from its launcher activity and reads what is on screen. */
public final class TestApp {

    private TestApp() {
    }

    /** Lets the main looper run for the given time (timers, posted callbacks). */
    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts SpalshActivity, answers the notice if it shows (accept or refuse) and lets the
     * splash run. Returns the activity it started next, set up, or null.
     */
    public static Activity launch(boolean acceptNotice) {
        Robolectric.buildActivity(SpalshActivity.class).setup();
        idle(0);
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice instanceof AlertDialog && notice.isShowing()) {
            ((AlertDialog) notice).getButton(acceptNotice ? DialogInterface.BUTTON_POSITIVE
                    : DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        idle(11000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) return null;
        Activity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        return activity;
    }

    /** Starts the app with the notice accepted and returns MainActivity on its home tab. */
    public static MainActivity startMain() {
        return (MainActivity) launch(true);
    }

    /** Taps a view as a user would, after the fast-tap window has passed. */
    public static void tap(View view) {
        idle(600);
        view.performClick();
        idle(600);
    }

    /** The texts of the TextViews that are shown under the view, joined with " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
