// Stands in for the generated data-binding mapper of androidx.databinding:databinding-adapters (baseAdapters).
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * The adapters module has no layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
