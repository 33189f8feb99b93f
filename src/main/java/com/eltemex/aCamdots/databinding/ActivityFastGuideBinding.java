/*
 * Gives typed access to the single list view in the fast guide layout, with static factories that
 * inflate the layout or attach to a view already inflated; the short overloads pass the default
 * component to the deprecated ones.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;

public abstract class ActivityFastGuideBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleview;

  /**
   * A subclass supplies the list view once through this constructor.
   */
  protected ActivityFastGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
  }

  @NonNull
  public static ActivityFastGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFastGuideBinding>inflateInternal(inflater, R.layout.activity_fast_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied.
    return ViewDataBinding.<ActivityFastGuideBinding>inflateInternal(inflater, R.layout.activity_fast_guide, null, false, component);
  }

  @NonNull
  public static ActivityFastGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_fast_guide for the cast to hold.
    return (ActivityFastGuideBinding)bind(component, view, R.layout.activity_fast_guide);
  }
}
