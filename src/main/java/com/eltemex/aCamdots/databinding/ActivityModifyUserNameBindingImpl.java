/*
 * Concrete binding for activity_modify_user_name that locates the root, the included toolbar and
 * two id views in one mapBindings pass and passes them to the abstract parent. It declares one
 * local field, ilHead, so a whole-object change that ilHead reports with field id 0 reaches
 * onFieldChange and sets bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2. executeBindings
 * clears all bits and then runs ilHead's pending bindings. Invalidation, the pending check and the
 * lifecycle owner are forwarded to ilHead as well.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityModifyUserNameBindingImpl extends ActivityModifyUserNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included toolbar, 2 etUserNickName and 3 clearText.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Only these two views carry ids that need binding; their slot numbers are the indexes the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_user_nick_name, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.clear_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyUserNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityModifyUserNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for ilHead, which is the id the switch in
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ilHead was already assigned by the parent constructor, so it is non-null by this point.
        setContainedBinding(this.ilHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, which records a change in
                // ilHead. Either bit makes hasPendingBindings true.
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
        // The binding also counts as pending when only the toolbar needs a rebind.
        if (ilHead.hasPendingBindings()) {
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
        // Forwards the owner so the included toolbar binding shares this binding's lifecycle.
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding ilHead, int fieldId) {
        // fieldId 0 means the whole ilHead object changed, not one of its properties; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit in so that a pending 0x2 is kept; for example, flags 0x2 become
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are dropped without being read, since no expression in this layout depends
            // on them.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(ilHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
