/*
 * Holds typed references to the views of the activity_sunplus_video_preview layout, so callers
 * reach them without looking views up by id. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view that was already inflated. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * component-taking twin, so both paths end in the same call. The constructor only stores the views
 * a subclass hands it, and the class declares no bindable variables.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Abstract because the concrete subclass resolves the views from the inflated tree and passes them
 * up; callers get an instance only through inflate or bind.
 */
public abstract class ActivitySunplusVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headFrame;

  @NonNull
  public final LinearLayout horizontalBottom;

  @NonNull
  public final View horizontalCut;

  @NonNull
  public final LinearLayout horizontalCutLine;

  @NonNull
  public final RelativeLayout horizontalFrame;

  @NonNull
  public final ListView horizontalList;

  @NonNull
  public final ImageButton horizontalMenu;

  @NonNull
  public final ImageView horizontalNext;

  @NonNull
  public final ImageView horizontalPlay;

  @NonNull
  public final ImageView horizontalPrevious;

  @NonNull
  public final AppCompatSeekBar horizontalSeekbar;

  @NonNull
  public final View horizontalShare;

  @NonNull
  public final TextView horizontalTime;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivFullscreenLand;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final LinearLayout llTitleLand;

  @NonNull
  public final LinearLayout llVerticalDownload;

  @NonNull
  public final LinearLayout llVerticalGps;

  @NonNull
  public final LinearLayout llVerticalScreenshot;

  @NonNull
  public final TextView loadPercent;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LinearLayout verticalFrame;

  @NonNull
  public final ListView verticalList;

  @NonNull
  public final RelativeLayout verticalMapView;

  @NonNull
  public final ImageView verticalPlay;

  @NonNull
  public final AppCompatSeekBar verticalSeekbar;

  @NonNull
  public final TextView verticalTime;

  @NonNull
  public final ImageView videoCutLand;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Arguments arrive already cast by the subclass, in exactly this parameter order. Swapping two
   * of the same type, such as two LinearLayouts, would still compile but would point the fields at
   * the wrong views.
   */
  protected ActivitySunplusVideoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headFrame, LinearLayout horizontalBottom, View horizontalCut,
      LinearLayout horizontalCutLine, RelativeLayout horizontalFrame, ListView horizontalList,
      ImageButton horizontalMenu, ImageView horizontalNext, ImageView horizontalPlay,
      ImageView horizontalPrevious, AppCompatSeekBar horizontalSeekbar, View horizontalShare,
      TextView horizontalTime, ImageView ivFullscreen, ImageView ivFullscreenLand,
      LinearLayout llOperator, LinearLayout llTitleLand, LinearLayout llVerticalDownload,
      LinearLayout llVerticalGps, LinearLayout llVerticalScreenshot, TextView loadPercent,
      FrameLayout map, ProgressBar progressBar, RelativeLayout rlVideoView, TextView title,
      ImageView toolbarBack, LinearLayout verticalFrame, ListView verticalList,
      RelativeLayout verticalMapView, ImageView verticalPlay, AppCompatSeekBar verticalSeekbar,
      TextView verticalTime, ImageView videoCutLand, SurfaceView videoView) {
    // _localFieldCount sizes the table of observed fields kept by ViewDataBinding; the shown
    // subclass passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so a binding keeps pointing at the same view
    // objects for its whole life.
    this.headFrame = headFrame;
    this.horizontalBottom = horizontalBottom;
    this.horizontalCut = horizontalCut;
    this.horizontalCutLine = horizontalCutLine;
    this.horizontalFrame = horizontalFrame;
    this.horizontalList = horizontalList;
    this.horizontalMenu = horizontalMenu;
    this.horizontalNext = horizontalNext;
    this.horizontalPlay = horizontalPlay;
    this.horizontalPrevious = horizontalPrevious;
    this.horizontalSeekbar = horizontalSeekbar;
    this.horizontalShare = horizontalShare;
    this.horizontalTime = horizontalTime;
    this.ivFullscreen = ivFullscreen;
    this.ivFullscreenLand = ivFullscreenLand;
    this.llOperator = llOperator;
    this.llTitleLand = llTitleLand;
    this.llVerticalDownload = llVerticalDownload;
    this.llVerticalGps = llVerticalGps;
    this.llVerticalScreenshot = llVerticalScreenshot;
    this.loadPercent = loadPercent;
    this.map = map;
    this.progressBar = progressBar;
    this.rlVideoView = rlVideoView;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.verticalFrame = verticalFrame;
    this.verticalList = verticalList;
    this.verticalMapView = verticalMapView;
    this.verticalPlay = verticalPlay;
    this.verticalSeekbar = verticalSeekbar;
    this.verticalTime = verticalTime;
    this.videoCutLand = videoCutLand;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivitySunplusVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the new layout to root; with
    // false, root only supplies layout parameters for the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it, which is
    // why the generic type argument fixes the return type.
    return ViewDataBinding.<ActivitySunplusVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_sunplus_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunplusVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view's layout_ attributes have no parent to resolve
    // against until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root view is detached; the caller must place
    // binding.getRoot() into a hierarchy itself.
    return ViewDataBinding.<ActivitySunplusVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_sunplus_video_preview, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_sunplus_video_preview layout; bind
   * looks the binding up by the layout id passed below.
   */
  public static ActivitySunplusVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySunplusVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout id.
    return (ActivitySunplusVideoPreviewBinding)bind(component, view, R.layout.activity_sunplus_video_preview);
  }
}
