/*
 * Builds a loading dialog in code: a row holding a spinner and, for a non-empty message, a text
 * view beside it, all inside equal padding.
 */
package com.raldator.bfynewslibrary.beautypic.util;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading box: a spinner and, when given, a message beside it.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, String message) {
        super(context);
        // This must come before setContentView, since Android refuses window features once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels for this screen. At density 2.0 it is 32 px, used round the box and as
        // the gap before the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        // A null or empty message leaves only the spinner.
        if (message != null && !message.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(pad, 0, 0, 0);
            box.addView(text);
        }
        setContentView(box);
        // A touch outside the box does not close it.
        setCanceledOnTouchOutside(false);
    }
}
