/*
 * Plain stand-in for the Umeng analytics SDK's UMConfigure, written for this project. The served
 * jar (com.umeng.umsdk:common) can't be loaded under Robolectric: its bytecode fails the JVM's
 * verifier ("Expecting a stackmap frame"). Only the members the app calls; it sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit " + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init, device type " + deviceType);
    }

    public static void setProcessEvent(boolean enable) {
        Log.i("UMConfigure", "process events " + enable);
    }
}
