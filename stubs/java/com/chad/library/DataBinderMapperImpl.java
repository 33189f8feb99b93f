// Stands in for the generated data-binding mapper of the com.chad.library module (BaseRecyclerViewAdapterHelper).
package com.chad.library;

import androidx.databinding.DataBinderMapper;

/**
 * That module binds no layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
