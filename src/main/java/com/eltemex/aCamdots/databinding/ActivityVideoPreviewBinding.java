/*
 * Gives typed access to the views of activity_video_preview, including an IjkVideoView used as the
 * video view, plus one bindable int variable named show2. A concrete subclass supplies the
 * resolved views to the constructor and implements setShow2. Static inflate overloads build the
 * layout and bind overloads wrap an existing view. Overloads without a component delegate to the
 * component-taking ones with DataBindingUtil.getDefaultComponent().
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.ijk.media.widget.media.IjkVideoView;

/**
 * Abstract because setShow2 and the view lookup live in the concrete subclass.
 */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityVideoPreview;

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
  public final LinearLayout ibVerticalGps;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivFullscreenLand;

  @NonNull
  public final ImageView ivViewFrame;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final LinearLayout llPlayControl;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTitleLand;

  @NonNull
  public final LinearLayout llVerticalDownload;

  @NonNull
  public final LinearLayout llVerticalGps;

  @NonNull
  public final LinearLayout llVerticalScreenshot;

  @NonNull
  public final LinearLayout llVideoConsole;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar pbBuffer;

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
  public final LinearLayout verticalMenu;

  @NonNull
  public final ImageView verticalNext;

  @NonNull
  public final ImageView verticalPlay;

  @NonNull
  public final ImageView verticalPrevious;

  @NonNull
  public final AppCompatSeekBar verticalSeekbar;

  @NonNull
  public final TextView verticalTime;

  @NonNull
  public final LinearLayout videoCut;

  @NonNull
  public final ImageView videoCutLand;

  /**
   * Typed as IjkVideoView, so the video view is reached through that library's widget API rather
   * than a plain SurfaceView.
   */
  @NonNull
  public final IjkVideoView videoView;

  @Bindable
  protected int mShow2;

  /**
   * Views must arrive in this exact order. Several parameters share a type, such as the many
   * LinearLayouts and ImageViews, so a misordered subclass would still compile but would wire the
   * fields to the wrong views.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityVideoPreview, LinearLayout headFrame, LinearLayout horizontalBottom,
      View horizontalCut, LinearLayout horizontalCutLine, RelativeLayout horizontalFrame,
      ListView horizontalList, ImageButton horizontalMenu, ImageView horizontalNext,
      ImageView horizontalPlay, ImageView horizontalPrevious, AppCompatSeekBar horizontalSeekbar,
      View horizontalShare, TextView horizontalTime, LinearLayout ibVerticalGps,
      ImageView ivFullscreen, ImageView ivFullscreenLand, ImageView ivViewFrame,
      LinearLayout llOperator, LinearLayout llPlayControl, LinearLayout llShare,
      LinearLayout llTitleLand, LinearLayout llVerticalDownload, LinearLayout llVerticalGps,
      LinearLayout llVerticalScreenshot, LinearLayout llVideoConsole, FrameLayout map,
      ProgressBar pbBuffer, RelativeLayout rlVideoView, TextView title, ImageView toolbarBack,
      LinearLayout verticalFrame, ListView verticalList, RelativeLayout verticalMapView,
      LinearLayout verticalMenu, ImageView verticalNext, ImageView verticalPlay,
      ImageView verticalPrevious, AppCompatSeekBar verticalSeekbar, TextView verticalTime,
      LinearLayout videoCut, ImageView videoCutLand, IjkVideoView videoView) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields and is chosen by the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and set once here, so references stay fixed for the binding's life.
    this.activityVideoPreview = activityVideoPreview;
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
    this.ibVerticalGps = ibVerticalGps;
    this.ivFullscreen = ivFullscreen;
    this.ivFullscreenLand = ivFullscreenLand;
    this.ivViewFrame = ivViewFrame;
    this.llOperator = llOperator;
    this.llPlayControl = llPlayControl;
    this.llShare = llShare;
    this.llTitleLand = llTitleLand;
    this.llVerticalDownload = llVerticalDownload;
    this.llVerticalGps = llVerticalGps;
    this.llVerticalScreenshot = llVerticalScreenshot;
    this.llVideoConsole = llVideoConsole;
    this.map = map;
    this.pbBuffer = pbBuffer;
    this.rlVideoView = rlVideoView;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.verticalFrame = verticalFrame;
    this.verticalList = verticalList;
    this.verticalMapView = verticalMapView;
    this.verticalMenu = verticalMenu;
    this.verticalNext = verticalNext;
    this.verticalPlay = verticalPlay;
    this.verticalPrevious = verticalPrevious;
    this.verticalSeekbar = verticalSeekbar;
    this.verticalTime = verticalTime;
    this.videoCut = videoCut;
    this.videoCutLand = videoCutLand;
    this.videoView = videoView;
  }

  /**
   * Abstract so the generated subclass can store the value and schedule layout expressions that
   * read show2 for rebinding.
   */
  public abstract void setShow2(int show2);

  /**
   * Only reads mShow2; it returns 0 before any subclass write.
   */
  public int getShow2() {
    return mShow2;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_preview and returns the binding built for
    // it.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the returned root view detached for the caller to place.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_video_preview layout, since the lookup
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was created for this layout.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
