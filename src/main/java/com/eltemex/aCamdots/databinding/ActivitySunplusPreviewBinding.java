/*
 * Exposes twenty views of activity_sunplus_preview as final fields. They range from the included
 * toolbar binding ilHead and the PreviewPlayerView to the control groups with and without the Land
 * prefix and the text views tvNoCardNotice and tvRecordTime. The constructor sets each field once
 * from views the subclass has already located, and none is reassigned. The inflate overloads
 * create the layout and the bind overloads wrap a view already inflated from it. Each overload
 * without a component argument passes the library's default component to its deprecated twin.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.pelnotix.libmediacomponent.components.media.PreviewPlayerView;

/**
 * Binding for activity_sunplus_preview.
 */
public abstract class ActivitySunplusPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * ilHead holds the binding of the included toolbar rather than a view; its getRoot gives the
   * toolbar's root view.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  @NonNull
  public final ImageView ivCameraVoice;

  @NonNull
  public final ImageView ivChangeMode;

  @NonNull
  public final ImageView ivLandCameraVoice;

  /**
   * The fields with the Land prefix are separate views from their unprefixed namesakes, so state
   * set on ivChangeMode is not mirrored to ivLandChangeMode.
   */
  @NonNull
  public final ImageView ivLandChangeMode;

  @NonNull
  public final ImageView ivLandFullscreen;

  @NonNull
  public final ImageView ivLandSwitchCamera;

  @NonNull
  public final LinearLayout llCameraConsole;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llLandConsole;

  @NonNull
  public final LinearLayout llLandRecordPhoto;

  /**
   * previewPlayerView is the only field whose type comes from outside the platform and androidx,
   * so the layout must declare that class at this id for the subclass cast to succeed.
   */
  @NonNull
  public final PreviewPlayerView previewPlayerView;

  @NonNull
  public final RelativeLayout rlChangeMode;

  @NonNull
  public final RelativeLayout rlRecordPhoto;

  @NonNull
  public final RelativeLayout rlSwitchCamera;

  @NonNull
  public final TextView tvNoCardNotice;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final RelativeLayout videoFrame;

  /**
   * Parameters are in field-name order, which differs from the slot order in the subclass. Many
   * neighbours share a type, so a swapped pair still compiles and wires the wrong view; change the
   * order here, in the assignments and in the subclass call together.
   */
  protected ActivitySunplusPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhoto,
      ConstraintLayout clVideo,
      IncludeToolbarBinding ilHead,
      ImageView ivCameraVoice,
      ImageView ivChangeMode,
      ImageView ivLandCameraVoice,
      ImageView ivLandChangeMode,
      ImageView ivLandFullscreen,
      ImageView ivLandSwitchCamera,
      LinearLayout llCameraConsole,
      LinearLayout llFile,
      LinearLayout llLandConsole,
      LinearLayout llLandRecordPhoto,
      PreviewPlayerView previewPlayerView,
      RelativeLayout rlChangeMode,
      RelativeLayout rlRecordPhoto,
      RelativeLayout rlSwitchCamera,
      TextView tvNoCardNotice,
      TextView tvRecordTime,
      RelativeLayout videoFrame) {
    // The local field count is passed straight through; the subclass gives 1, for its watch on
    // ilHead.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoto = clPhoto;
    this.clVideo = clVideo;
    this.ilHead = ilHead;
    this.ivCameraVoice = ivCameraVoice;
    this.ivChangeMode = ivChangeMode;
    this.ivLandCameraVoice = ivLandCameraVoice;
    this.ivLandChangeMode = ivLandChangeMode;
    this.ivLandFullscreen = ivLandFullscreen;
    this.ivLandSwitchCamera = ivLandSwitchCamera;
    this.llCameraConsole = llCameraConsole;
    this.llFile = llFile;
    this.llLandConsole = llLandConsole;
    this.llLandRecordPhoto = llLandRecordPhoto;
    this.previewPlayerView = previewPlayerView;
    this.rlChangeMode = rlChangeMode;
    this.rlRecordPhoto = rlRecordPhoto;
    this.rlSwitchCamera = rlSwitchCamera;
    this.tvNoCardNotice = tvNoCardNotice;
    this.tvRecordTime = tvRecordTime;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public static ActivitySunplusPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<ActivitySunplusPreviewBinding>inflateInternal(inflater, R.layout.activity_sunplus_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunplusPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the root view comes back detached.
    return ViewDataBinding.<ActivitySunplusPreviewBinding>inflateInternal(inflater, R.layout.activity_sunplus_preview, null, false, component);
  }

  public static ActivitySunplusPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySunplusPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_sunplus_preview.
    return (ActivitySunplusPreviewBinding)bind(component, view, R.layout.activity_sunplus_preview);
  }
}
