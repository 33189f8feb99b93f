/*
 * Declares the typed view fields of the activity_gps_update layout and the static entry points
 * that create or attach a binding for it. Each inflate or bind overload without a component fills
 * in DataBindingUtil's default component and delegates to the deprecated overload that takes one.
 * That overload passes R.layout.activity_gps_update to the library.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public abstract class ActivityGpsUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  /**
   * Stores the views exactly as passed, so callers must supply them in this parameter order.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityGpsUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll1, LinearLayout ll2, IncludeToolbarBinding toolbar,
      TextView tvCurrentVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @NonNull
  public static ActivityGpsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGpsUpdateBinding>inflateInternal(inflater, R.layout.activity_gps_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is false and the returned root view is detached.
    return ViewDataBinding.<ActivityGpsUpdateBinding>inflateInternal(inflater, R.layout.activity_gps_update, null, false, component);
  }

  public static ActivityGpsUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpsUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityGpsUpdateBinding)bind(component, view, R.layout.activity_gps_update);
  }
}
