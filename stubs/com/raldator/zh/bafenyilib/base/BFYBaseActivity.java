// Plain stand-in for the maker's SDK (com.raldator.zh.bafenyilib), written for this project.
// The base activity of the app and the news library.
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public abstract class BFYBaseActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    /** Dark status bar font, for a light bar. */
    public void setBarForWhite() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /** Light status bar font, for a dark bar. */
    public void setBarForBlack() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
