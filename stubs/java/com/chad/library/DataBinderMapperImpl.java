// Stands in for the generated data-binding mapper of the com.chad.library module (BaseRecyclerViewAdapterHelper).
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * That module binds no layouts; its BR ids are those of com.chad.library.BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Property names indexed by their BR id. */
    private static final String[] BR_NAMES = {"_all", "hint1", "show", "show2", "show3"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }
}
