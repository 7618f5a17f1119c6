/*
 * Binds the view fields of a HomeFragment to the views of an inflated layout, and later clears
 * them again. The constructor looks up each field's view by resource id in the given source view,
 * casts it to the field's declared type, and assigns it straight onto the fragment. unbind()
 * reverses this by nulling the same fields, so the fragment stops holding the old view hierarchy.
 * The constructor must run before unbind(), and unbind() may be called only once per instance.
 */
package com.example.bloodpressurerecordapplication.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.utils.ShadowRelativeLayout;

/**
 * Implements ButterKnife's Unbinder, so a caller can hold this object and release every binding
 * with one unbind() call. The fragment's fields must be visible from this package, because they
 * are written directly rather than through setters.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() runs, then becomes null. unbind() uses that null as
   * its marker that the bindings are already cleared.
   */
  public HomeFragment target;

  /**
   * Runs on the UI thread, since it touches views. Each lookup calls findRequiredViewAsType, which
   * throws IllegalStateException if the id is missing from source or the view has a different
   * type. The quoted "field '...'" text only labels that failure message. A layout that lacks any
   * one of these ids therefore fails here, before the fragment can use any view.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The id name (banner_main) differs from the field name, so renaming the field does not
    // require touching the layout, and the reverse also holds.
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_main, "field 'banner_container'", FrameLayout.class);
    // Each assignment is independent, so the order of lookups has no effect on the result. The
    // only exception is which missing view gets reported first when several are absent.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.srtl_main_history = Utils.findRequiredViewAsType(source, R.id.srtl_main_history, "field 'srtl_main_history'", ShadowRelativeLayout.class);
    target.iv_main_notice = Utils.findRequiredViewAsType(source, R.id.iv_main_notice, "field 'iv_main_notice'", ImageView.class);
    // Nine text views follow, in three groups of three (morning, noon, night). Each group binds
    // systolic pressure, diastolic pressure and heart rate. Adding a new time slot means adding a
    // binding here and a matching null in unbind().
    target.tv_main_morning_systolic_pressure = Utils.findRequiredViewAsType(source, R.id.tv_main_morning_systolic_pressure, "field 'tv_main_morning_systolic_pressure'", TextView.class);
    target.tv_main_morning_diastolic_pressure = Utils.findRequiredViewAsType(source, R.id.tv_main_morning_diastolic_pressure, "field 'tv_main_morning_diastolic_pressure'", TextView.class);
    target.tv_main_morning_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_main_morning_heart_rate, "field 'tv_main_morning_heart_rate'", TextView.class);
    target.tv_main_noon_systolic_pressure = Utils.findRequiredViewAsType(source, R.id.tv_main_noon_systolic_pressure, "field 'tv_main_noon_systolic_pressure'", TextView.class);
    target.tv_main_noon_diastolic_pressure = Utils.findRequiredViewAsType(source, R.id.tv_main_noon_diastolic_pressure, "field 'tv_main_noon_diastolic_pressure'", TextView.class);
    target.tv_main_noon_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_main_noon_heart_rate, "field 'tv_main_noon_heart_rate'", TextView.class);
    target.tv_main_night_systolic_pressure = Utils.findRequiredViewAsType(source, R.id.tv_main_night_systolic_pressure, "field 'tv_main_night_systolic_pressure'", TextView.class);
    target.tv_main_night_diastolic_pressure = Utils.findRequiredViewAsType(source, R.id.tv_main_night_diastolic_pressure, "field 'tv_main_night_diastolic_pressure'", TextView.class);
    target.tv_main_night_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_main_night_heart_rate, "field 'tv_main_night_heart_rate'", TextView.class);
    // The remark views follow the same morning, noon, night split as the readings above them.
    target.tv_main_morning_remark = Utils.findRequiredViewAsType(source, R.id.tv_main_morning_remark, "field 'tv_main_morning_remark'", TextView.class);
    target.tv_main_noon_remark = Utils.findRequiredViewAsType(source, R.id.tv_main_noon_remark, "field 'tv_main_noon_remark'", TextView.class);
    target.tv_main_night_remark = Utils.findRequiredViewAsType(source, R.id.tv_main_night_remark, "field 'tv_main_night_remark'", TextView.class);
    // These edit containers are declared as ShadowRelativeLayout, so the views with these ids must
    // be that class or a subclass. A plain RelativeLayout in the layout would fail the type check.
    target.llt_main_morning_edit = Utils.findRequiredViewAsType(source, R.id.llt_main_morning_edit, "field 'llt_main_morning_edit'", ShadowRelativeLayout.class);
    target.llt_main_noon_edit = Utils.findRequiredViewAsType(source, R.id.llt_main_noon_edit, "field 'llt_main_noon_edit'", ShadowRelativeLayout.class);
    target.llt_main_night_edit = Utils.findRequiredViewAsType(source, R.id.llt_main_night_edit, "field 'llt_main_night_edit'", ShadowRelativeLayout.class);
    // The three default containers are bound in night, noon, morning order. This order is the
    // reverse of the other groups but, as noted above, does not matter.
    target.rtl_main_night_default = Utils.findRequiredViewAsType(source, R.id.rtl_main_night_default, "field 'rtl_main_night_default'", ShadowRelativeLayout.class);
    target.rtl_main_noon_default = Utils.findRequiredViewAsType(source, R.id.rtl_main_noon_default, "field 'rtl_main_noon_default'", ShadowRelativeLayout.class);
    target.rtl_main_morning_default = Utils.findRequiredViewAsType(source, R.id.rtl_main_morning_default, "field 'rtl_main_morning_default'", ShadowRelativeLayout.class);
    target.tv_no_medicine = Utils.findRequiredViewAsType(source, R.id.tv_no_medicine, "field 'tv_no_medicine'", TextView.class);
    // Eighteen image views follow, one overtop and one toolow view for each of systolic, diastolic
    // and heart rate in each of the three slots (2 × 3 × 3 = 18). Keeping the exact naming pattern
    // makes it easy to check that each combination appears once here and once in unbind().
    target.iv_main_morning_systolic_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_morning_systolic_overtop, "field 'iv_main_morning_systolic_overtop'", ImageView.class);
    target.iv_main_morning_systolic_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_morning_systolic_toolow, "field 'iv_main_morning_systolic_toolow'", ImageView.class);
    target.iv_main_morning_diastolic_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_morning_diastolic_overtop, "field 'iv_main_morning_diastolic_overtop'", ImageView.class);
    target.iv_main_morning_diastolic_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_morning_diastolic_toolow, "field 'iv_main_morning_diastolic_toolow'", ImageView.class);
    target.iv_main_morning_heart_rate_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_morning_heart_rate_overtop, "field 'iv_main_morning_heart_rate_overtop'", ImageView.class);
    target.iv_main_morning_heart_rate_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_morning_heart_rate_toolow, "field 'iv_main_morning_heart_rate_toolow'", ImageView.class);
    target.iv_main_noon_systolic_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_noon_systolic_overtop, "field 'iv_main_noon_systolic_overtop'", ImageView.class);
    target.iv_main_noon_systolic_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_noon_systolic_toolow, "field 'iv_main_noon_systolic_toolow'", ImageView.class);
    target.iv_main_noon_diastolic_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_noon_diastolic_overtop, "field 'iv_main_noon_diastolic_overtop'", ImageView.class);
    target.iv_main_noon_diastolic_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_noon_diastolic_toolow, "field 'iv_main_noon_diastolic_toolow'", ImageView.class);
    target.iv_main_noon_heart_rate_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_noon_heart_rate_overtop, "field 'iv_main_noon_heart_rate_overtop'", ImageView.class);
    target.iv_main_noon_heart_rate_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_noon_heart_rate_toolow, "field 'iv_main_noon_heart_rate_toolow'", ImageView.class);
    target.iv_main_night_systolic_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_night_systolic_overtop, "field 'iv_main_night_systolic_overtop'", ImageView.class);
    target.iv_main_night_systolic_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_night_systolic_toolow, "field 'iv_main_night_systolic_toolow'", ImageView.class);
    target.iv_main_night_diastolic_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_night_diastolic_overtop, "field 'iv_main_night_diastolic_overtop'", ImageView.class);
    target.iv_main_night_diastolic_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_night_diastolic_toolow, "field 'iv_main_night_diastolic_toolow'", ImageView.class);
    target.iv_main_night_heart_rate_overtop = Utils.findRequiredViewAsType(source, R.id.iv_main_night_heart_rate_overtop, "field 'iv_main_night_heart_rate_overtop'", ImageView.class);
    target.iv_main_night_heart_rate_toolow = Utils.findRequiredViewAsType(source, R.id.iv_main_night_heart_rate_toolow, "field 'iv_main_night_heart_rate_toolow'", ImageView.class);
    // These three csl_ containers are also typed as ShadowRelativeLayout, unlike the plain
    // RelativeLayout fields further down.
    target.csl_no_medicine = Utils.findRequiredViewAsType(source, R.id.csl_no_medicine, "field 'csl_no_medicine'", ShadowRelativeLayout.class);
    target.csl_already_eat = Utils.findRequiredViewAsType(source, R.id.csl_already_eat, "field 'csl_already_eat'", ShadowRelativeLayout.class);
    target.csl_eat_whether = Utils.findRequiredViewAsType(source, R.id.csl_eat_whether, "field 'csl_eat_whether'", ShadowRelativeLayout.class);
    // Nine RelativeLayout fields are numbered one to nine by name only. The code gives them no
    // further meaning, so which view each one holds is decided by the layout ids alone.
    target.rtl_main_tv_one = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_one, "field 'rtl_main_tv_one'", RelativeLayout.class);
    target.rtl_main_tv_two = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_two, "field 'rtl_main_tv_two'", RelativeLayout.class);
    target.rtl_main_tv_three = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_three, "field 'rtl_main_tv_three'", RelativeLayout.class);
    target.rtl_main_tv_four = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_four, "field 'rtl_main_tv_four'", RelativeLayout.class);
    target.rtl_main_tv_five = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_five, "field 'rtl_main_tv_five'", RelativeLayout.class);
    target.rtl_main_tv_six = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_six, "field 'rtl_main_tv_six'", RelativeLayout.class);
    target.rtl_main_tv_seven = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_seven, "field 'rtl_main_tv_seven'", RelativeLayout.class);
    target.rtl_main_tv_eight = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_eight, "field 'rtl_main_tv_eight'", RelativeLayout.class);
    target.rtl_main_tv_nine = Utils.findRequiredViewAsType(source, R.id.rtl_main_tv_nine, "field 'rtl_main_tv_nine'", RelativeLayout.class);
    // These two text views hold the week total and the week abnormal count shown on the home
    // screen, as their ids indicate.
    target.tv_main_blood_pressure_week_total = Utils.findRequiredViewAsType(source, R.id.tv_main_blood_pressure_week_total, "field 'tv_main_blood_pressure_week_total'", TextView.class);
    target.tv_main_blood_pressure_week_abnormal = Utils.findRequiredViewAsType(source, R.id.tv_main_blood_pressure_week_abnormal, "field 'tv_main_blood_pressure_week_abnormal'", TextView.class);
    // Although it is named as a button, this field is bound as a TextView. Any view whose class
    // extends TextView, including a Button, passes the type check.
    target.btn_home_more_record = Utils.findRequiredViewAsType(source, R.id.btn_home_more_record, "field 'btn_home_more_record'", TextView.class);
    target.rtl_more_record = Utils.findRequiredViewAsType(source, R.id.rtl_more_record, "field 'rtl_more_record'", RelativeLayout.class);
    target.rtl_main_mor_more_record = Utils.findRequiredViewAsType(source, R.id.rtl_main_mor_more_record, "field 'rtl_main_mor_more_record'", RelativeLayout.class);
    target.rtl_main_night_more_record = Utils.findRequiredViewAsType(source, R.id.rtl_main_night_more_record, "field 'rtl_main_night_more_record'", RelativeLayout.class);
    // The last two bindings are for the title text and the ad image view, which close out the
    // list.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local first, so the check and the clearing below work on one value
    // even though this.target is nulled partway through.
    HomeFragment target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    // Callers must therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this object's own reference first means that, once unbind returns, neither this
    // binder nor the fragment fields keep the fragment's views alive.
    this.target = null;

    // Every field assigned in the constructor is nulled here, 61 in each place. A field added to
    // one list but not the other would either stay bound after unbind or never be bound at all.
    target.banner_container = null;
    target.iv_close = null;
    target.srtl_main_history = null;
    target.iv_main_notice = null;
    target.tv_main_morning_systolic_pressure = null;
    target.tv_main_morning_diastolic_pressure = null;
    target.tv_main_morning_heart_rate = null;
    target.tv_main_noon_systolic_pressure = null;
    target.tv_main_noon_diastolic_pressure = null;
    target.tv_main_noon_heart_rate = null;
    target.tv_main_night_systolic_pressure = null;
    target.tv_main_night_diastolic_pressure = null;
    target.tv_main_night_heart_rate = null;
    target.tv_main_morning_remark = null;
    target.tv_main_noon_remark = null;
    target.tv_main_night_remark = null;
    target.llt_main_morning_edit = null;
    target.llt_main_noon_edit = null;
    target.llt_main_night_edit = null;
    target.rtl_main_night_default = null;
    target.rtl_main_noon_default = null;
    target.rtl_main_morning_default = null;
    target.tv_no_medicine = null;
    // The overtop and toolow fields are cleared in the same slot-by-slot order as they were bound,
    // which keeps the two lists easy to compare line by line.
    target.iv_main_morning_systolic_overtop = null;
    target.iv_main_morning_systolic_toolow = null;
    target.iv_main_morning_diastolic_overtop = null;
    target.iv_main_morning_diastolic_toolow = null;
    target.iv_main_morning_heart_rate_overtop = null;
    target.iv_main_morning_heart_rate_toolow = null;
    target.iv_main_noon_systolic_overtop = null;
    target.iv_main_noon_systolic_toolow = null;
    target.iv_main_noon_diastolic_overtop = null;
    target.iv_main_noon_diastolic_toolow = null;
    target.iv_main_noon_heart_rate_overtop = null;
    target.iv_main_noon_heart_rate_toolow = null;
    target.iv_main_night_systolic_overtop = null;
    target.iv_main_night_systolic_toolow = null;
    target.iv_main_night_diastolic_overtop = null;
    target.iv_main_night_diastolic_toolow = null;
    target.iv_main_night_heart_rate_overtop = null;
    target.iv_main_night_heart_rate_toolow = null;
    target.csl_no_medicine = null;
    target.csl_already_eat = null;
    target.csl_eat_whether = null;
    target.rtl_main_tv_one = null;
    target.rtl_main_tv_two = null;
    target.rtl_main_tv_three = null;
    target.rtl_main_tv_four = null;
    target.rtl_main_tv_five = null;
    target.rtl_main_tv_six = null;
    target.rtl_main_tv_seven = null;
    target.rtl_main_tv_eight = null;
    target.rtl_main_tv_nine = null;
    target.tv_main_blood_pressure_week_total = null;
    target.tv_main_blood_pressure_week_abnormal = null;
    target.btn_home_more_record = null;
    target.rtl_more_record = null;
    target.rtl_main_mor_more_record = null;
    target.rtl_main_night_more_record = null;
    target.tv_title = null;
    // After this last assignment, the fragment holds no view references from this binding. Any
    // access to these fields before a new binding is created will see null.
    target.iv_ad = null;
  }
}
