/*
 * Typed handle on the views of activity_about. The five views with ids are public final fields,
 * each set once by the constructor. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which builds ActivityAboutBindingImpl. No field here refers to the toolbar
 * include.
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

/**
 * Binding for activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llYoutube;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCameraVersion;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the Impl passes 0.
   * The views must arrive in this parameter order, which the Impl reads from its bindings array.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFacebook,
      LinearLayout llYoutube,
      TextView tvAddress,
      TextView tvAppVersion,
      TextView tvCameraVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFacebook = llFacebook;
    this.llYoutube = llYoutube;
    this.tvAddress = tvAddress;
    this.tvAppVersion = tvAppVersion;
    this.tvCameraVersion = tvCameraVersion;
  }

  /**
   * Uses the app-wide default DataBindingComponent, and adds the inflated root to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and the caller must add
   * it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about instead of inflating a new one.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
