/*
 * Builds the entry keypad in code during construction. Each row of KEYS becomes a horizontal
 * LinearLayout of equal-width TextViews, and the rows are stacked vertically. A key's click goes
 * to press, which sorts it by label into a delete call, a confirm call or a digit call on the
 * listener. setOutListener must be called before the first tap, because press calls the listener
 * directly.
 */
package com.example.bloodpressurerecordapplication.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The entry dialog's keypad: digits 0-9, delete and confirm, in four rows of three. Each key
 * reports to the OutListener.
 */
public class InputBoxView extends LinearLayout {

    public interface OutListener {
        void onClickConfirm();

        void onClickDelete();

        void onClickNum(String num);
    }

    private static final String DELETE = "删除";
    private static final String CONFIRM = "确认";
    /**
     * The labels are also the key identities: press compares them with DELETE and CONFIRM, and any
     * other label is reported as a digit.
     */
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {DELETE, "0", CONFIRM}};

    private OutListener outListener;

    public InputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 14dp converted to pixels for the screen density, used as each key's top and bottom
        // padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                button.setPadding(0, pad, 0, pad);
                button.setOnClickListener(v -> press(key));
                // Width 0 with weight 1 splits the row's width into three equal shares.
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOutListener(OutListener outListener) {
        this.outListener = outListener;
    }

    private void press(String key) {
        if (key.equals(DELETE)) {
            outListener.onClickDelete();
        } else if (key.equals(CONFIRM)) {
            outListener.onClickConfirm();
        } else {
            outListener.onClickNum(key);
        }
    }
}
