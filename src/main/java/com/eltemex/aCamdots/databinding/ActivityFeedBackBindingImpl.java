/*
 * Binds the feedback layout to a typed object. mapBindings walks the inflated tree into a 13-slot
 * array, the private constructor hands those views to the base class, and the included toolbar,
 * ilHead, is kept as a child binding. One long, mDirtyFlags, is always read or written under
 * synchronized(this). invalidateAll and onChangeIlHead set bits in it, and executeBindings clears
 * them before it runs the child's bindings.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root, 1 is the included toolbar, and 2 to 12 are the
        // views listed below. The count must match the 13 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Each id maps to its slot in the bindings array. For example, R.id.et_email goes to slot
        // 11, which the private constructor casts to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type_spinner, 2);
        sViewsWithIds.put(R.id.share_text, 3);
        sViewsWithIds.put(R.id.photo_grid, 4);
        sViewsWithIds.put(R.id.submit_log, 5);
        sViewsWithIds.put(R.id.log_notice, 6);
        sViewsWithIds.put(R.id.tv_contact_server, 7);
        sViewsWithIds.put(R.id.sb_need_contact, 8);
        sViewsWithIds.put(R.id.ll_contact_method, 9);
        sViewsWithIds.put(R.id.et_mobile, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.submit, 12);
    }

        // State
        private long mDirtyFlags = -1L;

    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slots are
        // read out of sequence. The 1 is the number of locally observed fields, which is the
        // toolbar at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0], (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10], (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9], (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4], (com.eltemex.aCamdots.view.UISwitchButton) bindings[8]
            , (android.widget.EditText) bindings[3], (android.widget.Button) bindings[12]
            , (com.eltemex.aCamdots.view.UISwitchButton) bindings[5], (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[2]
            );
        // Clears the tag the layout placed on the root view before this binding's own root tag is
        // set.
        this.activityFeedBack.setTag(null);
        setContainedBinding(this.ilHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x4 rather than OR-ing, so a pending 0x1 is dropped, and
                // 0x4 alone keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        if (ilHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value must be a String or the cast throws
        // ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setHint1((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint1(@Nullable java.lang.String Hint1) {
        this.mHint1 = Hint1;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding IlHead, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Other ids return false, so the library
        // requests no rebind for them.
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
            // Flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ilHead);
    }
}
