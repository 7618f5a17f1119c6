/*
 * Binds a RecordFragment's view fields and click handlers to the views under a source view, and
 * clears them again on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. Three of those views also get a debouncing click
 * listener that forwards to the fragment's onViewClicked, and they are kept in fields so unbind
 * can remove those listeners. unbind is meant to run once after construction; a second call
 * throws.
 */
package com.example.bloodpressurerecordapplication.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;

public class RecordFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public RecordFragment target;

    /**
     * Kept only so unbind can detach the click listener from this view; the same holds for the
     * next two fields.
     */
    public View view7f0a0124;

    public View view7f0a014d;

    public View view7f0a026c;

    @UiThread
    public RecordFragment_ViewBinding(final RecordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source, and the quoted text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ibtn_chart, "field 'ibtn_chart' and method 'onViewClicked'");
        target.ibtn_chart = Utils.castView(view, R.id.ibtn_chart, "field 'ibtn_chart'", ImageView.class);
        // Remembered before the listener is attached, so unbind can reach the same view even after
        // the fragment field is nulled.
        view7f0a0124 = view;
        // The debouncing listener drops clicks that come too quickly after one another, and passes
        // the clicked view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so they are looked up and cast in a single call.
        target.recyclerView_blood = Utils.findRequiredViewAsType(source, R.id.recyclerView_blood, "field 'recyclerView_blood'", RecyclerView.class);
        target.tv_blood_pressure_week_total = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_week_total, "field 'tv_blood_pressure_week_total'", TextView.class);
        target.tv_blood_pressure_week_abnormal = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_week_abnormal, "field 'tv_blood_pressure_week_abnormal'", TextView.class);
        target.llt_blood_record_title = Utils.findRequiredViewAsType(source, R.id.llt_blood_record_title, "field 'llt_blood_record_title'", LinearLayout.class);
        target.banner_container_chuanshanjia = Utils.findRequiredViewAsType(source, R.id.banner_container_chuanshanjia, "field 'banner_container_chuanshanjia'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close_record, "field 'iv_close_record' and method 'onViewClicked'");
        target.iv_close_record = Utils.castView(view, R.id.iv_close_record, "field 'iv_close_record'", ImageView.class);
        view7f0a014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rtl_adv = Utils.findRequiredViewAsType(source, R.id.rtl_adv, "field 'rtl_adv'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rtl_no_data, "field 'rtl_no_data' and method 'onViewClicked'");
        target.rtl_no_data = Utils.castView(view, R.id.rtl_no_data, "field 'rtl_no_data'", ConstraintLayout.class);
        view7f0a026c = view;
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
        RecordFragment target = this.target;
        // Guards against clearing twice: the first call nulls target, so the second one fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtn_chart = null;
        target.recyclerView_blood = null;
        target.tv_blood_pressure_week_total = null;
        target.tv_blood_pressure_week_abnormal = null;
        target.llt_blood_record_title = null;
        target.banner_container_chuanshanjia = null;
        target.iv_close_record = null;
        target.rtl_adv = null;
        target.rtl_no_data = null;

        // Listeners are removed only after the fragment fields are nulled, because the views are
        // still held in this object's own fields.
        view7f0a0124.setOnClickListener(null);
        view7f0a0124 = null;
        view7f0a014d.setOnClickListener(null);
        view7f0a014d = null;
        view7f0a026c.setOnClickListener(null);
        view7f0a026c = null;
    }
}
