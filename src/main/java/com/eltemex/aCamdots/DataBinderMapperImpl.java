/*
 * Maps this module's layout resources to data-binding objects for the androidx data-binding
 * runtime. A layout resource id is first turned into a small internal id through a SparseIntArray,
 * and a switch on that id checks the root view's tag before building the matching binding class.
 * Reverse lookups turn a tag string back into a layout resource id and a numeric binding-variable
 * id into its name, each through its own static table. All tables are static and are filled once
 * by static initializers; the two nested holder classes fill their tables only on first use. The
 * methods share no mutable state and need no particular call order.
 */
package com.eltemex.aCamdots;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.databinding.ActivityAboutBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityAllWinnerPhotoFileBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityAllWinnerVideoFileBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityDeviceAddGuideBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityEditViewBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityFastGuideBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityFeedBackBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityGpsUpdateBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityGuideBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityHelpCenterBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityHelpCenterHelpBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityHisiFilePhotoBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityHisiFileVideoBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityHisiPreviewBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityLoginBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityMainTabBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityModifyPasswordBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityModifyUserNameBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityNovatekPasswordSettingBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityRegisterBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityReportQuestionBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityReportTypeBindingImpl;
import com.eltemex.aCamdots.databinding.ActivitySunplusFileBindingImpl;
import com.eltemex.aCamdots.databinding.ActivitySunplusPreviewBindingImpl;
import com.eltemex.aCamdots.databinding.ActivitySunplusSettingBindingImpl;
import com.eltemex.aCamdots.databinding.ActivitySunplusSubSettingBindingImpl;
import com.eltemex.aCamdots.databinding.ActivitySunplusVideoBindingImpl;
import com.eltemex.aCamdots.databinding.ActivitySunplusVideoPreviewBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityUserInfoBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityVideoPreviewBindingImpl;
import com.eltemex.aCamdots.databinding.ActivityWebViewBindingImpl;
import com.eltemex.aCamdots.databinding.FragmentAlbumBindingImpl;
import com.eltemex.aCamdots.databinding.FragmentFilemanagerBindingImpl;
import com.eltemex.aCamdots.databinding.FragmentMineBindingImpl;
import com.eltemex.aCamdots.databinding.FragmentSimpleApplicationBindingImpl;
import com.eltemex.aCamdots.databinding.HomeFragmentBindingImpl;
import com.eltemex.aCamdots.databinding.IncludeToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the DataBinderMapper queries for the 37 layouts listed below. Adding a layout means
 * keeping four places in step: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch
 * case in getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is missing,
 * getDataBinder returns null for that layout or fails to build its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run contiguously from 1 to 37, one per layout. They must stay positive and unique
   * because 0 is the "not found" value of INTERNAL_LAYOUT_ID_LOOKUP and each value selects exactly
   * one switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each later constant is one more than the one before it, so the values run without gaps and
   * match the switch cases one to one.
   */
  private static final int LAYOUT_ACTIVITYALLWINNERPHOTOFILE = 2;

  private static final int LAYOUT_ACTIVITYALLWINNERVIDEOFILE = 3;

  private static final int LAYOUT_ACTIVITYDEVICEADDGUIDE = 4;

  private static final int LAYOUT_ACTIVITYEDITVIEW = 5;

  private static final int LAYOUT_ACTIVITYFASTGUIDE = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGPSUPDATE = 8;

  private static final int LAYOUT_ACTIVITYGUIDE = 9;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 10;

  private static final int LAYOUT_ACTIVITYHELPCENTERHELP = 11;

  private static final int LAYOUT_ACTIVITYHISIFILEPHOTO = 12;

  private static final int LAYOUT_ACTIVITYHISIFILEVIDEO = 13;

  private static final int LAYOUT_ACTIVITYHISIPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAINTAB = 16;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYMODIFYUSERNAME = 18;

  private static final int LAYOUT_ACTIVITYNOVATEKPASSWORDSETTING = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYREPORTQUESTION = 21;

  private static final int LAYOUT_ACTIVITYREPORTTYPE = 22;

  private static final int LAYOUT_ACTIVITYSUNPLUSFILE = 23;

  private static final int LAYOUT_ACTIVITYSUNPLUSPREVIEW = 24;

  private static final int LAYOUT_ACTIVITYSUNPLUSSETTING = 25;

  private static final int LAYOUT_ACTIVITYSUNPLUSSUBSETTING = 26;

  private static final int LAYOUT_ACTIVITYSUNPLUSVIDEO = 27;

  private static final int LAYOUT_ACTIVITYSUNPLUSVIDEOPREVIEW = 28;

  private static final int LAYOUT_ACTIVITYUSERINFO = 29;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 30;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 31;

  private static final int LAYOUT_FRAGMENTALBUM = 32;

  private static final int LAYOUT_FRAGMENTFILEMANAGER = 33;

  private static final int LAYOUT_FRAGMENTMINE = 34;

  private static final int LAYOUT_FRAGMENTSIMPLEAPPLICATION = 35;

  private static final int LAYOUT_HOMEFRAGMENT = 36;

  /**
   * The highest internal id, 37, equals the count of layouts and the initial capacity of both
   * lookup tables. If a layout is added, all three must change together.
   */
  private static final int LAYOUT_INCLUDETOOLBAR = 37;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so the LAYOUT_ constants start at 1
   * and 0 means "not a layout of this module". The capacity of 37 matches the number of put calls
   * below, so the array does not grow during class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Keys are R.layout resource ids and values are internal ids. For example,
    // R.layout.activity_login maps to 15. A second put with the same resource id would replace the
    // first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_winner_photo_file, LAYOUT_ACTIVITYALLWINNERPHOTOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_winner_video_file, LAYOUT_ACTIVITYALLWINNERVIDEOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_add_guide, LAYOUT_ACTIVITYDEVICEADDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_view, LAYOUT_ACTIVITYEDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fast_guide, LAYOUT_ACTIVITYFASTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gps_update, LAYOUT_ACTIVITYGPSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center_help, LAYOUT_ACTIVITYHELPCENTERHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hisi_file_photo, LAYOUT_ACTIVITYHISIFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hisi_file_video, LAYOUT_ACTIVITYHISIFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hisi_preview, LAYOUT_ACTIVITYHISIPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tab, LAYOUT_ACTIVITYMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_user_name, LAYOUT_ACTIVITYMODIFYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novatek_password_setting, LAYOUT_ACTIVITYNOVATEKPASSWORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_question, LAYOUT_ACTIVITYREPORTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_type, LAYOUT_ACTIVITYREPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunplus_file, LAYOUT_ACTIVITYSUNPLUSFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunplus_preview, LAYOUT_ACTIVITYSUNPLUSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunplus_setting, LAYOUT_ACTIVITYSUNPLUSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunplus_sub_setting, LAYOUT_ACTIVITYSUNPLUSSUBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunplus_video, LAYOUT_ACTIVITYSUNPLUSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sunplus_video_preview, LAYOUT_ACTIVITYSUNPLUSVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filemanager, LAYOUT_FRAGMENTFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_application, LAYOUT_FRAGMENTSIMPLEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
  }

  /**
   * Builds the binding for a single root view. The method looks up the internal id, checks that
   * the view's tag names the same layout, and then constructs the matching *BindingImpl with the
   * given component. Example: for layoutId R.layout.activity_main_tab the lookup gives 16, the tag
   * must be "layout/activity_main_tab_0", and the result is a new ActivityMainTabBindingImpl. A
   * layoutId that is not in the table yields null, which marks the id as not handled by this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any result above 0 means the layout
    // belongs to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from other layouts
      // are never inspected. The view must be non-null here, or this call throws
      // NullPointerException.
      final Object tag = view.getTag();
      // A layout that this mapper handles must have its root view tagged. A missing tag is treated
      // as a hard error and raises an exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return (1 to 37) has its own case, and each case either returns
      // a binding or throws. Control therefore leaves the switch without a result only if the
      // table and the constants disagree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // different text, simply compares false and does not throw. The "_0" suffix is part of
          // the expected tag and must match exactly.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The layout id matched but the tag names something else. The exception message includes
          // the received tag so the mismatch can be seen in the error.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLWINNERPHOTOFILE: {
          if ("layout/activity_all_winner_photo_file_0".equals(tag)) {
            return new ActivityAllWinnerPhotoFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_winner_photo_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLWINNERVIDEOFILE: {
          if ("layout/activity_all_winner_video_file_0".equals(tag)) {
            return new ActivityAllWinnerVideoFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_winner_video_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEADDGUIDE: {
          if ("layout/activity_device_add_guide_0".equals(tag)) {
            return new ActivityDeviceAddGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_add_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITVIEW: {
          if ("layout/activity_edit_view_0".equals(tag)) {
            return new ActivityEditViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTGUIDE: {
          if ("layout/activity_fast_guide_0".equals(tag)) {
            return new ActivityFastGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGPSUPDATE: {
          if ("layout/activity_gps_update_0".equals(tag)) {
            return new ActivityGpsUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if ("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTERHELP: {
          if ("layout/activity_help_center_help_0".equals(tag)) {
            return new ActivityHelpCenterHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISIFILEPHOTO: {
          if ("layout/activity_hisi_file_photo_0".equals(tag)) {
            return new ActivityHisiFilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hisi_file_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISIFILEVIDEO: {
          if ("layout/activity_hisi_file_video_0".equals(tag)) {
            return new ActivityHisiFileVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hisi_file_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISIPREVIEW: {
          if ("layout/activity_hisi_preview_0".equals(tag)) {
            return new ActivityHisiPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hisi_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // This case is reached for R.layout.activity_main_tab (internal id 16). It follows the
        // same check-then-construct pattern as every other case.
        case  LAYOUT_ACTIVITYMAINTAB: {
          if ("layout/activity_main_tab_0".equals(tag)) {
            return new ActivityMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYUSERNAME: {
          if ("layout/activity_modify_user_name_0".equals(tag)) {
            return new ActivityModifyUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_user_name is invalid. Received: " + tag);
        }
        // Internal id 19. As in every case, the tag text must match the layout's resource name
        // followed by "_0".
        case  LAYOUT_ACTIVITYNOVATEKPASSWORDSETTING: {
          if ("layout/activity_novatek_password_setting_0".equals(tag)) {
            return new ActivityNovatekPasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novatek_password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTQUESTION: {
          if ("layout/activity_report_question_0".equals(tag)) {
            return new ActivityReportQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTTYPE: {
          if ("layout/activity_report_type_0".equals(tag)) {
            return new ActivityReportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUNPLUSFILE: {
          if ("layout/activity_sunplus_file_0".equals(tag)) {
            return new ActivitySunplusFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sunplus_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUNPLUSPREVIEW: {
          if ("layout/activity_sunplus_preview_0".equals(tag)) {
            return new ActivitySunplusPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sunplus_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUNPLUSSETTING: {
          if ("layout/activity_sunplus_setting_0".equals(tag)) {
            return new ActivitySunplusSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sunplus_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUNPLUSSUBSETTING: {
          if ("layout/activity_sunplus_sub_setting_0".equals(tag)) {
            return new ActivitySunplusSubSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sunplus_sub_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUNPLUSVIDEO: {
          if ("layout/activity_sunplus_video_0".equals(tag)) {
            return new ActivitySunplusVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sunplus_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUNPLUSVIDEOPREVIEW: {
          if ("layout/activity_sunplus_video_preview_0".equals(tag)) {
            return new ActivitySunplusVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sunplus_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The fragment and include layouts start here at internal id 32. They are handled in
        // exactly the same way as the activity layouts above.
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEMANAGER: {
          if ("layout/fragment_filemanager_0".equals(tag)) {
            return new FragmentFilemanagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filemanager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLEAPPLICATION: {
          if ("layout/fragment_simple_application_0".equals(tag)) {
            return new FragmentSimpleApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_application is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // The last case, id 37, is the highest value the lookup holds. This is why the switch
        // needs no default branch for ids that come from the table.
        case  LAYOUT_INCLUDETOOLBAR: {
          if ("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in the lookup (the result was 0). Null tells the
    // caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * The variant for a layout with several root views. It returns null when the array is null or
   * empty. For a handled layout it only checks that the first view carries a tag and then still
   * returns null, so this mapper never builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check guards the views[0] read below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null element at index 0 would throw
      // NullPointerException here.
      final Object tag = views[0].getTag();
      // This keeps the same rule as the single-view method: a handled layout with an untagged root
      // throws instead of quietly returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and also for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It maps a root-view tag string to its R.layout id,
   * for example "layout/fragment_mine_0" to R.layout.fragment_mine. The first call triggers
   * InnerLayoutIdLookup's static initializer, which fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same "unknown" value used for unmatched strings, so
    // callers need only one check.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Assigning the result straight to an int would
    // unbox null and throw NullPointerException, so the value is kept as an Integer and tested
    // first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup, for example 2 to "show". The
   * first call initializes that holder class. Any id other than 0 to 4 is not in the SparseArray
   * and produces null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also consult: the androidx base-adapters mapper and
   * a second library's mapper. A new instance of each is created on every call. The initial
   * capacity of 2 matches the two add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder whose static initializer fills sKeys the first time the field is read, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five put calls below, from key 0 to key 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 is the name "_all"; the other four keys map to the names of the bindable variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "hint1");
      sKeys.put(2, "show");
      sKeys.put(3, "show2");
      sKeys.put(4, "show3");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id. The 37 entries fit
   * without a rehash: HashMap rounds the requested 37 up to a table of 64, and 64 × 0.75 = 48 is
   * at least 37. Each key must match the tag literal tested in the matching switch case of
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Entries are written once in the static initializer below and only read afterwards by
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key here must match, character for character, the literal compared in the switch case
      // for the same layout. If they differ, getLayoutId returns a layout id whose tag
      // getDataBinder then rejects. Values are boxed R.layout ids.
      sKeys.put("layout/activity_about_0", com.eltemex.aCamdots.R.layout.activity_about);
      sKeys.put("layout/activity_all_winner_photo_file_0", com.eltemex.aCamdots.R.layout.activity_all_winner_photo_file);
      sKeys.put("layout/activity_all_winner_video_file_0", com.eltemex.aCamdots.R.layout.activity_all_winner_video_file);
      sKeys.put("layout/activity_device_add_guide_0", com.eltemex.aCamdots.R.layout.activity_device_add_guide);
      sKeys.put("layout/activity_edit_view_0", com.eltemex.aCamdots.R.layout.activity_edit_view);
      sKeys.put("layout/activity_fast_guide_0", com.eltemex.aCamdots.R.layout.activity_fast_guide);
      sKeys.put("layout/activity_feed_back_0", com.eltemex.aCamdots.R.layout.activity_feed_back);
      sKeys.put("layout/activity_gps_update_0", com.eltemex.aCamdots.R.layout.activity_gps_update);
      sKeys.put("layout/activity_guide_0", com.eltemex.aCamdots.R.layout.activity_guide);
      sKeys.put("layout/activity_help_center_0", com.eltemex.aCamdots.R.layout.activity_help_center);
      sKeys.put("layout/activity_help_center_help_0", com.eltemex.aCamdots.R.layout.activity_help_center_help);
      sKeys.put("layout/activity_hisi_file_photo_0", com.eltemex.aCamdots.R.layout.activity_hisi_file_photo);
      sKeys.put("layout/activity_hisi_file_video_0", com.eltemex.aCamdots.R.layout.activity_hisi_file_video);
      sKeys.put("layout/activity_hisi_preview_0", com.eltemex.aCamdots.R.layout.activity_hisi_preview);
      sKeys.put("layout/activity_login_0", com.eltemex.aCamdots.R.layout.activity_login);
      sKeys.put("layout/activity_main_tab_0", com.eltemex.aCamdots.R.layout.activity_main_tab);
      sKeys.put("layout/activity_modify_password_0", com.eltemex.aCamdots.R.layout.activity_modify_password);
      sKeys.put("layout/activity_modify_user_name_0", com.eltemex.aCamdots.R.layout.activity_modify_user_name);
      sKeys.put("layout/activity_novatek_password_setting_0", com.eltemex.aCamdots.R.layout.activity_novatek_password_setting);
      sKeys.put("layout/activity_register_0", com.eltemex.aCamdots.R.layout.activity_register);
      sKeys.put("layout/activity_report_question_0", com.eltemex.aCamdots.R.layout.activity_report_question);
      sKeys.put("layout/activity_report_type_0", com.eltemex.aCamdots.R.layout.activity_report_type);
      sKeys.put("layout/activity_sunplus_file_0", com.eltemex.aCamdots.R.layout.activity_sunplus_file);
      sKeys.put("layout/activity_sunplus_preview_0", com.eltemex.aCamdots.R.layout.activity_sunplus_preview);
      sKeys.put("layout/activity_sunplus_setting_0", com.eltemex.aCamdots.R.layout.activity_sunplus_setting);
      sKeys.put("layout/activity_sunplus_sub_setting_0", com.eltemex.aCamdots.R.layout.activity_sunplus_sub_setting);
      sKeys.put("layout/activity_sunplus_video_0", com.eltemex.aCamdots.R.layout.activity_sunplus_video);
      sKeys.put("layout/activity_sunplus_video_preview_0", com.eltemex.aCamdots.R.layout.activity_sunplus_video_preview);
      sKeys.put("layout/activity_user_info_0", com.eltemex.aCamdots.R.layout.activity_user_info);
      sKeys.put("layout/activity_video_preview_0", com.eltemex.aCamdots.R.layout.activity_video_preview);
      sKeys.put("layout/activity_web_view_0", com.eltemex.aCamdots.R.layout.activity_web_view);
      sKeys.put("layout/fragment_album_0", com.eltemex.aCamdots.R.layout.fragment_album);
      sKeys.put("layout/fragment_filemanager_0", com.eltemex.aCamdots.R.layout.fragment_filemanager);
      sKeys.put("layout/fragment_mine_0", com.eltemex.aCamdots.R.layout.fragment_mine);
      sKeys.put("layout/fragment_simple_application_0", com.eltemex.aCamdots.R.layout.fragment_simple_application);
      sKeys.put("layout/home_fragment_0", com.eltemex.aCamdots.R.layout.home_fragment);
      // The last of the 37 entries. The keys are all different, since a repeated key would
      // overwrite an earlier entry and leave one layout unreachable through getLayoutId.
      sKeys.put("layout/include_toolbar_0", com.eltemex.aCamdots.R.layout.include_toolbar);
    }
  }
}
