/*
 * Typed binding for activity_register that exposes 24 view references as public final fields: four
 * Buttons, four CheckBoxes, six EditTexts, four LinearLayouts, four TextViews, a
 * VerificationCodeView from the app's view package, and the included toolbar as the nested binding
 * ilHead. The concrete subclass locates all of them and passes them through the protected
 * constructor in one fixed order. Callers obtain an instance either from the inflate overloads,
 * which inflate activity_register via ViewDataBinding.inflateInternal under an optional parent or
 * detached, or from bind on a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.view.VerificationCodeView;

/**
 * Binding for activity_register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null and is assigned only in the constructor, so each keeps
   * pointing at the view found at construction.
   */
  @NonNull
  public final Button btnConfirmCode;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnUpdatePwd;

  @NonNull
  public final CheckBox cbShowPassword1;

  @NonNull
  public final CheckBox cbShowPassword2;

  @NonNull
  public final CheckBox cbShowUpdatePassword1;

  @NonNull
  public final CheckBox cbShowUpdatePassword2;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etUpdatePwd1;

  @NonNull
  public final EditText etUpdatePwd2;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPwd1;

  @NonNull
  public final EditText etUserPwd2;

  /**
   * ilHead is a full binding for the included toolbar; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * The four LinearLayout fields are containers, so code can act on a whole group of child views
   * through one reference.
   */
  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final LinearLayout llUpdatePwd;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llVerificationCode;

  /**
   * The TextView fields are plain references; this binding sets no text on them.
   */
  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvSendCodeTip;

  @NonNull
  public final TextView tvUseragreement;

  /**
   * veCode is typed as the app's own VerificationCodeView, so its methods come from that class
   * rather than from a platform widget.
   */
  @NonNull
  public final VerificationCodeView veCode;

  /**
   * The 24 arguments must arrive in exactly this order. Several neighbours share a type, such as
   * the six EditTexts, so swapping etUserPwd1 and etUserPwd2 at a call site would still compile
   * but bind each field to the wrong view.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmCode,
      Button btnGetCode,
      Button btnRegister,
      Button btnUpdatePwd,
      CheckBox cbShowPassword1,
      CheckBox cbShowPassword2,
      CheckBox cbShowUpdatePassword1,
      CheckBox cbShowUpdatePassword2,
      EditText etEmail,
      EditText etUpdatePwd1,
      EditText etUpdatePwd2,
      EditText etUserName,
      EditText etUserPwd1,
      EditText etUserPwd2,
      IncludeToolbarBinding ilHead,
      LinearLayout llInputCode,
      LinearLayout llUpdatePwd,
      LinearLayout llUserInfo,
      LinearLayout llVerificationCode,
      TextView tvPageTitle,
      TextView tvResendCode,
      TextView tvSendCodeTip,
      TextView tvUseragreement,
      VerificationCodeView veCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmCode = btnConfirmCode;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.btnUpdatePwd = btnUpdatePwd;
    this.cbShowPassword1 = cbShowPassword1;
    this.cbShowPassword2 = cbShowPassword2;
    this.cbShowUpdatePassword1 = cbShowUpdatePassword1;
    this.cbShowUpdatePassword2 = cbShowUpdatePassword2;
    this.etEmail = etEmail;
    this.etUpdatePwd1 = etUpdatePwd1;
    this.etUpdatePwd2 = etUpdatePwd2;
    this.etUserName = etUserName;
    this.etUserPwd1 = etUserPwd1;
    this.etUserPwd2 = etUserPwd2;
    this.ilHead = ilHead;
    this.llInputCode = llInputCode;
    this.llUpdatePwd = llUpdatePwd;
    this.llUserInfo = llUserInfo;
    this.llVerificationCode = llVerificationCode;
    this.tvPageTitle = tvPageTitle;
    this.tvResendCode = tvResendCode;
    this.tvSendCodeTip = tvSendCodeTip;
    this.tvUseragreement = tvUseragreement;
    this.veCode = veCode;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated detached, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class from the layout id passed here, which is what makes
    // the cast hold.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
