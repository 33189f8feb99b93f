/*
 * Declares the typed handle for fragment_album, holding six views as public final fields set once
 * by the constructor. Callers get an instance either from an inflate overload, which inflates the
 * layout, or from bind, which wraps a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;

/**
 * Binding for fragment_album: the video/photo switch, the file grid, its empty notice and the
 * delete bar of the edit mode.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlbumDelete;

  @NonNull
  public final RadioButton rbAlbumPhoto;

  @NonNull
  public final RadioButton rbAlbumVideo;

  @NonNull
  public final RadioGroup rgAlbum;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvAlbumEmpty;

  /**
   * Views arrive by position in alphabetical order; the two RadioButtons would swap silently if
   * reordered.
   */
  protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbumDelete, RadioButton rbAlbumPhoto, RadioButton rbAlbumVideo,
      RadioGroup rgAlbum, RecyclerView rvAlbum, TextView tvAlbumEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbumDelete = ivAlbumDelete;
    this.rbAlbumPhoto = rbAlbumPhoto;
    this.rbAlbumVideo = rbAlbumVideo;
    this.rgAlbum = rgAlbum;
    this.rvAlbum = rvAlbum;
    this.tvAlbumEmpty = tvAlbumEmpty;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added under root, and the returned object is
    // still the binding of fragment_album, not of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has no container to build layout params for, so the root
    // element's layout attributes are not applied.
    return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_album, or the cast fails.
    return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
  }
}
