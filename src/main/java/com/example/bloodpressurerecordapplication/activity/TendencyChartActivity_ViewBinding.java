/*
 * Connects the tendency chart screen's views to TendencyChartActivity fields with ButterKnife and
 * sends clicks on seven of them to its single onViewClicked method. The constructor looks up each
 * id in the source view and casts it. For each clickable view it also keeps the view in a field
 * here, so unbind can detach its listener later. unbind clears the activity fields and the
 * listeners and can run only once after construction.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;
import com.github.mikephil.charting.charts.LineChart;

public class TendencyChartActivity_ViewBinding implements Unbinder {
  public TendencyChartActivity target;

  public View ibtnReturnChartView;

  public View ibtnHomeView;

  public View tvChartMorView;

  public View tvChartNooView;

  public View tvChartNigView;

  public View ivCloseView;

  public View rtlNoDataView;

  @UiThread
  public TendencyChartActivity_ViewBinding(TendencyChartActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TendencyChartActivity_ViewBinding(final TendencyChartActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ibtn_return_chart, "field 'ibtn_return_chart' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageButton and names the field in its message.
    target.ibtn_return_chart = Utils.castView(view, R.id.ibtn_return_chart, "field 'ibtn_return_chart'", ImageButton.class);
    // Kept so unbind can remove the listener without a second lookup.
    ibtnReturnChartView = view;
    // The debouncing listener drops extra clicks until the current one has been handled and passes
    // the clicked view, so onViewClicked can tell the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_home, "field 'ibtn_home' and method 'onViewClicked'");
    target.ibtn_home = Utils.castView(view, R.id.ibtn_home, "field 'ibtn_home'", ImageButton.class);
    ibtnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound straight to their typed field and not kept here.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tv_measure_two = Utils.findRequiredViewAsType(source, R.id.tv_measure_two, "field 'tv_measure_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chart_mor, "field 'tv_chart_mor' and method 'onViewClicked'");
    target.tv_chart_mor = Utils.castView(view, R.id.tv_chart_mor, "field 'tv_chart_mor'", TextView.class);
    tvChartMorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart_noo, "field 'tv_chart_noo' and method 'onViewClicked'");
    target.tv_chart_noo = Utils.castView(view, R.id.tv_chart_noo, "field 'tv_chart_noo'", TextView.class);
    tvChartNooView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart_nig, "field 'tv_chart_nig' and method 'onViewClicked'");
    target.tv_chart_nig = Utils.castView(view, R.id.tv_chart_nig, "field 'tv_chart_nig'", TextView.class);
    tvChartNigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so any view type with these ids is accepted.
    target.v_one = Utils.findRequiredView(source, R.id.v_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_two, "field 'v_two'");
    // The activity's container field is filled from the banner_container id, whose name differs
    // from the field's.
    target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_normal_number = Utils.findRequiredViewAsType(source, R.id.tv_normal_number, "field 'tv_normal_number'", TextView.class);
    target.tv_normal_high_number = Utils.findRequiredViewAsType(source, R.id.tv_normal_high_number, "field 'tv_normal_high_number'", TextView.class);
    target.tv_overtop_number = Utils.findRequiredViewAsType(source, R.id.tv_overtop_number, "field 'tv_overtop_number'", TextView.class);
    target.tv_too_low_number = Utils.findRequiredViewAsType(source, R.id.tv_too_low_number, "field 'tv_too_low_number'", TextView.class);
    // The empty-data layout is clickable too and goes through the same handler.
    view = Utils.findRequiredView(source, R.id.rtl_no_data, "field 'rtl_no_data' and method 'onViewClicked'");
    target.rtl_no_data = Utils.castView(view, R.id.rtl_no_data, "field 'rtl_no_data'", ConstraintLayout.class);
    rtlNoDataView = view;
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
    TendencyChartActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the activity object still exists.
    target.ibtn_return_chart = null;
    target.ibtn_home = null;
    target.lineChart = null;
    target.tv_measure_two = null;
    target.tv_chart_mor = null;
    target.tv_chart_noo = null;
    target.tv_chart_nig = null;
    target.v_one = null;
    target.v_two = null;
    target.container = null;
    target.iv_close = null;
    target.tv_normal_number = null;
    target.tv_normal_high_number = null;
    target.tv_overtop_number = null;
    target.tv_too_low_number = null;
    target.rtl_no_data = null;

    // Detaching the listeners means the views no longer reach target through their click handlers.
    ibtnReturnChartView.setOnClickListener(null);
    ibtnReturnChartView = null;
    ibtnHomeView.setOnClickListener(null);
    ibtnHomeView = null;
    tvChartMorView.setOnClickListener(null);
    tvChartMorView = null;
    tvChartNooView.setOnClickListener(null);
    tvChartNooView = null;
    tvChartNigView.setOnClickListener(null);
    tvChartNigView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rtlNoDataView.setOnClickListener(null);
    rtlNoDataView = null;
  }
}
