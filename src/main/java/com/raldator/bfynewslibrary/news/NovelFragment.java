/*
 * Shows a web page for novels: the view is inflated from fragment_novel, and once it exists the
 * web view opens its book store. gotoTop scrolls that web view back to its top-left corner and
 * works only after onViewCreated, since wv is set there.
 */
package com.raldator.bfynewslibrary.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldator.bfynewslibrary.R;
import com.raldator.bfynewslibrary.news.util.MyYmWebView;

public class NovelFragment extends Fragment {

    public Context context;
    public MyYmWebView wv;

    public NovelFragment() {
    }

    public NovelFragment(Context context) {
        this.context = context;
    }

    public void gotoTop() {
        wv.scrollTo(0, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_novel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wv = view.findViewById(R.id.ym_web);
        wv.openBookStore();
    }
}
