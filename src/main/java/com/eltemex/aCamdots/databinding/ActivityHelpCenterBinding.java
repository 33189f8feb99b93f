/*
 * Declares the typed view fields of the activity_help_center layout: seven TextViews, the included
 * toolbar binding as top, top2 and us1. The static inflate overloads create the layout, and the
 * bind overloads wrap an existing view. The variants without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take a component.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView helpCenterQ1;

  @NonNull
  public final TextView helpCenterQ2;

  @NonNull
  public final TextView helpCenterQ3;

  @NonNull
  public final TextView helpCenterQ4;

  @NonNull
  public final TextView helpCenterQ5;

  @NonNull
  public final TextView helpCenterQ6;

  @NonNull
  public final TextView helpCenterQ7;

  /**
   * The toolbar is an included layout, so this field holds its binding object rather than a View.
   */
  @NonNull
  public final IncludeToolbarBinding top;

  @NonNull
  public final LinearLayout top2;

  @NonNull
  public final Button us1;

  /**
   * Fields are assigned exactly as passed. The subclass must supply arguments in this order, which
   * differs from slot order in the bindings array.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView helpCenterQ1, TextView helpCenterQ2, TextView helpCenterQ3, TextView helpCenterQ4,
      TextView helpCenterQ5, TextView helpCenterQ6, TextView helpCenterQ7,
      IncludeToolbarBinding top, LinearLayout top2, Button us1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpCenterQ1 = helpCenterQ1;
    this.helpCenterQ2 = helpCenterQ2;
    this.helpCenterQ3 = helpCenterQ3;
    this.helpCenterQ4 = helpCenterQ4;
    this.helpCenterQ5 = helpCenterQ5;
    this.helpCenterQ6 = helpCenterQ6;
    this.helpCenterQ7 = helpCenterQ7;
    this.top = top;
    this.top2 = top2;
    this.us1 = us1;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and no parent layout params are
    // applied.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from activity_help_center and casts it to this
    // type.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
