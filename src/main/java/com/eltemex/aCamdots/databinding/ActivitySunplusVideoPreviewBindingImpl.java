/*
 * Concrete binding for the sunplus preview layout. A static table gives each id-bearing view a
 * slot in the array that mapBindings fills from the inflated tree, and the private constructor
 * casts those slots into the parent's typed fields. The layout has no variables or observed
 * fields, so a rebind only clears the dirty flag and writes nothing to any view. All reads and
 * writes of mDirtyFlags are guarded by synchronized(this).
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;

public class ActivitySunplusVideoPreviewBindingImpl extends ActivitySunplusVideoPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no child bindings.
        sIncludes = null;
        // Slot 0 is reserved for the root view, and ids map to slots 1 through 34. The array
        // passed to mapBindings therefore needs 35 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_video_view, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.loadPercent, 4);
        sViewsWithIds.put(R.id.vertical_frame, 5);
        sViewsWithIds.put(R.id.vertical_play, 6);
        sViewsWithIds.put(R.id.vertical_seekbar, 7);
        sViewsWithIds.put(R.id.vertical_time, 8);
        sViewsWithIds.put(R.id.iv_fullscreen, 9);
        sViewsWithIds.put(R.id.vertical_list, 10);
        sViewsWithIds.put(R.id.vertical_mapView, 11);
        sViewsWithIds.put(R.id.map, 12);
        sViewsWithIds.put(R.id.ll_operator, 13);
        sViewsWithIds.put(R.id.ll_vertical_screenshot, 14);
        sViewsWithIds.put(R.id.ll_vertical_gps, 15);
        sViewsWithIds.put(R.id.ll_vertical_download, 16);
        sViewsWithIds.put(R.id.head_frame, 17);
        sViewsWithIds.put(R.id.toolbar_back, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.ll_title_land, 20);
        sViewsWithIds.put(R.id.video_cut_land, 21);
        sViewsWithIds.put(R.id.horizontal_frame, 22);
        sViewsWithIds.put(R.id.horizontal_bottom, 23);
        sViewsWithIds.put(R.id.horizontal_menu, 24);
        sViewsWithIds.put(R.id.horizontal_previous, 25);
        sViewsWithIds.put(R.id.horizontal_play, 26);
        sViewsWithIds.put(R.id.horizontal_next, 27);
        sViewsWithIds.put(R.id.horizontal_seekbar, 28);
        sViewsWithIds.put(R.id.horizontal_time, 29);
        sViewsWithIds.put(R.id.iv_fullscreen_land, 30);
        sViewsWithIds.put(R.id.horizontal_list, 31);
        sViewsWithIds.put(R.id.horizontal_cut_line, 32);
        sViewsWithIds.put(R.id.horizontal_cut, 33);
        sViewsWithIds.put(R.id.horizontal_share, 34);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySunplusVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the root slot plus the 34 id slots listed above; it must grow if an id with a
        // higher slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySunplusVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument after root, 0, is the local field count, because nothing is observed.
        // Each cast reads the slot its id was put with: headFrame comes first and reads slot 17
        // because R.id.head_frame maps to 17.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ListView) bindings[31]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[28]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.view.SurfaceView) bindings[2]
            );
        // Slot 0 always holds the root view, which is a RelativeLayout in this layout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this same instance instead of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; the views are already resolved
        // at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use, because there are no variables that need bits
                // of their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since the binding has no setters
        // to route a variable to.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are registered that could notify a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced with 0x1L by the constructor's invalidateAll and
     * becomes 0 after executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
