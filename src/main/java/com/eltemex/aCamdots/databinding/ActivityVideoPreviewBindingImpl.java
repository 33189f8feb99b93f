/*
 * Binds the activity_video_preview layout. The constructor walks the inflated view tree once and
 * collects the root and 42 id-tagged views into a 43-slot array, then casts each slot to its
 * widget type and passes them to the parent constructor. The only binding state is mDirtyFlags,
 * which is guarded by this object's monitor: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it. The one
 * variable, Show2, arrives through setVariable or setShow2 and is kept in mShow2.
 */
package com.eltemex.aCamdots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots run from 1 to
        // 42 with no gaps or repeats, and slot 0 is kept for the root, so the size passed below is
        // 43. Adding a view means adding an entry here, raising that size, and passing the new
        // slot in the parent constructor's argument order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.rl_video_view, 1);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.video_view, 2);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.pb_buffer, 3);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_view_frame, 4);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.head_frame, 5);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.toolbar_back, 6);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.title, 7);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_title_land, 8);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.video_cut_land, 9);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_frame, 10);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_video_console, 11);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_play_control, 12);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_previous, 13);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_play, 14);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_next, 15);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_seekbar, 16);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_time, 17);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_fullscreen, 18);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_menu, 19);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_operator, 20);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_vertical_screenshot, 21);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_vertical_gps, 22);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ib_vertical_gps, 23);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_vertical_download, 24);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.video_cut, 25);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.ll_share, 26);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_list, 27);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.vertical_mapView, 28);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.map, 29);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_frame, 30);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_bottom, 31);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_menu, 32);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_previous, 33);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_play, 34);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_next, 35);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_seekbar, 36);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_time, 37);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.iv_fullscreen_land, 38);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_list, 39);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_cut_line, 40);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_cut, 41);
        sViewsWithIds.put(com.eltemex.aCamdots.R.id.horizontal_share, 42);
    }
    // views

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sIncludes is null, no included layouts are resolved, and only the root and the
        // ids listed above land in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // returns false. The arguments follow the parent constructor's parameter order, not slot
        // order. Each cast must match the widget in the layout: for example, slot 2 holds
        // video_view and is passed last as an IjkVideoView, and any other type throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ListView) bindings[39]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[36]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ListView) bindings[27]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (com.ijk.media.widget.media.IjkVideoView) bindings[2]
            );
        // Clears the root's plain tag after mapping, so code that reads getTag() sees null;
        // setRootTag then attaches this binding to the root.
        this.activityVideoPreview.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs right after super(...) returns, and this call then
        // overwrites it with 0x2. A fresh instance therefore reports pending bindings until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flag, so any earlier bits are dropped; 0x2 only needs to
        // be nonzero for hasPendingBindings to report true.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a caller on another thread sees the latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is recognised, and any other id returns false so the caller knows it
        // was ignored. A non-Integer value throws ClassCastException, and null throws
        // NullPointerException when it is unboxed for setShow2.
        boolean variableSet = true;
        if (3 == variableId) {
            setShow2((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShow2(int Show2) {
        this.mShow2 = Show2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is all a rebind does; after it, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
