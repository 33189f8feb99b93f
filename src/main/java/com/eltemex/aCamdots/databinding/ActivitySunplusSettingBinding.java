/*
 * Exposes seventy-four views of activity_sunplus_setting as final fields. They are fifteen
 * ImageViews, three LinearLayouts, twenty-eight RelativeLayouts, six SwitchButtons from an outside
 * widget library and twenty-two TextViews. The constructor stores each one once from views a
 * subclass has already located, and nothing here reads or changes them afterwards. Instances come
 * from the inflate overloads, which create the layout, or from the bind overloads, which wrap a
 * view already inflated from it. Each overload without a component argument fills in the library's
 * default component and calls its deprecated twin.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for activity_sunplus_setting.
 */
public abstract class ActivitySunplusSettingBinding extends ViewDataBinding {
  /**
   * imageView1 to imageView6, like textView1 to textView6 further down, carry numbered names only,
   * so their role can be read only from the layout. Field names follow the view ids there, so
   * renaming an id renames the field.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * Several iv fields share a suffix with an rl row and a tv field, for example ivCyclicRecord,
   * rlCyclicRecord and tvCyclicRecord. The link is by name only, and nothing in this class ties
   * them together.
   */
  @NonNull
  public final ImageView ivCameraParams;

  @NonNull
  public final ImageView ivContinuousShooting;

  @NonNull
  public final ImageView ivCyclicRecord;

  @NonNull
  public final ImageView ivLightSourceFrequency;

  @NonNull
  public final ImageView ivParkingMonitorList;

  @NonNull
  public final ImageView ivPhotoResolution;

  @NonNull
  public final ImageView ivSettingDatestamp;

  @NonNull
  public final ImageView ivTimeTakingPictures;

  @NonNull
  public final ImageView ivTimelapseRecord;

  /**
   * llPhotoMode and llRecordMode are the only fields named for a mode; this class holds no logic
   * that shows or hides them.
   */
  @NonNull
  public final LinearLayout llCameraParams;

  @NonNull
  public final LinearLayout llPhotoMode;

  @NonNull
  public final LinearLayout llRecordMode;

  /**
   * The fields from rlCameraParams to rlWdr are all RelativeLayout. Changing a view's type in the
   * layout requires the matching field type here and the matching cast in the subclass.
   */
  @NonNull
  public final RelativeLayout rlCameraParams;

  @NonNull
  public final RelativeLayout rlCameraQuality;

  @NonNull
  public final RelativeLayout rlCameraSsid;

  @NonNull
  public final RelativeLayout rlCameraVersion;

  @NonNull
  public final RelativeLayout rlCameraWifiSettings;

  @NonNull
  public final RelativeLayout rlContinuousShooting;

  @NonNull
  public final RelativeLayout rlCyclicRecord;

  @NonNull
  public final RelativeLayout rlEv;

  @NonNull
  public final RelativeLayout rlFormat;

  @NonNull
  public final RelativeLayout rlGsensorLevel;

  @NonNull
  public final RelativeLayout rlIso;

  @NonNull
  public final RelativeLayout rlLed;

  @NonNull
  public final RelativeLayout rlLightSourceFrequency;

  @NonNull
  public final RelativeLayout rlMotionDetection;

  @NonNull
  public final RelativeLayout rlParkingMonitor;

  @NonNull
  public final RelativeLayout rlParkingMonitorList;

  @NonNull
  public final RelativeLayout rlPhotoResolution;

  @NonNull
  public final RelativeLayout rlRecovery;

  @NonNull
  public final RelativeLayout rlRest;

  @NonNull
  public final RelativeLayout rlSettingDatestamp;

  @NonNull
  public final RelativeLayout rlSharpness;

  @NonNull
  public final RelativeLayout rlSoundRecording;

  @NonNull
  public final RelativeLayout rlTimeTakingPictures;

  @NonNull
  public final RelativeLayout rlTimelapseRecord;

  @NonNull
  public final RelativeLayout rlVoiceBroadcast;

  @NonNull
  public final RelativeLayout rlWb;

  @NonNull
  public final RelativeLayout rlWdr;

  /**
   * The six SwitchButton fields each share their suffix with an rl field, for example sbLed with
   * rlLed. Their type comes from an outside widget library, so that library must stay on the build
   * path for this class to compile.
   */
  @NonNull
  public final SwitchButton sbLed;

  @NonNull
  public final SwitchButton sbMotionDetection;

  @NonNull
  public final SwitchButton sbParkingMonitor;

  @NonNull
  public final SwitchButton sbSoundRecording;

  @NonNull
  public final SwitchButton sbVoiceBroadcast;

  @NonNull
  public final SwitchButton sbWdr;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * tvCamSensorLevel has no rl field with the same suffix.
   */
  @NonNull
  public final TextView tvCamSensorLevel;

  @NonNull
  public final TextView tvCameraQuality;

  /**
   * tvCameraVersion and tvCameraVersionTitle are two separate views, so text set on one leaves the
   * other unchanged.
   */
  @NonNull
  public final TextView tvCameraVersion;

  @NonNull
  public final TextView tvCameraVersionTitle;

  @NonNull
  public final TextView tvContinuousShooting;

  @NonNull
  public final TextView tvCyclicRecord;

  @NonNull
  public final TextView tvEv;

  @NonNull
  public final TextView tvIso;

  @NonNull
  public final TextView tvLightSourceFrequency;

  @NonNull
  public final TextView tvParkingMonitorList;

  @NonNull
  public final TextView tvPhotoResolution;

  @NonNull
  public final TextView tvSettingDatestamp;

  @NonNull
  public final TextView tvSharpness;

  @NonNull
  public final TextView tvTimeTakingPictures;

  @NonNull
  public final TextView tvTimelapseRecord;

  @NonNull
  public final TextView tvWb;

  /**
   * xcCamera is a RelativeLayout like the rl fields but outside their naming scheme; being last by
   * name, it is also the last constructor argument.
   */
  @NonNull
  public final RelativeLayout xcCamera;

  /**
   * Arguments follow field-name order, imageView before iv before ll and so on through xc, not
   * grouping by type. Many neighbours share a type, so a shifted argument still compiles and binds
   * the wrong view. Any change must be made in the same position here, in the assignments and in
   * the subclass call.
   */
  protected ActivitySunplusSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1,
      ImageView imageView2,
      ImageView imageView3,
      ImageView imageView4,
      ImageView imageView5,
      ImageView imageView6,
      ImageView ivCameraParams,
      ImageView ivContinuousShooting,
      ImageView ivCyclicRecord,
      ImageView ivLightSourceFrequency,
      ImageView ivParkingMonitorList,
      ImageView ivPhotoResolution,
      ImageView ivSettingDatestamp,
      ImageView ivTimeTakingPictures,
      ImageView ivTimelapseRecord,
      LinearLayout llCameraParams,
      LinearLayout llPhotoMode,
      LinearLayout llRecordMode,
      RelativeLayout rlCameraParams,
      RelativeLayout rlCameraQuality,
      RelativeLayout rlCameraSsid,
      RelativeLayout rlCameraVersion,
      RelativeLayout rlCameraWifiSettings,
      RelativeLayout rlContinuousShooting,
      RelativeLayout rlCyclicRecord,
      RelativeLayout rlEv,
      RelativeLayout rlFormat,
      RelativeLayout rlGsensorLevel,
      RelativeLayout rlIso,
      RelativeLayout rlLed,
      RelativeLayout rlLightSourceFrequency,
      RelativeLayout rlMotionDetection,
      RelativeLayout rlParkingMonitor,
      RelativeLayout rlParkingMonitorList,
      RelativeLayout rlPhotoResolution,
      RelativeLayout rlRecovery,
      RelativeLayout rlRest,
      RelativeLayout rlSettingDatestamp,
      RelativeLayout rlSharpness,
      RelativeLayout rlSoundRecording,
      RelativeLayout rlTimeTakingPictures,
      RelativeLayout rlTimelapseRecord,
      RelativeLayout rlVoiceBroadcast,
      RelativeLayout rlWb,
      RelativeLayout rlWdr,
      SwitchButton sbLed,
      SwitchButton sbMotionDetection,
      SwitchButton sbParkingMonitor,
      SwitchButton sbSoundRecording,
      SwitchButton sbVoiceBroadcast,
      SwitchButton sbWdr,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView tvCamSensorLevel,
      TextView tvCameraQuality,
      TextView tvCameraVersion,
      TextView tvCameraVersionTitle,
      TextView tvContinuousShooting,
      TextView tvCyclicRecord,
      TextView tvEv,
      TextView tvIso,
      TextView tvLightSourceFrequency,
      TextView tvParkingMonitorList,
      TextView tvPhotoResolution,
      TextView tvSettingDatestamp,
      TextView tvSharpness,
      TextView tvTimeTakingPictures,
      TextView tvTimelapseRecord,
      TextView tvWb,
      RelativeLayout xcCamera) {
    // The count is passed straight through to the library, which sizes its table of watched fields
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the field of the same name; the NonNull marks are
    // not checked here.
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivCameraParams = ivCameraParams;
    this.ivContinuousShooting = ivContinuousShooting;
    this.ivCyclicRecord = ivCyclicRecord;
    this.ivLightSourceFrequency = ivLightSourceFrequency;
    this.ivParkingMonitorList = ivParkingMonitorList;
    this.ivPhotoResolution = ivPhotoResolution;
    this.ivSettingDatestamp = ivSettingDatestamp;
    this.ivTimeTakingPictures = ivTimeTakingPictures;
    this.ivTimelapseRecord = ivTimelapseRecord;
    this.llCameraParams = llCameraParams;
    this.llPhotoMode = llPhotoMode;
    this.llRecordMode = llRecordMode;
    this.rlCameraParams = rlCameraParams;
    this.rlCameraQuality = rlCameraQuality;
    this.rlCameraSsid = rlCameraSsid;
    this.rlCameraVersion = rlCameraVersion;
    this.rlCameraWifiSettings = rlCameraWifiSettings;
    this.rlContinuousShooting = rlContinuousShooting;
    this.rlCyclicRecord = rlCyclicRecord;
    this.rlEv = rlEv;
    this.rlFormat = rlFormat;
    this.rlGsensorLevel = rlGsensorLevel;
    this.rlIso = rlIso;
    this.rlLed = rlLed;
    this.rlLightSourceFrequency = rlLightSourceFrequency;
    this.rlMotionDetection = rlMotionDetection;
    this.rlParkingMonitor = rlParkingMonitor;
    this.rlParkingMonitorList = rlParkingMonitorList;
    this.rlPhotoResolution = rlPhotoResolution;
    this.rlRecovery = rlRecovery;
    this.rlRest = rlRest;
    this.rlSettingDatestamp = rlSettingDatestamp;
    this.rlSharpness = rlSharpness;
    this.rlSoundRecording = rlSoundRecording;
    this.rlTimeTakingPictures = rlTimeTakingPictures;
    this.rlTimelapseRecord = rlTimelapseRecord;
    this.rlVoiceBroadcast = rlVoiceBroadcast;
    this.rlWb = rlWb;
    this.rlWdr = rlWdr;
    this.sbLed = sbLed;
    this.sbMotionDetection = sbMotionDetection;
    this.sbParkingMonitor = sbParkingMonitor;
    this.sbSoundRecording = sbSoundRecording;
    this.sbVoiceBroadcast = sbVoiceBroadcast;
    this.sbWdr = sbWdr;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvCamSensorLevel = tvCamSensorLevel;
    this.tvCameraQuality = tvCameraQuality;
    this.tvCameraVersion = tvCameraVersion;
    this.tvCameraVersionTitle = tvCameraVersionTitle;
    this.tvContinuousShooting = tvContinuousShooting;
    this.tvCyclicRecord = tvCyclicRecord;
    this.tvEv = tvEv;
    this.tvIso = tvIso;
    this.tvLightSourceFrequency = tvLightSourceFrequency;
    this.tvParkingMonitorList = tvParkingMonitorList;
    this.tvPhotoResolution = tvPhotoResolution;
    this.tvSettingDatestamp = tvSettingDatestamp;
    this.tvSharpness = tvSharpness;
    this.tvTimeTakingPictures = tvTimeTakingPictures;
    this.tvTimelapseRecord = tvTimelapseRecord;
    this.tvWb = tvWb;
    this.xcCamera = xcCamera;
  }

  @NonNull
  public static ActivitySunplusSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library's default component, which stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters; true adds the new root view to
    // root at once.
    return ViewDataBinding.<ActivitySunplusSettingBinding>inflateInternal(inflater, R.layout.activity_sunplus_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySunplusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as above, for the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySunplusSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySunplusSettingBinding>inflateInternal(inflater, R.layout.activity_sunplus_setting, null, false, component);
  }

  public static ActivitySunplusSettingBinding bind(@NonNull View view) {
    // Uses the same default-component step as the inflate overloads, for a view that already
    // exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySunplusSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_sunplus_setting for the cast to this type to
    // hold.
    return (ActivitySunplusSettingBinding)bind(component, view, R.layout.activity_sunplus_setting);
  }
}
