/*
 * Switches one screen between its list and its empty state from a single int, show. setShow,
 * called directly or through setVariable, stores the value, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock, then sets the visibility of the RecyclerView, text1 and addD from show. The public
 * constructor collects the views found by id into a five-slot array, and the private one casts
 * them into the parent's fields.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSimpleApplicationBindingImpl extends FragmentSimpleApplicationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are the views found by id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_connect_device, 1);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.text1, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.addD, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.fragment_si_ap_recy1, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSimpleApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: addD, passed first, comes from slot 3, and the
        // RecyclerView comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags field is initialized to all ones once super returns; this call then replaces
        // it with 0x2. It runs after every field exists because the pass it schedules writes to
        // these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so show is applied
                // even if setShow was never called; with the default 0, the list shows.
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
        // Only id 2 reaches setShow. A null or non-Integer value throws on the cast or the
        // unboxing, and any other id returns false.
        if (2 == variableId) {
            setShow((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow(int Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x1 records a changed show; OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setShow calls before the pass collapse into a single pass with the latest value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setShow that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showListVisibility = 0;
        int showEmptyVisibility = 0;
        // show is 0 while devices are recorded (the list shows) and 1 when there are none
        // (the hint and the add button show).
        if ((dirtyFlags & 0x3L) != 0) {
            // Values other than 0 and 1 hide all three views; for example, show 2 gives GONE for
            // the list, text1 and addD.
            showListVisibility = mShow == 0 ? View.VISIBLE : View.GONE;
            showEmptyVisibility = mShow == 1 ? View.VISIBLE : View.GONE;
            // The visibilities are written only when bit 0x1 or 0x2 was set; with neither bit set,
            // the views keep their current state.
            this.fragmentSiApRecy1.setVisibility(showListVisibility);
            this.text1.setVisibility(showEmptyVisibility);
            this.addD.setVisibility(showEmptyVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
