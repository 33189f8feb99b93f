/*
 * Gives typed references to the views of the edit layout, so callers reach them without looking up
 * ids, plus static factories that inflate that layout or attach to a view already inflated. A
 * subclass fills every field once through the protected constructor, which takes the views in one
 * fixed order. The short inflate and bind overloads pass the default component from
 * DataBindingUtil to the deprecated overloads that take a component. The included toolbar is
 * exposed as its own binding rather than as a view.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.view.MaterialRangeSlider;
import com.ijk.media.widget.media.IjkVideoView;

public abstract class ActivityEditViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cutSelect;

  @NonNull
  public final TextView endTime;

  /**
   * Binding of the included toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  /**
   * Group that holds the eleven radio buttons below, musicNone and music1 to music10.
   */
  @NonNull
  public final RadioGroup music;

  @NonNull
  public final RadioButton music1;

  /**
   * Fields and constructor parameters run in alphabetic order, so music10 comes before music2; a
   * subclass must keep this order when it passes views.
   */
  @NonNull
  public final RadioButton music10;

  @NonNull
  public final RadioButton music2;

  @NonNull
  public final RadioButton music3;

  @NonNull
  public final RadioButton music4;

  @NonNull
  public final RadioButton music5;

  @NonNull
  public final RadioButton music6;

  @NonNull
  public final RadioButton music7;

  @NonNull
  public final RadioButton music8;

  @NonNull
  public final RadioButton music9;

  @NonNull
  public final RadioButton musicNone;

  @NonNull
  public final LinearLayout seekLayout;

  /**
   * Range slider from the app's own view package; it sits beside the startTime, endTime and
   * totalTime text fields.
   */
  @NonNull
  public final MaterialRangeSlider seekSlide;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final ImageView videoFrame;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView videoTime;

  /**
   * Player widget from a media library, not a standard Android view.
   */
  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final TextView voice;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * twenty-five views follow it in the order the fields are declared.
   */
  protected ActivityEditViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cutSelect, TextView endTime, IncludeToolbarBinding ilHead, RadioGroup music,
      RadioButton music1, RadioButton music10, RadioButton music2, RadioButton music3,
      RadioButton music4, RadioButton music5, RadioButton music6, RadioButton music7,
      RadioButton music8, RadioButton music9, RadioButton musicNone, LinearLayout seekLayout,
      MaterialRangeSlider seekSlide, TextView startTime, TextView totalTime, TextView tvNotice,
      ImageView videoFrame, ImageView videoPlay, TextView videoTime, IjkVideoView videoView,
      TextView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutSelect = cutSelect;
    this.endTime = endTime;
    this.ilHead = ilHead;
    this.music = music;
    this.music1 = music1;
    this.music10 = music10;
    this.music2 = music2;
    this.music3 = music3;
    this.music4 = music4;
    this.music5 = music5;
    this.music6 = music6;
    this.music7 = music7;
    this.music8 = music8;
    this.music9 = music9;
    this.musicNone = musicNone;
    this.seekLayout = seekLayout;
    this.seekSlide = seekSlide;
    this.startTime = startTime;
    this.totalTime = totalTime;
    this.tvNotice = tvNotice;
    this.videoFrame = videoFrame;
    this.videoPlay = videoPlay;
    this.videoTime = videoTime;
    this.videoView = videoView;
    this.voice = voice;
  }

  @NonNull
  public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_edit_view and returns the binding created for it, passing
    // the component on to that binding.
    return ViewDataBinding.<ActivityEditViewBinding>inflateInternal(inflater, R.layout.activity_edit_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without a container's layout parameters and is
    // not attached.
    return ViewDataBinding.<ActivityEditViewBinding>inflateInternal(inflater, R.layout.activity_edit_view, null, false, component);
  }

  @NonNull
  public static ActivityEditViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already exists; the cast expects the view to have been
    // inflated from activity_edit_view.
    return (ActivityEditViewBinding)bind(component, view, R.layout.activity_edit_view);
  }
}
