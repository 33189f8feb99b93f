/*
 * Binds the settings screen layout to typed view references. A static table gives the included
 * toolbar and each id'd view a slot in a 76-entry array, mapBindings fills that array from the
 * inflated hierarchy, and the private constructor passes the slots to the superclass fields. The
 * binding evaluates no expressions of its own, so its dirty flag only records that a pass is due.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * nested toolbar binding, so the toolbar refreshes whenever this binding does.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltemex.aCamdots.R;

public class ActivitySunplusSettingBindingImpl extends ActivitySunplusSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 76 to match the count passed to mapBindings: slot 0 is the root, slot 1 the
        // toolbar include, and slots 2 through 75 the id'd views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(76);
        // The include sits inside the view in slot 0; the tag, slot and layout id arrays are
        // parallel, so entry 0 of each describes the same include and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.eltemex.aCamdots.R.layout.include_toolbar});
        // Maps each view id to its slot in the bindings array, and mapBindings places matching
        // views from the inflated tree there. For example, R.id.rl_camera_ssid maps to 2, so the
        // constructor reads bindings[2] as that RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_camera_ssid, 2);
        sViewsWithIds.put(R.id.xc_camera, 3);
        sViewsWithIds.put(R.id.rl_camera_params, 4);
        sViewsWithIds.put(R.id.iv_camera_params, 5);
        sViewsWithIds.put(R.id.ll_camera_params, 6);
        sViewsWithIds.put(R.id.ll_record_mode, 7);
        sViewsWithIds.put(R.id.rl_motion_detection, 8);
        sViewsWithIds.put(R.id.sb_motion_detection, 9);
        sViewsWithIds.put(R.id.rl_cyclic_record, 10);
        sViewsWithIds.put(R.id.iv_cyclic_record, 11);
        sViewsWithIds.put(R.id.tv_cyclic_record, 12);
        sViewsWithIds.put(R.id.rl_gsensor_level, 13);
        sViewsWithIds.put(R.id.textView1, 14);
        sViewsWithIds.put(R.id.imageView1, 15);
        sViewsWithIds.put(R.id.tv_cam_sensor_level, 16);
        sViewsWithIds.put(R.id.rl_camera_quality, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.imageView3, 19);
        sViewsWithIds.put(R.id.tv_camera_quality, 20);
        sViewsWithIds.put(R.id.rl_setting_datestamp, 21);
        sViewsWithIds.put(R.id.iv_setting_datestamp, 22);
        sViewsWithIds.put(R.id.tv_setting_datestamp, 23);
        sViewsWithIds.put(R.id.rl_sound_recording, 24);
        sViewsWithIds.put(R.id.sb_sound_recording, 25);
        sViewsWithIds.put(R.id.rl_parking_monitor, 26);
        sViewsWithIds.put(R.id.sb_parking_monitor, 27);
        sViewsWithIds.put(R.id.rl_parking_monitor_list, 28);
        sViewsWithIds.put(R.id.iv_parking_monitor_list, 29);
        sViewsWithIds.put(R.id.tv_parking_monitor_list, 30);
        sViewsWithIds.put(R.id.rl_led, 31);
        sViewsWithIds.put(R.id.sb_led, 32);
        sViewsWithIds.put(R.id.rl_timelapse_record, 33);
        sViewsWithIds.put(R.id.iv_timelapse_record, 34);
        sViewsWithIds.put(R.id.tv_timelapse_record, 35);
        sViewsWithIds.put(R.id.rl_voice_broadcast, 36);
        sViewsWithIds.put(R.id.sb_voice_broadcast, 37);
        sViewsWithIds.put(R.id.ll_photo_mode, 38);
        sViewsWithIds.put(R.id.rl_photo_resolution, 39);
        sViewsWithIds.put(R.id.iv_photo_resolution, 40);
        sViewsWithIds.put(R.id.tv_photo_resolution, 41);
        sViewsWithIds.put(R.id.rl_time_taking_pictures, 42);
        sViewsWithIds.put(R.id.iv_time_taking_pictures, 43);
        sViewsWithIds.put(R.id.tv_time_taking_pictures, 44);
        sViewsWithIds.put(R.id.rl_continuous_shooting, 45);
        sViewsWithIds.put(R.id.iv_continuous_shooting, 46);
        sViewsWithIds.put(R.id.tv_continuous_shooting, 47);
        sViewsWithIds.put(R.id.rl_ev, 48);
        sViewsWithIds.put(R.id.textView2, 49);
        sViewsWithIds.put(R.id.imageView2, 50);
        sViewsWithIds.put(R.id.tv_ev, 51);
        sViewsWithIds.put(R.id.rl_wb, 52);
        sViewsWithIds.put(R.id.textView4, 53);
        sViewsWithIds.put(R.id.imageView4, 54);
        sViewsWithIds.put(R.id.tv_wb, 55);
        sViewsWithIds.put(R.id.rl_iso, 56);
        sViewsWithIds.put(R.id.textView5, 57);
        sViewsWithIds.put(R.id.imageView5, 58);
        sViewsWithIds.put(R.id.tv_iso, 59);
        sViewsWithIds.put(R.id.rl_sharpness, 60);
        sViewsWithIds.put(R.id.textView6, 61);
        sViewsWithIds.put(R.id.imageView6, 62);
        sViewsWithIds.put(R.id.tv_sharpness, 63);
        sViewsWithIds.put(R.id.rl_wdr, 64);
        sViewsWithIds.put(R.id.sb_wdr, 65);
        sViewsWithIds.put(R.id.rl_light_source_frequency, 66);
        sViewsWithIds.put(R.id.iv_light_source_frequency, 67);
        sViewsWithIds.put(R.id.tv_light_source_frequency, 68);
        sViewsWithIds.put(R.id.rl_camera_wifi_settings, 69);
        sViewsWithIds.put(R.id.rl_format, 70);
        sViewsWithIds.put(R.id.rl_rest, 71);
        sViewsWithIds.put(R.id.rl_recovery, 72);
        sViewsWithIds.put(R.id.rl_camera_version, 73);
        sViewsWithIds.put(R.id.tv_camera_version_title, 74);
        // Slot 75 is the highest; adding a view means using slot 76 and raising both the
        // IncludedLayouts size and the count given to mapBindings.
        sViewsWithIds.put(R.id.tv_camera_version, 75);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included toolbar, taken from slot 1; the refresh, pending-check and lifecycle
     * calls below all forward to it.
     */
    @NonNull
    private final com.eltemex.aCamdots.databinding.IncludeToolbarBinding mboundView01;

    /**
     * Public entry point: mapBindings walks root and returns the 76-slot array, which the private
     * constructor then unpacks.
     */
    public ActivitySunplusSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the order of the superclass constructor's parameters, not in slot
     * order, so a reordering on either side would pair the wrong views wherever two neighbours
     * share a type. The 0 is the local field count, so this binding observes nothing.
     */
    private ActivitySunplusSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[64]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[32]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[25]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[37]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[65]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared once the slot array has been built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.eltemex.aCamdots.databinding.IncludeToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView01);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences mboundView01, which is only set just above;
        // it schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because bit 0 is the only flag. Before the
                // constructor's call, the field holds all ones from its initializer, which runs
                // after super() returns, so this call narrows it to 0x1.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // Invalidates the toolbar as well, then asks for a pass that will run executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the toolbar binding has pending
     * work. The flags are read under the same lock that writes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on so the toolbar binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With a local field count of 0 no field is observed, so no change notice can mark this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so an invalidation that arrives
            // during the pass sets them again and is not lost. The only work in the pass is
            // executing the toolbar's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
