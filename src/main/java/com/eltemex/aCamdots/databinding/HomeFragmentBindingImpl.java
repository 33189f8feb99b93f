/*
 * Concrete binding for the home layout. Fourteen views are found by id into a fifteen-slot array,
 * cast, and passed to the parent, while the root ScrollView is kept separately. Nothing is bound
 * to the views: the dirty flag only lets invalidateAll and hasPendingBindings mark and report a
 * pending pass, which executeBindings empties. No variable is stored, because setVariable ignores
 * its arguments.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers: the banner is 1, quick_operate 2, the four images 3 to 6, more_help_center
        // 7, the six questions 8 to 13 and more_help_center2 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.gallery, 1);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.quick_operate, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.d1pro, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.d4, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.d5, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.dl12pro, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.more_help_center, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q1, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q2, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q3, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q4, 11);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q5, 12);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q6, 13);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.more_help_center2, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the ScrollView root plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the id table gave it; for example, moreHelpCenter,
        // the 12th argument, comes from slot 7, and quickOperate, the last, comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is cast to ScrollView, so a different root type in the layout would make
        // construction throw ClassCastException here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags field, set to all ones once super returned, is replaced here; the call comes
        // last so the pass it requests sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1; with no variable, there is no other bit to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clearing remains, and hasPendingBindings turns false after this.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
