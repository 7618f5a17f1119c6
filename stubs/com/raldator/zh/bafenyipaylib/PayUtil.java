// Plain stand-in for the maker's pay SDK (com.raldator.zh.bafenyipaylib), written for this project.
// There is no billing: a payment never completes and there is no order to restore.
package com.raldator.zh.bafenyipaylib;

import android.app.Activity;
import android.util.Log;

public class PayUtil {

    private static final String TAG = "PayUtil";

    // Never set by the app; only tests may turn it on to check the paid path.
    private static boolean paid;

    public static void setGoodInfo(String goodsCode, String goodsName) {
        Log.i(TAG, "goods: " + goodsCode + " " + goodsName);
    }

    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
        Log.i(TAG, "pay " + price + ": " + (paid ? "paid" : "not paid"));
        if (paid) result.onSuccess();
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
        Log.i(TAG, "restore: " + (paid ? "restored" : "no order"));
        if (paid) result.onSuccess();
    }

    public static void restorePay(Activity activity, PayListener.RestorePayResult result) {
        Log.i(TAG, "restore: " + (paid ? "restored" : "no order"));
        if (paid) {
            result.success();
        } else {
            result.defeat();
        }
    }
}
