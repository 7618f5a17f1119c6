/*
 * Binds SettingActivity's views using Butter Knife's Utils: it finds each id in a source view,
 * assigns nine activity fields, and sends clicks from eight views to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * source. unbind undoes all of this once: it clears the activity's fields and removes every
 * listener, and a second call throws IllegalStateException.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;
import com.ms.banner.Banner;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind, which uses null to mark bindings as already cleared.
   */
  public SettingActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity field is
   * cleared; about, share, score and feedback have no activity field at all.
   */
  public View rlyMoreappView;

  public View rtlOpenProView;

  public View tvRestoreView;

  public View ibtnReturnHomeSettingView;

  public View rlyLAboutView;

  public View rlyShareView;

  public View rlyScoreView;

  public View rlyFeedbackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no source given, lookups run against the activity's whole decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rly_moreapp, "field 'rly_moreapp' and method 'onViewClicked'");
    target.rly_moreapp = Utils.castView(view, R.id.rly_moreapp, "field 'rly_moreapp'", RelativeLayout.class);
    rlyMoreappView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it accepted;
    // onViewClicked then applies its own time checks on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast to their type in one call.
    target.tv_open_pro_detail = Utils.findRequiredViewAsType(source, R.id.tv_open_pro_detail, "field 'tv_open_pro_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtl_open_pro, "field 'rtl_open_pro' and method 'onViewClicked'");
    target.rtl_open_pro = Utils.castView(view, R.id.rtl_open_pro, "field 'rtl_open_pro'", RelativeLayout.class);
    rtlOpenProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore, "field 'tv_restore' and method 'onViewClicked'");
    target.tv_restore = Utils.castView(view, R.id.tv_restore, "field 'tv_restore'", TextView.class);
    tvRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ibtn_return_home_setting, "field 'ibtn_return_home_setting' and method 'onViewClicked'");
    target.ibtn_return_home_setting = Utils.castView(view, R.id.ibtn_return_home_setting, "field 'ibtn_return_home_setting'", ImageButton.class);
    ibtnReturnHomeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.iv_close_setting = Utils.findRequiredViewAsType(source, R.id.iv_close_setting, "field 'iv_close_setting'", ImageView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // These rows are only wired for clicks, so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.rly_l_about, "method 'onViewClicked'");
    rlyLAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_share, "method 'onViewClicked'");
    rlyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_score, "method 'onViewClicked'");
    rlyScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_feedback, "method 'onViewClicked'");
    rlyFeedbackView = view;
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
    SettingActivity target = this.target;
    // Calling unbind twice fails here instead of setting listeners to null on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rly_moreapp = null;
    target.tv_open_pro_detail = null;
    target.rtl_open_pro = null;
    target.tv_restore = null;
    target.banner_more = null;
    target.ibtn_return_home_setting = null;
    target.iv_point = null;
    target.iv_close_setting = null;
    target.iv_ad = null;

    // Listeners are removed through the saved views, because the activity fields were set to null
    // just above and the four click-only rows never had one.
    rlyMoreappView.setOnClickListener(null);
    rlyMoreappView = null;
    rtlOpenProView.setOnClickListener(null);
    rtlOpenProView = null;
    tvRestoreView.setOnClickListener(null);
    tvRestoreView = null;
    ibtnReturnHomeSettingView.setOnClickListener(null);
    ibtnReturnHomeSettingView = null;
    rlyLAboutView.setOnClickListener(null);
    rlyLAboutView = null;
    rlyShareView.setOnClickListener(null);
    rlyShareView = null;
    rlyScoreView.setOnClickListener(null);
    rlyScoreView = null;
    rlyFeedbackView.setOnClickListener(null);
    rlyFeedbackView = null;
  }
}
