/*
 * Concrete binding for a root LinearLayout that includes the toolbar layout. Its includes table
 * makes mapBindings build an IncludeToolbarBinding in slot 1. The child is registered as a
 * contained binding, so its change notifications mark this parent dirty. Invalidation, pending
 * checks, the lifecycle owner and execution are each forwarded to the child after the parent
 * handles its own state.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 2 is the number of slots: root plus one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Index 0 is the slot of the view that holds the include, the root. The include tag
        // "include_toolbar" goes to slot 1 and is inflated from R.layout.include_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // No plain views with ids are captured; only the include is needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers slot 0 for the root and slot 1 for the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for observing the child binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers ilHead so its property changes come back through onFieldChange with local
        // field id 0.
        setContainedBinding(this.ilHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2L for full invalidation, keeping it apart from 0x1L, which
                // onChangeIlHead sets when the child changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound alongside the parent's.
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
        // The parent counts as pending while the child still has pending work, even when the
        // parent's own flags are 0.
        if (ilHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware observation inside the included
        // layout follows this screen.
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field, the included toolbar binding; any
                // other id reports no change.
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding ilHead, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the parent dirty and returns true, so the framework schedules a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property of the child does not dirty the parent, because the
        // parent binds none of them.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the parent flags first, then runs the child's pending bindings, so the included
        // toolbar is refreshed in the same pass.
        executeBindingsOn(ilHead);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
