/*
 * Gives typed references to the feedback layout's views, including the toolbar as a nested
 * binding, and declares one bindable string, mHint1. The subclass must implement setHint1;
 * getHint1 returns the stored field. A subclass fills every view field once through the protected
 * constructor, in a fixed order. The static inflate and bind overloads either use the default
 * component from DataBindingUtil or take a component explicitly.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.view.UISwitchButton;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityFeedBack;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  /**
   * Binding of the included toolbar, not a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding ilHead;

  @NonNull
  public final LinearLayout llContactMethod;

  @NonNull
  public final TextView logNotice;

  @NonNull
  public final RecyclerView photoGrid;

  /**
   * Switch widget from the app's own view package, used here for the contact option and, below,
   * for submitLog.
   */
  @NonNull
  public final UISwitchButton sbNeedContact;

  @NonNull
  public final EditText shareText;

  @NonNull
  public final Button submit;

  @NonNull
  public final UISwitchButton submitLog;

  @NonNull
  public final TextView tvContactServer;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Value that the layout can read; it is written only through the subclass's setHint1.
   */
  @Bindable
  protected String mHint1;

  /**
   * After the count of observable fields, the thirteen views follow in the order the fields are
   * declared.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityFeedBack, EditText etEmail, EditText etMobile, IncludeToolbarBinding ilHead,
      LinearLayout llContactMethod, TextView logNotice, RecyclerView photoGrid,
      UISwitchButton sbNeedContact, EditText shareText, Button submit, UISwitchButton submitLog,
      TextView tvContactServer, Spinner typeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFeedBack = activityFeedBack;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.ilHead = ilHead;
    this.llContactMethod = llContactMethod;
    this.logNotice = logNotice;
    this.photoGrid = photoGrid;
    this.sbNeedContact = sbNeedContact;
    this.shareText = shareText;
    this.submit = submit;
    this.submitLog = submitLog;
    this.tvContactServer = tvContactServer;
    this.typeSpinner = typeSpinner;
  }

  /**
   * The subclass stores the value into mHint1 and decides how the layout refreshes; null is
   * allowed.
   */
  public abstract void setHint1(@Nullable String hint1);

  @Nullable
  public String getHint1() {
    return mHint1;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_feed_back and returns the binding made for it with the
    // given component.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; it should have been inflated from activity_feed_back.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
