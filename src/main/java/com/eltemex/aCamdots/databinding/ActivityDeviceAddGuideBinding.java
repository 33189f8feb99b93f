/*
 * Typed handle on activity_device_add_guide. Twenty views with ids plus the toolbar include ilHead
 * are public final fields, each set once by the constructor from the arguments in the order given.
 * The static inflate and bind methods pass this layout id to ViewDataBinding, which builds the
 * concrete binding for it.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_device_add_guide.
 */
public abstract class ActivityDeviceAddGuideBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order of name, the same order as the constructor's parameters.
   */
  @NonNull
  public final Button btnNextStep;

  /**
   * clFirstStep, clThreeStep and clTwoStep are three separate ConstraintLayout containers.
   */
  @NonNull
  public final ConstraintLayout clFirstStep;

  @NonNull
  public final ConstraintLayout clThreeStep;

  @NonNull
  public final ConstraintLayout clTwoStep;

  @NonNull
  public final ImageView iconSetting;

  /**
   * Child binding of the included toolbar; the toolbar's own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  @NonNull
  public final ImageView ivGuidePhotoFirst;

  @NonNull
  public final ImageView ivGuidePhotoThree;

  /**
   * Six ImageView fields share the ivGuidePhotoTwo prefix and differ only by suffix; each one is a
   * separate view in the layout.
   */
  @NonNull
  public final ImageView ivGuidePhotoTwo1;

  @NonNull
  public final ImageView ivGuidePhotoTwo1D2P1;

  @NonNull
  public final ImageView ivGuidePhotoTwo1D61;

  @NonNull
  public final ImageView ivGuidePhotoTwo2;

  @NonNull
  public final ImageView ivGuidePhotoTwo2D2P2;

  @NonNull
  public final ImageView ivGuidePhotoTwo2D62;

  @NonNull
  public final LinearLayout llGuideTip;

  @NonNull
  public final LinearLayout llGuideTwo1;

  @NonNull
  public final LinearLayout llGuideTwo2;

  @NonNull
  public final TextView tvDeviceGuide4;

  @NonNull
  public final TextView tvGuideTipFirst;

  @NonNull
  public final TextView tvGuideTipPwd;

  @NonNull
  public final TextView tvGuideTipThree;

  /**
   * A caller must pass all twenty-one arguments in exactly this order. If two parameters of the
   * same type swapped places, such as clThreeStep and clTwoStep, the wrong view would be bound
   * without any error.
   */
  protected ActivityDeviceAddGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextStep,
      ConstraintLayout clFirstStep,
      ConstraintLayout clThreeStep,
      ConstraintLayout clTwoStep,
      ImageView iconSetting,
      IncludeToolbarBinding ilHead,
      ImageView ivGuidePhotoFirst,
      ImageView ivGuidePhotoThree,
      ImageView ivGuidePhotoTwo1,
      ImageView ivGuidePhotoTwo1D2P1,
      ImageView ivGuidePhotoTwo1D61,
      ImageView ivGuidePhotoTwo2,
      ImageView ivGuidePhotoTwo2D2P2,
      ImageView ivGuidePhotoTwo2D62,
      LinearLayout llGuideTip,
      LinearLayout llGuideTwo1,
      LinearLayout llGuideTwo2,
      TextView tvDeviceGuide4,
      TextView tvGuideTipFirst,
      TextView tvGuideTipPwd,
      TextView tvGuideTipThree) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.clFirstStep = clFirstStep;
    this.clThreeStep = clThreeStep;
    this.clTwoStep = clTwoStep;
    this.iconSetting = iconSetting;
    this.ilHead = ilHead;
    this.ivGuidePhotoFirst = ivGuidePhotoFirst;
    this.ivGuidePhotoThree = ivGuidePhotoThree;
    this.ivGuidePhotoTwo1 = ivGuidePhotoTwo1;
    this.ivGuidePhotoTwo1D2P1 = ivGuidePhotoTwo1D2P1;
    this.ivGuidePhotoTwo1D61 = ivGuidePhotoTwo1D61;
    this.ivGuidePhotoTwo2 = ivGuidePhotoTwo2;
    this.ivGuidePhotoTwo2D2P2 = ivGuidePhotoTwo2D2P2;
    this.ivGuidePhotoTwo2D62 = ivGuidePhotoTwo2D62;
    this.llGuideTip = llGuideTip;
    this.llGuideTwo1 = llGuideTwo1;
    this.llGuideTwo2 = llGuideTwo2;
    this.tvDeviceGuide4 = tvDeviceGuide4;
    this.tvGuideTipFirst = tvGuideTipFirst;
    this.tvGuideTipPwd = tvGuideTipPwd;
    this.tvGuideTipThree = tvGuideTipThree;
  }

  /**
   * Uses the default DataBindingComponent, and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDeviceAddGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the method above but with an explicit component; it is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceAddGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceAddGuideBinding>inflateInternal(inflater, R.layout.activity_device_add_guide, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds the returned root view.
   */
  @NonNull
  public static ActivityDeviceAddGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant with an explicit component, also deprecated.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceAddGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceAddGuideBinding>inflateInternal(inflater, R.layout.activity_device_add_guide, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_device_add_guide.
   */
  public static ActivityDeviceAddGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must belong to this layout.
   */
  @Deprecated
  public static ActivityDeviceAddGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceAddGuideBinding)bind(component, view, R.layout.activity_device_add_guide);
  }
}
