/*
 * Declares the typed binding for the activity_main_tab layout, which exposes no view fields. Its
 * static methods route every way of creating one into the data-binding library. The inflate
 * overloads build the tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated form that takes one.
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
 * Binding for activity_main_tab.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
  /**
   * Keeps no state of its own; the local field count comes from the concrete subclass and goes
   * straight to ViewDataBinding.
   */
  protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates the tree detached, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityMainTabBinding>inflateInternal(inflater, R.layout.activity_main_tab, null, false, component);
  }

  public static ActivityMainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id passed here, which is what lets the
    // result be cast to this type.
    return (ActivityMainTabBinding)bind(component, view, R.layout.activity_main_tab);
  }
}
