/*
 * Typed handle on activity_all_winner_video_file. The text view edit and the toolbar include
 * ilHead are public final fields, each set once by the constructor. The static inflate and bind
 * methods pass this layout id to ViewDataBinding, which builds
 * ActivityAllWinnerVideoFileBindingImpl.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_all_winner_video_file.
 */
public abstract class ActivityAllWinnerVideoFileBinding extends ViewDataBinding {
  /**
   * The only plain view with an id in this layout; the Impl reads it from slot 2.
   */
  @NonNull
  public final TextView edit;

  /**
   * Child binding of the included toolbar, read from slot 1.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * The Impl passes 1 observed field for ilHead, and passes the views in this order from its slots
   * 2 and 1.
   */
  protected ActivityAllWinnerVideoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edit,
      IncludeToolbarBinding ilHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.ilHead = ilHead;
  }

  /**
   * Uses the default DataBindingComponent, and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAllWinnerVideoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllWinnerVideoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllWinnerVideoFileBinding>inflateInternal(inflater, R.layout.activity_all_winner_video_file, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the returned root.
   */
  @NonNull
  public static ActivityAllWinnerVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllWinnerVideoFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllWinnerVideoFileBinding>inflateInternal(inflater, R.layout.activity_all_winner_video_file, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ActivityAllWinnerVideoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllWinnerVideoFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllWinnerVideoFileBinding)bind(component, view, R.layout.activity_all_winner_video_file);
  }
}
