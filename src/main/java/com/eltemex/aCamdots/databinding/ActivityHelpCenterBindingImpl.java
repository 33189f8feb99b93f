/*
 * Binds the activity_help_center layout. mapBindings collects eleven slots, and the constructor
 * reorders them into the base class's field order and keeps the RelativeLayout root privately. The
 * included toolbar, top, is a child binding whose changes reach onChangeTop and set bit 0x1, while
 * invalidateAll sets 0x2. executeBindings clears the flags and runs the toolbar's bindings.
 */
package com.eltemex.aCamdots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltemex.aCamdots.R;

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is the toolbar include, and slots 2 to 10 are the views with ids
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"include_toolbar"},
        new int[] {1},
        new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top2, 2);
    sViewsWithIds.put(R.id.help_center_q1, 3);
    sViewsWithIds.put(R.id.help_center_q2, 4);
    sViewsWithIds.put(R.id.help_center_q3, 5);
    sViewsWithIds.put(R.id.help_center_q4, 6);
    sViewsWithIds.put(R.id.help_center_q5, 7);
    sViewsWithIds.put(R.id.help_center_q6, 8);
    sViewsWithIds.put(R.id.help_center_q7, 9);
    sViewsWithIds.put(R.id.us1, 10);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public ActivityHelpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityHelpCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order here follows the base constructor: slots 3 to 9 come first for the seven helpCenterQ
    // views, then slot 1 for top, slot 2 for top2 and slot 10 for us1. A slot cast to the wrong
    // type fails with ClassCastException.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (IncludeToolbarBinding) bindings[1]
        , (LinearLayout) bindings[2]
        , (Button) bindings[10]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.top);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 is replaced, and 0x2 alone keeps
      // hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    top.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (top.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the toolbar's binding observes the same owner as this one.
    top.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTop((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTop(IncludeToolbarBinding Top, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true. Any other id returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(top);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
