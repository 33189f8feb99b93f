/*
 * Concrete binding for activity_sunplus_preview. A single walk of the inflated tree fills
 * twenty-one slots: slot 0 is the root ConstraintLayout, slot 1 the include_toolbar binding, and
 * slots 2 to 20 the views listed in sViewsWithIds, which the constructor hands to the base class.
 * The included toolbar binding is a watched child. Its changes set dirty bit 0x1 through
 * onChangeIlHead, invalidateAll sets bit 0x2, and executeBindings clears both and runs the
 * toolbar's bindings. Lifecycle owners, invalidation and the pending check are forwarded to the
 * toolbar too.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySunplusPreviewBindingImpl extends ActivitySunplusPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count and must equal the count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the put order here, not the base constructor's argument order.
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.video_frame, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_camera_voice, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_land_console, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_switch_camera, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_change_mode, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_land_record_photo, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_camera_voice, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_land_fullscreen, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_camera_console, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_switch_camera, 11);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_record_photo, 12);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_change_mode, 13);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_change_mode, 14);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_file, 15);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_video, 16);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cl_photo, 17);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.preview_player_view, 18);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_no_card_notice, 19);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_record_time, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySunplusPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree walk runs inside the this(...) argument because nothing may come before the
        // super call that consumes its results.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySunplusPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reorder: clPhoto is the first argument but comes from slot 17, and
        // videoFrame is the last argument but comes from slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.pelnotix.libmediacomponent.components.media.PreviewPlayerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view after the lookup.
        this.mboundView0.setTag(null);
        // ilHead was assigned by the base constructor just above, so it is ready to be made a
        // child.
        setContainedBinding(this.ilHead);
        setRootTag(root);
        // Runs last, after ilHead is set, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is left for ilHead changes, so a full invalidation uses 0x2.
                mDirtyFlags = 0x2L;
        }
        ilHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside this lock, so both locks are never held at once.
        if (ilHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps nothing and reports true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this one.
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one; other ids fall through to false.
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding ilHead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x2 after invalidateAll become 0x3 here, and
                    // executeBindings returns them to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change flagged during that run remains for
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ilHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
