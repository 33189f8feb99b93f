/*
 * Typed binding for activity_modify_user_name that exposes the EditText etUserNickName, the
 * ImageView clearText and the included toolbar as the nested IncludeToolbarBinding ilHead. The
 * concrete subclass locates these and passes them in through the protected constructor. Callers
 * create the binding with the inflate overloads, which inflate the layout via
 * ViewDataBinding.inflateInternal, or wrap an existing view with bind. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_modify_user_name.
 */
public abstract class ActivityModifyUserNameBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like the other view fields.
   */
  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText etUserNickName;

  /**
   * ilHead is a complete binding for the included toolbar, so the toolbar's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * The argument order is fixed, so the subclass must pass the views in exactly this sequence.
   */
  protected ActivityModifyUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearText,
      EditText etUserNickName,
      IncludeToolbarBinding ilHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearText = clearText;
    this.etUserNickName = etUserNickName;
    this.ilHead = ilHead;
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityModifyUserNameBinding>inflateInternal(inflater, R.layout.activity_modify_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated detached; the caller adds the returned root to a container.
    return ViewDataBinding.<ActivityModifyUserNameBinding>inflateInternal(inflater, R.layout.activity_modify_user_name, null, false, component);
  }

  public static ActivityModifyUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, which is what makes this cast valid.
    return (ActivityModifyUserNameBinding)bind(component, view, R.layout.activity_modify_user_name);
  }
}
