/*
 * Typed handle for the fragment_simple_application layout: four view fields set once in the
 * constructor, plus an int variable show whose storage and side effects the subclass supplies.
 * inflate inflates R.layout.fragment_simple_application through ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;

/**
 * Binding for fragment_simple_application.
 */
public abstract class FragmentSimpleApplicationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addD;

  @NonNull
  public final RecyclerView fragmentSiApRecy1;

  @NonNull
  public final LinearLayout llConnectDevice;

  @NonNull
  public final TextView text1;

  @Bindable
  protected int mShow;

  protected FragmentSimpleApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addD,
      RecyclerView fragmentSiApRecy1,
      LinearLayout llConnectDevice,
      TextView text1) {
    // Passes on how many observable fields ViewDataBinding must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.addD = addD;
    this.fragmentSiApRecy1 = fragmentSiApRecy1;
    this.llConnectDevice = llConnectDevice;
    this.text1 = text1;
  }

  /**
   * The implementation decides whether a new value triggers a rebind; getShow returns whatever it
   * stored.
   */
  public abstract void setShow(int show);

  public int getShow() {
    return mShow;
  }

  @NonNull
  public static FragmentSimpleApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned unattached and root only provides
    // layout params.
    return ViewDataBinding.<FragmentSimpleApplicationBinding>inflateInternal(inflater, R.layout.fragment_simple_application, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimpleApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimpleApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimpleApplicationBinding>inflateInternal(inflater, R.layout.fragment_simple_application, null, false, component);
  }

  public static FragmentSimpleApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimpleApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on an existing view for this layout id; the cast relies on that id
    // mapping to this class's implementation.
    return (FragmentSimpleApplicationBinding)bind(component, view, R.layout.fragment_simple_application);
  }
}
