/*
 * Exposes the video screen's included toolbar binding, tab strip and view pager as final fields,
 * and inflates or binds the activity_sunplus_video layout. The overloads without a component fall
 * back to DataBindingUtil's default component. The inflate variants end in inflateInternal with
 * this layout id, and bind casts the base class result for the same id.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eltemex.aCamdots.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySunplusVideoBinding extends ViewDataBinding {
  /**
   * This is a binding of the included toolbar layout rather than a View; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The local field count passed up tells the base class how many observable fields this binding
   * watches; the subclass passes 1, reserving a field for ilHead.
   */
  protected ActivitySunplusVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeToolbarBinding ilHead, TabLayout tabs, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilHead = ilHead;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivitySunplusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySunplusVideoBinding>inflateInternal(inflater, R.layout.activity_sunplus_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunplusVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ActivitySunplusVideoBinding>inflateInternal(inflater, R.layout.activity_sunplus_video, null, false, component);
  }

  public static ActivitySunplusVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySunplusVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySunplusVideoBinding)bind(component, view, R.layout.activity_sunplus_video);
  }
}
