/*
 * A RecyclerView that adds nothing; its one constructor passes context and attributes up so XML
 * can inflate it.
 */
package com.raldator.bfynewslibrary.news.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a news tab (fragment_news_list).
 */
public class MyRecycleView extends RecyclerView {

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
