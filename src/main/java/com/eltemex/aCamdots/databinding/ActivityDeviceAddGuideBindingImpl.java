/*
 * Holds the binding for a layout that has twenty id-tagged views and one included toolbar. Two
 * static tables map each view id and the include to a slot in an array of 22, which mapBindings
 * fills from the inflated tree. The constructor passes those slots to the base class fields in the
 * base class's parameter order. A dirty-flag word then tracks pending work: bit 0 marks a change
 * in the toolbar binding and bit 1 marks a full invalidation. executeBindings clears both bits and
 * hands the work on to the included binding, because this layout binds no variables of its own.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceAddGuideBindingImpl extends ActivityDeviceAddGuideBinding {

    /**
     * Records that slot 0, the root, holds one include; its binding is stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 must equal the count given to mapBindings: slot 0 is the root, slot 1 the toolbar
        // include, and slots 2 to 21 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Each view id maps to its fixed slot in the bindings array, from 2 up to 21; mapBindings
        // uses this to place every view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_first_step, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_first, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_guide_tip_first, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_two_step, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_two1, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_two1_D61, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_two1_D2P1, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_guide_two1, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_two2, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_two2_D62, 11);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_two2_D2P2, 12);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_guide_two2, 13);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.icon_setting, 14);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_device_guide_4, 15);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_three_step, 16);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_guide_photo_three, 17);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_guide_tip, 18);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_guide_tip_three, 19);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_guide_tip_pwd, 20);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_next_step, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceAddGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled array of 22 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAddGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar binding is the only one and
        // has local id 0. Slot numbers do not follow parameter order: for example the button in
        // slot 21 goes first and the slot-2 layout goes second, so the casts must match the base
        // constructor's parameters exactly.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Registers the toolbar binding as a child so that it is tied to this binding.
        setContainedBinding(this.ilHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view once the mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from the view returns this
        // same binding.
        setRootTag(root);
        // Marks everything dirty so that the first frame runs a full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bit 0 is replaced by bit 1 alone (0x2).
                // The child is invalidated on its own in the next step.
                mDirtyFlags = 0x2L;
        }
        ilHead.invalidateAll();
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that the writers use; any set bit, or pending
            // work in the toolbar binding, counts as pending.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar binding, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding ilHead, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs bit 0 in so that a pending invalidate-all bit survives; returning true
                    // asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits before doing the work, so a change that arrives during the pass sets
            // fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ilHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ilHead
        flag 1 (0x2L): null
    flag mapping end*/
}
