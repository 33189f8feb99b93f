/*
 * Binds the fast guide layout from a three-slot array: root, toolbar include and list. Unlike the
 * other screens, the toolbar binding is kept in a private field and is not observed, so the local
 * field count is 0 and no field change is ever reported. A single dirty bit, 0x1, stands for
 * invalidate-all; executeBindings clears it and runs the toolbar binding.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.eltemex.aCamdots.R;

public class ActivityFastGuideBindingImpl extends ActivityFastGuideBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Three slots: root 0, toolbar include 1 and list 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
    // Only the list has an id-to-slot entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recycleview, 2);
  }

  // views
  @Nullable
  private final IncludeToolbarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;

  public ActivityFastGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityFastGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observed local fields, so onFieldChange is never given a field id here.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The toolbar binding is private and not passed to the base class, so callers cannot reach its
    // views through this binding.
    this.mboundView0 = (IncludeToolbarBinding) bindings[1];
    setContainedBinding(this.mboundView0);
    // The root layout is stored in a second private field, separate from the toolbar binding.
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag in use here and means everything must rebind.
      mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the private toolbar binding also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change is ignored.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the single bit, then binds only the toolbar.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
