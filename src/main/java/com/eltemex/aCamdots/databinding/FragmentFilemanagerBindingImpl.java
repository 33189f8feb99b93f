/*
 * Connects the views of one fragment layout to the parent binding's fields and tracks a single
 * dirty flag; no variable or expression is applied to the views. The public constructor has
 * mapBindings collect the root and the views found by id into a four-slot array. The private
 * constructor casts those slots into the parent's fields and then calls invalidateAll, which
 * schedules the first executeBindings; that pass only clears the flag.
 */
package com.eltemex.aCamdots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;

public class FragmentFilemanagerBindingImpl extends FragmentFilemanagerBinding {

  /**
   * Four slots: 0 is the root, 1 the grid, 2 the download bar and 3 the empty notice. There are no
   * includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids of views located by id rather than by binding tag, each mapped to the slot mapBindings
    // fills for it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.tv_download, 2);
    sViewsWithIds.put(R.id.tv_empty, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // State
  private long mDirtyFlags = -1L;

  public FragmentFilemanagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and returns an array of 4 slots, which the private constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentFilemanagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The parent has no field for the root, so it is held here.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on the root that mapBindings matched on.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // The flag field starts at -1, with all bits set, once super returns; this call replaces it
    // with 0x1 and requests the first pass, and it runs only after every field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks a pass as pending; after construction this class sets no bit
      // other than 0x1.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings zeroes the flag, for example right
      // after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is no change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the flag is all there is to do.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variableId and stores nothing.
    return true;
  }
}
