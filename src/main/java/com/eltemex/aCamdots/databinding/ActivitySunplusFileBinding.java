/*
 * Exposes the views of activity_sunplus_file that callers touch: flSunplusFile, a FrameLayout, and
 * ilHead, the binding of the included toolbar. Both are fixed at construction. Instances come from
 * the inflate overloads, which create the layout, or from the bind overloads, which wrap a view
 * already inflated from it. Each overload lacking a component argument supplies the library
 * default and delegates to its deprecated form.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Base binding for activity_sunplus_file: the toolbar and the frame holding the file list.
 */
public abstract class ActivitySunplusFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSunplusFile;

  /**
   * ilHead holds a binding object rather than a view; its getRoot gives the toolbar's root view.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * _localFieldCount is passed to the library, which sizes its table of watched fields by it.
   */
  protected ActivitySunplusFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSunplusFile, IncludeToolbarBinding ilHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSunplusFile = flSunplusFile;
    this.ilHead = ilHead;
  }

  @NonNull
  public static ActivitySunplusFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves root supplying only layout parameters.
    return ViewDataBinding.<ActivitySunplusFileBinding>inflateInternal(inflater, R.layout.activity_sunplus_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunplusFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ActivitySunplusFileBinding>inflateInternal(inflater, R.layout.activity_sunplus_file, null, false, component);
  }

  public static ActivitySunplusFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySunplusFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_sunplus_file.
    return (ActivitySunplusFileBinding)bind(component, view, R.layout.activity_sunplus_file);
  }
}
