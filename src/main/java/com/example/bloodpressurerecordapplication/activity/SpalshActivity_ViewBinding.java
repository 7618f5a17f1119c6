/*
 * Binds the launch screen's container with ButterKnife. The constructor looks up splash_container
 * in the given view, which is the window's decor view by default, and stores it in the activity's
 * field, failing if the view is missing or not a ViewGroup.
 */
package com.example.bloodpressurerecordapplication.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bloodpressurerecordapplication.R;

public class SpalshActivity_ViewBinding implements Unbinder {
  public SpalshActivity target;

  @UiThread
  public SpalshActivity_ViewBinding(SpalshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpalshActivity_ViewBinding(SpalshActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpalshActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
