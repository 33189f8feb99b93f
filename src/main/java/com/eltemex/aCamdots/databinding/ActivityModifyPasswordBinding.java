/*
 * Typed binding for activity_modify_password that exposes the form's views as public final fields:
 * the EditTexts etUpdatePwdOld, etUpdatePwd1 and etUpdatePwd2, a CheckBox named to match each, and
 * the Button btnUpdatePwd. The concrete subclass finds these views and hands them in through the
 * protected constructor. Callers obtain an instance from the inflate overloads, which inflate the
 * layout via ViewDataBinding.inflateInternal, or from bind on a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated forms
 * that take one.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_modify_password.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set only in the constructor, so it stays tied to
   * the view found at construction.
   */
  @NonNull
  public final Button btnUpdatePwd;

  @NonNull
  public final CheckBox cbShowUpdatePassword1;

  @NonNull
  public final CheckBox cbShowUpdatePassword2;

  @NonNull
  public final CheckBox cbShowUpdatePasswordOld;

  @NonNull
  public final EditText etUpdatePwd1;

  @NonNull
  public final EditText etUpdatePwd2;

  @NonNull
  public final EditText etUpdatePwdOld;

  /**
   * Parameter order must match the order the subclass passes views in. The three EditTexts share a
   * type, so swapping two of them would still compile but wire the wrong view to each field.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdatePwd,
      CheckBox cbShowUpdatePassword1,
      CheckBox cbShowUpdatePassword2,
      CheckBox cbShowUpdatePasswordOld,
      EditText etUpdatePwd1,
      EditText etUpdatePwd2,
      EditText etUpdatePwdOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdatePwd = btnUpdatePwd;
    this.cbShowUpdatePassword1 = cbShowUpdatePassword1;
    this.cbShowUpdatePassword2 = cbShowUpdatePassword2;
    this.cbShowUpdatePasswordOld = cbShowUpdatePasswordOld;
    this.etUpdatePwd1 = etUpdatePwd1;
    this.etUpdatePwd2 = etUpdatePwd2;
    this.etUpdatePwdOld = etUpdatePwdOld;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated root and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent, so the caller has to add the returned root somewhere
    // itself.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library resolves the binding class from the layout id passed
    // here.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
