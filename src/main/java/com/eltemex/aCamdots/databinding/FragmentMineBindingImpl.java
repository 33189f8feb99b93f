/*
 * Concrete binding for the mine screen. It finds eleven views by id, passes them to the parent's
 * fields in the parent's constructor order, and holds the root LinearLayout itself. show3 can be
 * set directly or through setVariable, but executeBindings applies nothing to the views and only
 * clears the dirty flags. Every read and write of the flags takes the instance lock.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are the views found by id; slot 0 is the root, and no view is reached
        // through an include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_head, 1);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_profile, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_user_nickname, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_email, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_user_photo, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_feedback, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_warranty, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_user_agreement, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_about, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ii1, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_login_out, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example,
        // btnLoginOut comes first in that order but is taken from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags field, though declared last, is initialized to all ones once super returns, so
        // this call overwrites it; it comes after every field is set because the pass it requests
        // may run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with 0x2; any non-zero value counts as pending for
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is routed to setShow3. The Integer cast and unboxing throw on a value
        // of another type or on null, and any other id returns false.
        if (4 == variableId) {
            setShow3((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow3(int Show3) {
        // Stores the value without touching the dirty flags, so this call schedules no pass.
        this.mShow3 = Show3;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // show3 is not applied to any view here; the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
