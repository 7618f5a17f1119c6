/*
 * Binds the fragment's views: the constructor looks up eight views in source by id and writes each
 * into the matching SettingFragment field. ButterKnife's findRequiredViewAsType throws if an id is
 * missing from the layout. The binding keeps the fragment so that unbind() can later set those
 * same eight fields to null. The constructor must run before unbind().
 */
package com.example.bloodpressurerecordapplication.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;
import com.ms.banner.Banner;

/**
 * Binds SettingFragment's views from source. Its clicks go through addClick, so nothing is routed
 * here. unbind() clears the fields and may run only once.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); the check at the start of unbind() tests this field.
   */
  public SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error when the view is missing, so keep it
    // in step if a field is renamed.
    target.rly_moreapp = Utils.findRequiredViewAsType(source, R.id.rly_moreapp, "field 'rly_moreapp'", RelativeLayout.class);
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    target.iv_close_setting = Utils.findRequiredViewAsType(source, R.id.iv_close_setting, "field 'iv_close_setting'", ImageView.class);
    target.rtl_open_pro = Utils.findRequiredViewAsType(source, R.id.rtl_open_pro, "field 'rtl_open_pro'", RelativeLayout.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.tv_open_pro_detail = Utils.findRequiredViewAsType(source, R.id.tv_open_pro_detail, "field 'tv_open_pro_detail'", TextView.class);
    target.tv_restore = Utils.findRequiredViewAsType(source, R.id.tv_restore, "field 'tv_restore'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the member can be cleared first while the fields below are still
    // reached through the copy.
    SettingFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these eight fields in the fragment sees null until a new binding sets
    // them again.
    target.rly_moreapp = null;
    target.banner_more = null;
    target.iv_close_setting = null;
    target.rtl_open_pro = null;
    target.iv_ad = null;
    target.tv_open_pro_detail = null;
    target.tv_restore = null;
    target.iv_point = null;
  }
}
