/*
 * Declares the typed handle for the fragment_mine layout: eleven public view fields that the
 * constructor fills once, plus an int variable show3 that only subclasses can store. The static
 * inflate overloads inflate R.layout.fragment_mine through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view that already exists. Both routes return the concrete subclass
 * that data binding creates for that layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for fragment_mine.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it points at the same view
   * for the binding's whole lifetime.
   */
  @NonNull
  public final Button btnLoginOut;

  @NonNull
  public final View ii1;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llUserPhoto;

  @NonNull
  public final LinearLayout llWarranty;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserNickname;

  @Bindable
  protected int mShow3;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginOut,
      View ii1,
      ImageView ivProfile,
      LinearLayout llAbout,
      LinearLayout llFeedback,
      LinearLayout llUserAgreement,
      LinearLayout llUserPhoto,
      LinearLayout llWarranty,
      RelativeLayout rlHead,
      TextView tvEmail,
      TextView tvUserNickname) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout;
    // it is handed over before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginOut = btnLoginOut;
    this.ii1 = ii1;
    this.ivProfile = ivProfile;
    this.llAbout = llAbout;
    this.llFeedback = llFeedback;
    this.llUserAgreement = llUserAgreement;
    this.llUserPhoto = llUserPhoto;
    this.llWarranty = llWarranty;
    this.rlHead = rlHead;
    this.tvEmail = tvEmail;
    this.tvUserNickname = tvUserNickname;
  }

  /**
   * Implemented by the subclass; getShow3 only reads the field that the implementation writes.
   */
  public abstract void setShow3(int show3);

  public int getShow3() {
    return mShow3;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind builds the binding for this layout id on the given view; the cast holds
    // because that layout maps to this class.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
