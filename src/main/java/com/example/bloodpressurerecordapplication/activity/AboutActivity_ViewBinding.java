/*
 * Connects an AboutActivity to its layout. The constructor looks up eight views into the
 * activity's fields and attaches six click listeners that all forward to onViewClicked. unbind
 * reverses this once, nulling the fields and detaching the listeners; a second call throws.
 * Lookups are by resource id and fail with an exception naming the field or method when a view is
 * absent or of the wrong type.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses null to detect a repeated call.
     */
    public AboutActivity target;

    /**
     * The six clickable views, held only so unbind can remove their listeners; the row views have
     * no field on the activity.
     */
    public View view7f0a013f;
    public View view7f0a022a;
    public View view7f0a0229;
    public View view7f0a021f;
    public View view7f0a022b;
    public View view7f0a021d;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches the window's decor view, so it has to run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
        target.tv_about_score_en = Utils.findRequiredViewAsType(source, R.id.tv_about_score_en, "field 'tv_about_score_en'", TextView.class);
        target.tv_about_invited_en = Utils.findRequiredViewAsType(source, R.id.tv_about_invited_en, "field 'tv_about_invited_en'", TextView.class);
        target.tv_update_en = Utils.findRequiredViewAsType(source, R.id.tv_update_en, "field 'tv_update_en'", TextView.class);
        target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
        // The back button is both a field and a click target, so it is found once, type-checked by
        // castView and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_about_back, "field 'iv_about_back' and method 'onViewClicked'");
        target.iv_about_back = Utils.castView(view, R.id.iv_about_back, "field 'iv_about_back'", ImageView.class);
        view7f0a013f = view;
        // Debouncing drops further clicks until the main thread has handled the current one, on
        // top of the activity's buttonClick guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        // The rows below are bound only for clicks; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
        view7f0a022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
        view7f0a0229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
        view7f0a022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
        view7f0a021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local first lets the field be nulled while the activity can
        // still be reached.
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_about_version = null;
        target.tv_about_score_en = null;
        target.tv_about_invited_en = null;
        target.tv_update_en = null;
        target.tv_about_title_en = null;
        target.iv_about_back = null;
        target.iv_point = null;
        target.iv_new_update = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // keep it reachable.
        view7f0a013f.setOnClickListener(null);
        view7f0a013f = null;
        view7f0a022a.setOnClickListener(null);
        view7f0a022a = null;
        view7f0a0229.setOnClickListener(null);
        view7f0a0229 = null;
        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;
        view7f0a022b.setOnClickListener(null);
        view7f0a022b = null;
        view7f0a021d.setOnClickListener(null);
        view7f0a021d = null;
    }
}
