package com.raldator.bfynewslibrary.beautypic.util;

import android.content.Context;

/**
 * Builds the loading dialogs.
 */
public class DialogHelper {

    /** A loading box with the message; it is shown by the caller. */
    public static WaitDialog getWaitDialog(Context context, String message) {
        return new WaitDialog(context, message);
    }
}
