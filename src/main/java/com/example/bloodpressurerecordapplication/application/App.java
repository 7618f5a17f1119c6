package com.example.bloodpressurerecordapplication.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.example.bloodpressurerecordapplication.BuildConfig;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

/**
 * The application: sets up the utility library and the record database at start.
 */
public class App extends Application {

    private static App instance;

    /** Set by the splash from the remote config: whether to ask for the start permissions. */
    public boolean isApplyInitPermission;

    /** True shows the update marker on the about screen. */
    public static boolean isOldUpdate;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        LitePal.initialize(this);
    }

    /**
     * Runs once, on the first install, after the user has accepted the notice: gives the
     * analytics SDK its key and channel. The splash starts it later, when phone state is allowed.
     */
    public void initAllSdk() {
        UMConfigure.preInit(this, BuildConfig.youmeng_key, BuildConfig.channel);
    }
}
