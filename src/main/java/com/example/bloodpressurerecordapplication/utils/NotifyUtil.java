package com.example.bloodpressurerecordapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.example.bloodpressurerecordapplication.R;

/**
 * The first-launch notice and the permission check of the splash.
 */
public class NotifyUtil {

    /**
     * Shows the notice. It can only be left through its buttons: agree calls onKnow, refuse
     * calls onRefused.
     */
    public static void showNoticeDialog(Activity activity, DialogClickInterface clickInterface) {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name)
                        + "！使用前请阅读《用户协议》和《隐私政策》。我们会按其中的说明保存您的记录并使用必要的设备信息。"
                        + "点击“同意”即表示您已阅读并同意上述内容。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> clickInterface.onKnow())
                .setNegativeButton("不同意", (dialog, which) -> clickInterface.onRefused())
                .show();
    }

    /** True when every one of the permissions is granted. */
    public static boolean checkPermission(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
