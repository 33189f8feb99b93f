/*
 * Holds the single ListView of the sub-setting layout and offers factory methods that either
 * inflate that layout or wrap a view that is already inflated. The inflate and bind overloads
 * without a component delegate to the versions that take DataBindingUtil's default component.
 * Those versions pass the layout id to inflateInternal, or cast the result of the base class bind
 * for the same id.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public abstract class ActivitySunplusSubSettingBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  /**
   * Subclasses supply the ListView found in the view tree; the field is final, so this constructor
   * is the only place it is set.
   */
  protected ActivitySunplusSubSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static ActivitySunplusSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySunplusSubSettingBinding>inflateInternal(inflater, R.layout.activity_sunplus_sub_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunplusSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach, so the caller must add the
    // returned root to a view hierarchy.
    return ViewDataBinding.<ActivitySunplusSubSettingBinding>inflateInternal(inflater, R.layout.activity_sunplus_sub_setting, null, false, component);
  }

  public static ActivitySunplusSubSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySunplusSubSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySunplusSubSettingBinding)bind(component, view, R.layout.activity_sunplus_sub_setting);
  }
}
