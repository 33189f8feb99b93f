/*
 * Connects a LinearLayout screen to the androidx data binding runtime. The constructor maps the
 * view tree into a six-slot array and passes three TextViews, the included toolbar binding and a
 * Button to the parent constructor. It then invalidates, so a first binding pass is scheduled.
 * There are no variables to bind, so the class only keeps the mDirtyFlags bit mask and forwards
 * invalidation, pending checks, the lifecycle owner and execution to the included binding top.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHelpCenterHelpBindingImpl extends ActivityHelpCenterHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the include, and 2 to 5 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1, a child of root slot 0, is filled with a binding for include_toolbar instead of
        // a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is sent to a fixed slot; help_center_q1 lands in slot 2 and becomes the first
        // TextView argument of the parent constructor.
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q1, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q2, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.help_center_q3, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.us1, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHelpCenterHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHelpCenterHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field 0 for top, which onFieldChange handles;
        // the casts take slots 2, 3, 4, then 1, then 5 to match the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links top to this binding so that its rebind requests are routed through this one.
        setContainedBinding(this.top);
        // Stores this binding in the root's tag so a later bind lookup on root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; bit 0 is kept for changes reported by top.
                mDirtyFlags = 0x2L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending without asking
            // top.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (top.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        top.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTop((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTop(com.eltemex.aCamdots.databinding.IncludeToolbarBinding top, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; other ids from top are ignored.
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
            // Flags are cleared under the lock before the include runs, so changes that arrive
            // during the pass set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(top);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
