/*
 * Typed handle on activity_all_winner_photo_file. Its only field is the toolbar include ilHead.
 * The static inflate and bind methods pass this layout id to ViewDataBinding, which builds
 * ActivityAllWinnerPhotoFileBindingImpl.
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
 * Binding for activity_all_winner_photo_file.
 */
public abstract class ActivityAllWinnerPhotoFileBinding extends ViewDataBinding {
  /**
   * Child binding of the included toolbar; the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * The Impl passes 1 as _localFieldCount because it observes ilHead as local field 0.
   */
  protected ActivityAllWinnerPhotoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding ilHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ilHead = ilHead;
  }

  /**
   * Uses the default DataBindingComponent, and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAllWinnerPhotoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllWinnerPhotoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllWinnerPhotoFileBinding>inflateInternal(inflater, R.layout.activity_all_winner_photo_file, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view.
   */
  @NonNull
  public static ActivityAllWinnerPhotoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllWinnerPhotoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllWinnerPhotoFileBinding>inflateInternal(inflater, R.layout.activity_all_winner_photo_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityAllWinnerPhotoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllWinnerPhotoFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllWinnerPhotoFileBinding)bind(component, view, R.layout.activity_all_winner_photo_file);
  }
}
