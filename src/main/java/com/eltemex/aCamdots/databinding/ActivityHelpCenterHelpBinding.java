/*
 * Declares the typed views of the activity_help_center_help layout: three TextViews, the included
 * toolbar binding top and the Button us1. It also provides factory methods that inflate that
 * layout or wrap an existing view. Overloads without a component fetch DataBindingUtil's default
 * and forward to the deprecated ones, which name R.layout.activity_help_center_help for the
 * library.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public abstract class ActivityHelpCenterHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView helpCenterQ1;

  @NonNull
  public final TextView helpCenterQ2;

  @NonNull
  public final TextView helpCenterQ3;

  /**
   * Holds the included toolbar's own binding object, not a View.
   */
  @NonNull
  public final IncludeToolbarBinding top;

  @NonNull
  public final Button us1;

  /**
   * Arguments are stored in declaration order, so a subclass must pass them in exactly this order.
   */
  protected ActivityHelpCenterHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView helpCenterQ1, TextView helpCenterQ2, TextView helpCenterQ3,
      IncludeToolbarBinding top, Button us1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpCenterQ1 = helpCenterQ1;
    this.helpCenterQ2 = helpCenterQ2;
    this.helpCenterQ3 = helpCenterQ3;
    this.top = top;
    this.us1 = us1;
  }

  @NonNull
  public static ActivityHelpCenterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates both inflation and creation of the binding object to the library for this layout
    // resource.
    return ViewDataBinding.<ActivityHelpCenterHelpBinding>inflateInternal(inflater, R.layout.activity_help_center_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<ActivityHelpCenterHelpBinding>inflateInternal(inflater, R.layout.activity_help_center_help, null, false, component);
  }

  public static ActivityHelpCenterHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing view's binding for this layout, cast to this type.
    return (ActivityHelpCenterHelpBinding)bind(component, view, R.layout.activity_help_center_help);
  }
}
