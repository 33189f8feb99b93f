/*
 * Declares the binding type for the activity_hisi_preview layout, exposing two ConstraintLayouts,
 * the included toolbar binding, eight ImageViews, four LinearLayouts and four RelativeLayouts. The
 * constructor copies each argument into its final field, so the fields hold exactly the views the
 * concrete subclass passes in. The static inflate and bind overloads all pass
 * R.layout.activity_hisi_preview to ViewDataBinding. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_hisi_preview.
 */
public abstract class ActivityHisiPreviewBinding extends ViewDataBinding {
  /**
   * clPhoto comes from slot 19 and clVideo from slot 18 of the subclass's binding array.
   */
  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * ilHead is a binding, not a View; the toolbar's views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  @NonNull
  public final ImageView ivCameraVoice;

  @NonNull
  public final ImageView ivChangeMode;

  @NonNull
  public final ImageView ivFullscreen;

  /**
   * Each Land-prefixed field is a different view from its unprefixed namesake; ivLandFullscreen
   * comes from slot 11, ivFullscreen from slot 4.
   */
  @NonNull
  public final ImageView ivLandCameraVoice;

  @NonNull
  public final ImageView ivLandChangeMode;

  @NonNull
  public final ImageView ivLandFullscreen;

  @NonNull
  public final ImageView ivLandSwitchCamera;

  @NonNull
  public final ImageView ivRecord;

  /**
   * llCameraConsole and llLandConsole are separate containers from slots 12 and 6.
   */
  @NonNull
  public final LinearLayout llCameraConsole;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llLandConsole;

  @NonNull
  public final LinearLayout llLandRecordPhoto;

  @NonNull
  public final RelativeLayout rlChangeMode;

  @NonNull
  public final RelativeLayout rlRecordPhoto;

  @NonNull
  public final RelativeLayout rlSwitchCamera;

  /**
   * videoFrame is a RelativeLayout taken from slot 2.
   */
  @NonNull
  public final RelativeLayout videoFrame;

  /**
   * Parameters are ordered by field name, not by position in the layout, so the subclass must cast
   * each slot to the matching position.
   */
  protected ActivityHisiPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhoto,
      ConstraintLayout clVideo,
      IncludeToolbarBinding ilHead,
      ImageView ivCameraVoice,
      ImageView ivChangeMode,
      ImageView ivFullscreen,
      ImageView ivLandCameraVoice,
      ImageView ivLandChangeMode,
      ImageView ivLandFullscreen,
      ImageView ivLandSwitchCamera,
      ImageView ivRecord,
      LinearLayout llCameraConsole,
      LinearLayout llFile,
      LinearLayout llLandConsole,
      LinearLayout llLandRecordPhoto,
      RelativeLayout rlChangeMode,
      RelativeLayout rlRecordPhoto,
      RelativeLayout rlSwitchCamera,
      RelativeLayout videoFrame) {
    // The concrete subclass passes a field count of 1 so that ilHead can be observed as field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoto = clPhoto;
    this.clVideo = clVideo;
    this.ilHead = ilHead;
    this.ivCameraVoice = ivCameraVoice;
    this.ivChangeMode = ivChangeMode;
    this.ivFullscreen = ivFullscreen;
    this.ivLandCameraVoice = ivLandCameraVoice;
    this.ivLandChangeMode = ivLandChangeMode;
    this.ivLandFullscreen = ivLandFullscreen;
    this.ivLandSwitchCamera = ivLandSwitchCamera;
    this.ivRecord = ivRecord;
    this.llCameraConsole = llCameraConsole;
    this.llFile = llFile;
    this.llLandConsole = llLandConsole;
    this.llLandRecordPhoto = llLandRecordPhoto;
    this.rlChangeMode = rlChangeMode;
    this.rlRecordPhoto = rlRecordPhoto;
    this.rlSwitchCamera = rlSwitchCamera;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public static ActivityHisiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<ActivityHisiPreviewBinding>inflateInternal(inflater, R.layout.activity_hisi_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHisiPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHisiPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root element's XML layout params are not applied.
    return ViewDataBinding.<ActivityHisiPreviewBinding>inflateInternal(inflater, R.layout.activity_hisi_preview, null, false, component);
  }

  public static ActivityHisiPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHisiPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_hisi_preview.
    return (ActivityHisiPreviewBinding)bind(component, view, R.layout.activity_hisi_preview);
  }
}
