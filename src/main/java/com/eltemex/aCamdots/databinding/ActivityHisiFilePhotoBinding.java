/*
 * Declares the binding type for the activity_hisi_file_photo layout, holding ilHead, the binding
 * of the included toolbar. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_hisi_file_photo. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_hisi_file_photo.
 */
public abstract class ActivityHisiFilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 1 so ilHead can be field 0.
   */
  protected ActivityHisiFilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding ilHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilHead = ilHead;
  }

  @NonNull
  public static ActivityHisiFilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisiFilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<ActivityHisiFilePhotoBinding>inflateInternal(inflater, R.layout.activity_hisi_file_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHisiFilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisiFilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params from XML are not applied and the view is attached
    // nowhere.
    return ViewDataBinding.<ActivityHisiFilePhotoBinding>inflateInternal(inflater, R.layout.activity_hisi_file_photo, null, false, component);
  }

  public static ActivityHisiFilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHisiFilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_hisi_file_photo.
    return (ActivityHisiFilePhotoBinding)bind(component, view, R.layout.activity_hisi_file_photo);
  }
}
