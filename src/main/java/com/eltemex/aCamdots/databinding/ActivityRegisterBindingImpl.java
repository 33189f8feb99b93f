/*
 * Concrete binding for activity_register. One mapBindings pass over the root fills a 25-slot
 * array, with the root LinearLayout in slot 0, the included toolbar binding in slot 1, and the 23
 * id views in slots 2 to 24 as listed in sViewsWithIds. The constructor reorders those slots into
 * the parent's parameter list, links ilHead as a contained child and marks everything dirty. Dirty
 * state is one long: bit 0x2 means invalidate all and bit 0x1 records a whole-object change
 * reported by ilHead through onFieldChange. executeBindings clears both bits and then runs
 * ilHead's own pending bindings.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots are the root, the include and 23 id views; the number must equal the size given
        // to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include tagged include_toolbar sits under slot 0, the root, and its binding is built
        // from the include_toolbar layout into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Each id maps to a fixed slot, and the constructor reads views by these numbers, so
        // renumbering an entry means changing the matching bindings index in the constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_page_title, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_verification_code, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_email, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_get_code, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_input_code, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_send_code_tip, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ve_code, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_resend_code, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_confirm_code, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_user_info, 11);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_user_name, 12);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_user_pwd1, 13);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_password1, 14);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_user_pwd2, 15);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_password2, 16);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_register, 17);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.tv_useragreement, 18);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_update_pwd, 19);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_update_pwd1, 20);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_update_password1, 21);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.et_update_pwd2, 22);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.cb_show_update_password2, 23);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.btn_update_pwd, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array once; the private constructor only casts and distributes its
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for ilHead. Arguments follow the parent's
        // parameter order, not slot order: btnConfirmCode comes first and is read from slot 10,
        // the slot of btn_confirm_code in the id table.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[24]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (com.eltemex.aCamdots.view.VerificationCodeView) bindings[8]
            );
        // Slot 0 is the root LinearLayout; it is kept privately and its layout tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of ilHead, so the toolbar's rebind requests are routed
        // through this binding.
        setContainedBinding(this.ilHead);
        setRootTag(root);
        // Runs last because invalidateAll calls into ilHead, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 bit used for changes in
                // ilHead.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar together with this binding, so one rebind refreshes both.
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
        // The binding counts as pending when only the toolbar is dirty.
        if (ilHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, yet any id is reported as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the toolbar binding shares this lifecycle.
        ilHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, ilHead, is handled. Any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIlHead((com.eltemex.aCamdots.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIlHead(com.eltemex.aCamdots.databinding.IncludeToolbarBinding ilHead, int fieldId) {
        // fieldId 0 stands for a change to the whole ilHead object; changes to single properties
        // are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any bit already set; for example, a pending 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared under the lock without being read, since no expression here
            // uses them. An invalidation that arrives while ilHead runs sets them again.
            mDirtyFlags = 0;
        }
        // Runs ilHead's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(ilHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
