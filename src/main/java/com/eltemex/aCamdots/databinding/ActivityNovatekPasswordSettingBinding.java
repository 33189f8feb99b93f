/*
 * Typed binding for the password-setting layout that exposes no view fields, so callers get only
 * the root view and the base ViewDataBinding methods. The inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, either under a given parent or detached, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
 * Binding for activity_novatek_password_setting.
 */
public abstract class ActivityNovatekPasswordSettingBinding extends ViewDataBinding {
  /**
   * Keeps no state; the field count from the subclass goes straight to the base class.
   */
  protected ActivityNovatekPasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNovatekPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNovatekPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<ActivityNovatekPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_novatek_password_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNovatekPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNovatekPasswordSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the returned root must be attached by the caller.
    return ViewDataBinding.<ActivityNovatekPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_novatek_password_setting, null, false, component);
  }

  public static ActivityNovatekPasswordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNovatekPasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here determines which binding class the library builds, which is what
    // lets this cast succeed.
    return (ActivityNovatekPasswordSettingBinding)bind(component, view, R.layout.activity_novatek_password_setting);
  }
}
