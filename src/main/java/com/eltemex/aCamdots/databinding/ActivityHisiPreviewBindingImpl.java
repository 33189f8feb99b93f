/*
 * Maps a ConstraintLayout preview screen into a 20-slot array and hands 18 views plus the included
 * toolbar binding to the parent constructor. Slot 0 is the root and slot 1 the include, and the id
 * map places the remaining views in slots 2 to 19. After construction, mDirtyFlags and the
 * included binding ilHead carry all state. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to ilHead, since no variables are bound.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHisiPreviewBindingImpl extends ActivityHisiPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots: the root, the include and the 18 views listed in the id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 1, a child of root slot 0, becomes a binding for include_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Each put sends an id to a slot; for example, cl_photo goes to slot 19, which the
        // constructor passes first as clPhoto.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers run 2 to 19 without gaps, so each must be unique and below the count of
        // 20.
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.video_frame, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_record, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_fullscreen, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_camera_voice, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_land_console, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_switch_camera, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_change_mode, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_land_record_photo, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_camera_voice, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_fullscreen, 11);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_camera_console, 12);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_switch_camera, 13);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_record_photo, 14);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_change_mode, 15);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_change_mode, 16);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_file, 17);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_video, 18);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_photo, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHisiPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must match the IncludedLayouts size and cover the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityHisiPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, which is not the slot order: clPhoto is
        // slot 19, then clVideo 18, ilHead 1, ivCameraVoice 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Makes ilHead report rebind requests to this binding.
        setContainedBinding(this.ilHead);
        // Puts this binding in the root view's tag so bind on that view returns it.
        setRootTag(root);
        // Replaces the starting all-ones flags with a full-rebind request and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full rebind; bit 0 is reserved for ilHead changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so it refreshes in the same pass.
        ilHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are checked under the lock, since onChangeIlHead may set bits while this
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit only in the include.
        if (ilHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id; nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner.
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is ilHead; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding ilHead, int fieldId) {
        // Field id 0 sets bit 0 and reports a change; other ids are ignored.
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
            // Clearing before executing the include means changes during the pass set new bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the included toolbar binding.
        executeBindingsOn(ilHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
