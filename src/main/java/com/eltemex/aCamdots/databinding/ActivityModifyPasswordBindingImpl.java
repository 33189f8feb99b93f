/*
 * Concrete binding for activity_modify_password that finds the form views and an included toolbar
 * in one pass and hands them to the abstract parent. Static tables tell mapBindings where each
 * view goes: slot 0 is the root, slot 1 the included toolbar's binding, and slots 2 to 8 the views
 * with ids. The toolbar binding is kept in mboundView01, and invalidation, the pending check, the
 * lifecycle owner and execution are all repeated on it. This binding's own state is just a dirty
 * flag, since the layout has no variables.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots are needed: the root, the include and seven id views. The count must equal
        // the size given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include tagged include_toolbar sits under slot 0, the root; its binding, built from
        // the include_toolbar layout, goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Maps each view id to its slot, so mapBindings knows where to store a view when it meets
        // that id in the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_update_pwd_old, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_update_password_old, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_update_pwd1, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_update_password1, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_update_pwd2, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_update_password2, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_update_pwd, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.eltemex.aCamdots.databinding.IncludeToolbarBinding mboundView01;

    public ActivityModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so no field is observed, which is why onFieldChange always
        // returns false. Arguments follow the parent's parameter order, not slot order: for
        // example bindings[8] is btn_update_pwd and bindings[2] is et_update_pwd_old.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the binding object for the include, not a plain view.
        this.mboundView01 = (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1];
        // Registers this binding as the toolbar binding's container, so a rebind the toolbar
        // requests is routed through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Must run after mboundView01 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar too, so both rebind together on the next pass.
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
        // Pending work is reported when only the toolbar is dirty, even if this binding's own flag
        // is clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, yet any id is reported as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both use one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the toolbar runs, so an invalidation that
            // arrives during that call sets it again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
