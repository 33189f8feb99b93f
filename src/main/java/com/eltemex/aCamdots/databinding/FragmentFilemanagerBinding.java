/*
 * Declares the typed handle for fragment_filemanager: a RecyclerView and two TextViews, held as
 * public final fields set once in the constructor. Instances come from the inflate overloads,
 * which inflate the layout, or from bind, which wraps a view already inflated from it. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;

/**
 * Binding for fragment_filemanager: the file grid, its empty notice and the download bar.
 */
public abstract class FragmentFilemanagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Arguments are taken by position, and tvDownload and tvEmpty share a type, so passing them in
   * the wrong order would compile and silently swap the two fields.
   */
  protected FragmentFilemanagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvDownload, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvDownload = tvDownload;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentFilemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new layout is added under root, and the returned binding
    // still covers the inflated layout rather than root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilemanagerBinding>inflateInternal(inflater, R.layout.fragment_filemanager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilemanagerBinding>inflateInternal(inflater, R.layout.fragment_filemanager, null, false, component);
  }

  public static FragmentFilemanagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilemanagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_filemanager inflation; for any other layout the cast
    // here fails.
    return (FragmentFilemanagerBinding)bind(component, view, R.layout.fragment_filemanager);
  }
}
