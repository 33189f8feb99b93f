/*
 * Gives typed access to the activity_report_type layout, whose only exposed view is the
 * RecyclerView rv. The inflate overloads create the layout, and the bind overloads wrap a view
 * already inflated from it. Each overload without a component argument fills in the library's
 * default component and calls its deprecated twin.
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

/**
 * Binding for activity_report_type.
 */
public abstract class ActivityReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv arrives already located by the subclass and is stored once; the field is final and never
   * reassigned.
   */
  protected ActivityReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new root view.
    return ViewDataBinding.<ActivityReportTypeBinding>inflateInternal(inflater, R.layout.activity_report_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached.
    return ViewDataBinding.<ActivityReportTypeBinding>inflateInternal(inflater, R.layout.activity_report_type, null, false, component);
  }

  public static ActivityReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_report_type.
    return (ActivityReportTypeBinding)bind(component, view, R.layout.activity_report_type);
  }
}
