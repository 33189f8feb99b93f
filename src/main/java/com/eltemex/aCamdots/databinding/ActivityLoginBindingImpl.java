/*
 * Maps a LinearLayout login screen into an eight-slot array. The six id-mapped views go to the
 * parent constructor, while the included toolbar binding is kept privately in mboundView01. No
 * local fields are observed, so onFieldChange returns false for every call. The only state is
 * mDirtyFlags, with bit 0 as the full-rebind request. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all also act on mboundView01.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the include, and 2 to 7 the id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // et_account goes to slot 2 and becomes the first EditText argument, etAccount.
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_account, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.v_account, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_pwd, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.v_pwd, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_agree, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_tg, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The include has no public field on the parent, so this private reference is the only handle
     * to it.
     */
    @NonNull
    private final com.eltemex.aCamdots.databinding.IncludeToolbarBinding mboundView01;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means the include is not observed as a local field; only its own
        // rebinds refresh it.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag used by mapBindings to find the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1];
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root so a lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no observed fields, bit 0 serves as the full-rebind flag, unlike the 0x2
                // used where field 0 exists.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the include so it refreshes in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending in the include even when this object's flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is reported as set and ignored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include runs, so later invalidations are
            // not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
