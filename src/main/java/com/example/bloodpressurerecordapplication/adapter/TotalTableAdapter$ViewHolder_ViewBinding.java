/*
 * Wires one table row's views into the holder's fields and clears them again. The constructor
 * looks up each view by id in the inflated row and assigns it straight into the holder, so those
 * fields must stay visible to this package. unbind drops its reference to the holder first and
 * then nulls every field the constructor set. A field added to one of the two methods needs a
 * matching line in the other.
 */
package com.example.bloodpressurerecordapplication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;

/**
 * Binds one item_total_table row into a TotalTableAdapter.ViewHolder. ButterKnife finds this
 * class by the holder's binary name plus "_ViewBinding". unbind() may run only once.
 */
public class TotalTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the guard in unbind tests this.
   */
  public TotalTableAdapter.ViewHolder target;

  @UiThread
  public TotalTableAdapter$ViewHolder_ViewBinding(TotalTableAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // quoted field name appears in that error. A layout change therefore fails as soon as the
    // first row is bound.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.morningSystolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_recyclerView_mnr_sys, "field 'morningSystolicPressure'", TextView.class);
    target.morningDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_recyclerView_mnr_dis, "field 'morningDiastolicPressure'", TextView.class);
    target.morningHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_mor, "field 'morningHeartRate'", TextView.class);
    target.morningIndex = Utils.findRequiredViewAsType(source, R.id.iv_mor_flag, "field 'morningIndex'", ImageView.class);
    target.tv_item_remark_morning = Utils.findRequiredViewAsType(source, R.id.tv_item_remark_morning, "field 'tv_item_remark_morning'", TextView.class);
    // view_line is fetched as a plain View, so no type check is made for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.llt_data = Utils.findRequiredViewAsType(source, R.id.llt_data, "field 'llt_data'", LinearLayout.class);
    // Six flag images, named as an overtop and a toolow pair for each of the morning systolic,
    // diastolic and heart values.
    target.morSysOvertop = Utils.findRequiredViewAsType(source, R.id.iv_mor_sys_overtop, "field 'morSysOvertop'", ImageView.class);
    target.morSysTooLow = Utils.findRequiredViewAsType(source, R.id.iv_mor_sys_toolow, "field 'morSysTooLow'", ImageView.class);
    target.morDisOvertop = Utils.findRequiredViewAsType(source, R.id.iv_mor_dis_overtop, "field 'morDisOvertop'", ImageView.class);
    target.morDisTooLow = Utils.findRequiredViewAsType(source, R.id.iv_mor_dis_toolow, "field 'morDisTooLow'", ImageView.class);
    target.morHeaOvertop = Utils.findRequiredViewAsType(source, R.id.iv_mor_heart_overtop, "field 'morHeaOvertop'", ImageView.class);
    target.morHeaTooLow = Utils.findRequiredViewAsType(source, R.id.iv_mor_heart_toolow, "field 'morHeaTooLow'", ImageView.class);
    target.llt_title = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'llt_title'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalTableAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; the local copy is used for the
    // clearing below.
    this.target = null;

    // After these lines the holder keeps none of the row's views.
    target.tv_date = null;
    target.morningSystolicPressure = null;
    target.morningDiastolicPressure = null;
    target.morningHeartRate = null;
    target.morningIndex = null;
    target.tv_item_remark_morning = null;
    target.view_line = null;
    target.llt_data = null;
    target.morSysOvertop = null;
    target.morSysTooLow = null;
    target.morDisOvertop = null;
    target.morDisTooLow = null;
    target.morHeaOvertop = null;
    target.morHeaTooLow = null;
    target.llt_title = null;
  }
}
