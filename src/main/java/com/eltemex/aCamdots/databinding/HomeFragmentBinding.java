/*
 * Typed handle for the home_fragment layout: fourteen public view fields, set once by the
 * constructor. They are a Banner from com.youth.banner, four ImageViews and nine TextViews. No
 * variable is declared, so the class adds no getter or setter. inflate goes through
 * ViewDataBinding.inflateInternal with R.layout.home_fragment, and bind wraps a view that is
 * already inflated; the forms without a component argument use DataBindingUtil's default
 * component.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.youth.banner.Banner;

/**
 * Binding for home_fragment.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView d1pro;

  @NonNull
  public final ImageView d4;

  @NonNull
  public final ImageView d5;

  @NonNull
  public final ImageView dl12pro;

  /**
   * Typed as Banner, so callers reach that library's API without a cast.
   */
  @NonNull
  public final Banner gallery;

  /**
   * helpCenterQ1 to helpCenterQ6 keep a fixed numbering; the subclass fills them from slots 8 to
   * 13 in that order.
   */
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
  public final TextView moreHelpCenter;

  @NonNull
  public final TextView moreHelpCenter2;

  @NonNull
  public final TextView quickOperate;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView d1pro,
      ImageView d4,
      ImageView d5,
      ImageView dl12pro,
      Banner gallery,
      TextView helpCenterQ1,
      TextView helpCenterQ2,
      TextView helpCenterQ3,
      TextView helpCenterQ4,
      TextView helpCenterQ5,
      TextView helpCenterQ6,
      TextView moreHelpCenter,
      TextView moreHelpCenter2,
      TextView quickOperate) {
    // Views are stored as passed; the subclass fixes their order and types by casting each slot
    // before this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.d1pro = d1pro;
    this.d4 = d4;
    this.d5 = d5;
    this.dl12pro = dl12pro;
    this.gallery = gallery;
    this.helpCenterQ1 = helpCenterQ1;
    this.helpCenterQ2 = helpCenterQ2;
    this.helpCenterQ3 = helpCenterQ3;
    this.helpCenterQ4 = helpCenterQ4;
    this.helpCenterQ5 = helpCenterQ5;
    this.helpCenterQ6 = helpCenterQ6;
    this.moreHelpCenter = moreHelpCenter;
    this.moreHelpCenter2 = moreHelpCenter2;
    this.quickOperate = quickOperate;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks up DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root is used only
    // for layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on an existing view for this layout id and casts it to this type.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
