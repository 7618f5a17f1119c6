/*
 * Plain stand-in for the Umeng analytics SDK's MobclickAgent, written for this project (the served
 * jar fails the JVM's verifier under Robolectric). Events are written to the log, not sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public enum PageMode {AUTO, MANUAL}

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection " + mode);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
