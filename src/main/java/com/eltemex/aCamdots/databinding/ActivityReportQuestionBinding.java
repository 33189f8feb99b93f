/*
 * Gives typed access to the activity_report_question layout: two text inputs and a submit button,
 * held as final fields that are set once at construction. Callers either inflate the layout
 * through one of the inflate overloads or wrap a view already inflated from it with bind. Each
 * overload without a component argument fills in the library's default component and calls its
 * deprecated twin, which hands the work to the data binding library.
 */
package com.eltemex.aCamdots.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

/**
 * Binding for activity_report_question.
 */
public abstract class ActivityReportQuestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final Button submit;

  /**
   * The three views arrive already located by the subclass and are stored as given; the NonNull
   * marks on the fields are a promise from the caller and are not checked here.
   */
  protected ActivityReportQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContact,
      EditText etDesc,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etDesc = etDesc;
    this.submit = submit;
  }

  @NonNull
  public static ActivityReportQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component, which stays null unless one has been
    // installed, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityReportQuestionBinding>inflateInternal(inflater, R.layout.activity_report_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityReportQuestionBinding>inflateInternal(inflater, R.layout.activity_report_question, null, false, component);
  }

  public static ActivityReportQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from activity_report_question.
    return (ActivityReportQuestionBinding)bind(component, view, R.layout.activity_report_question);
  }
}
