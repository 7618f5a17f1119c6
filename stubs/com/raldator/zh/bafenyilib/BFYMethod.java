// Plain stand-in for the maker's SDK (com.raldator.zh.bafenyilib), written for this project.
// There is no server behind it: the user is an ordinary one, ads are allowed (the ad stand-in
// fills none), the app is not in review, and there is never an update. Pages and rating open
// nothing (the request is only logged); sharing offers the app's name to the system share sheet.
package com.raldator.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.Enum;

public class BFYMethod {

    private static final String TAG = "BFYMethod";
    private static final String IMPLEMENTATION = "implementation '";

    public static void getTenseCity(String appId, String appSecret, String channel, BFYRequestListener.getTenseCityResult result) {
        result.onResult(false, true, false, "");
    }

    public static void setPhoneState(boolean phoneState) {
        Log.i(TAG, "phone state allowed: " + phoneState);
    }

    public static void report(Activity activity, String message) {
        Log.i(TAG, "report: " + message);
    }

    /**
     * The quoted coordinates of the "implementation '...'" lines, joined by ", ".
     */
    public static String getRelyVersion(String[] relyVersion) {
        StringBuilder sb = new StringBuilder();
        for (String line : relyVersion) {
            String s = line.trim();
            if (!s.startsWith(IMPLEMENTATION)) continue;
            int end = s.indexOf('\'', IMPLEMENTATION.length());
            if (end < 0) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(s, IMPLEMENTATION.length(), end);
        }
        return sb.toString();
    }

    public static void getUpdateType(boolean isShowToast, boolean isManual, BFYRequestListener.getUpdateTypeResult result) {
        result.onResult(Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    public static void updateApk(Activity activity) {
        Log.i(TAG, "no update to install");
    }

    public static void openUrl(BFYBaseActivity activity, Enum.UrlType urlType) {
        Log.i(TAG, "openUrl: " + urlType);
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void score(Activity activity) {
        Log.i(TAG, "score: " + activity.getPackageName());
    }

    /** There are no other apps to show, so the more-app entry is hidden. */
    public static void setShowMoreApp(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAd() {
        return true;
    }
}
