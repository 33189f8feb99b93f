/*
 * Binds the edit layout: a 26-slot array, filled by mapBindings from two static tables, supplies
 * the root, the toolbar include and twenty-four id-tagged views. The constructor passes these
 * views to the base class in field order and registers the toolbar binding as a child. A
 * dirty-flag word records pending work, with bit 0 for a toolbar change and bit 1 for
 * invalidate-all. executeBindings clears the flags and runs only the toolbar binding, since no
 * variables are declared here.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.eltemex.aCamdots.R;

public class ActivityEditViewBindingImpl extends ActivityEditViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The size 26 covers the root in slot 0, the include in slot 1 and the id-tagged views in
    // slots 2 to 25.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
    // Maps each view id to its slot; music_none takes slot 15 and music_1 to music_10 take slots
    // 16 to 25 in order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.video_view, 2);
    sViewsWithIds.put(R.id.video_frame, 3);
    sViewsWithIds.put(R.id.video_time, 4);
    sViewsWithIds.put(R.id.video_play, 5);
    sViewsWithIds.put(R.id.seek_slide, 6);
    sViewsWithIds.put(R.id.start_time, 7);
    sViewsWithIds.put(R.id.total_time, 8);
    sViewsWithIds.put(R.id.end_time, 9);
    sViewsWithIds.put(R.id.seek_layout, 10);
    sViewsWithIds.put(R.id.voice, 11);
    sViewsWithIds.put(R.id.cut_select, 12);
    sViewsWithIds.put(R.id.tv_notice, 13);
    sViewsWithIds.put(R.id.music, 14);
    sViewsWithIds.put(R.id.music_none, 15);
    sViewsWithIds.put(R.id.music_1, 16);
    sViewsWithIds.put(R.id.music_2, 17);
    sViewsWithIds.put(R.id.music_3, 18);
    sViewsWithIds.put(R.id.music_4, 19);
    sViewsWithIds.put(R.id.music_5, 20);
    sViewsWithIds.put(R.id.music_6, 21);
    sViewsWithIds.put(R.id.music_7, 22);
    sViewsWithIds.put(R.id.music_8, 23);
    sViewsWithIds.put(R.id.music_9, 24);
    sViewsWithIds.put(R.id.music_10, 25);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityEditViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 26 here must match the size of sIncludes, or the slots read in the private constructor
    // would be out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityEditViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 means one observed local field, the toolbar binding at id 0. Casts follow the base
    // parameters, not slot order: music1 is slot 16, music10 is slot 25 and music2 is slot 17,
    // passed in that sequence.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
        , (android.widget.RadioGroup) bindings[14]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioButton) bindings[25]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioButton) bindings[20]
        , (android.widget.RadioButton) bindings[21]
        , (android.widget.RadioButton) bindings[22]
        , (android.widget.RadioButton) bindings[23]
        , (android.widget.RadioButton) bindings[24]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (com.eltemex.aCamdots.view.MaterialRangeSlider) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.ijk.media.widget.media.IjkVideoView) bindings[2]
        , (android.widget.TextView) bindings[11]
        );
    // Attaches the toolbar binding as a child of this one.
    setContainedBinding(this.ilHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's mapping tag is cleared after the views have been found.
    this.mboundView0.setTag(null);
    // Links the root view back to this binding, so a later lookup of the root returns it.
    setRootTag(root);

    // Leaves the flags at 0x2 and asks for the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any earlier bits with 0x2 only; the toolbar binding then gets its own
      // invalidateAll.
      mDirtyFlags = 0x2L;
    }
    ilHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit here, or pending work in the toolbar binding, means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ilHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ilHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0 is handled; any other local id returns false, and nothing is marked dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIlHead(IncludeToolbarBinding ilHead, int fieldId) {
    // field id 0 means every property of the included binding changed
    if (fieldId == 0) {
      synchronized (this) {
        // Sets bit 0 without clearing bit 1; returning true asks the framework to rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no layout variables, so any id returns true without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are reset before the child runs, so changes made during the pass are kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(ilHead);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ilHead
      flag 1 (0x2L): null
  flag mapping end*/
}
