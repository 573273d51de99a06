// Stand-in for the data-binding mapper the build generates for BaseRecyclerViewAdapterHelper (the
// served AAR does not hold it). That library has no binding layouts, so it maps nothing, like the
// adapters library's mapper.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
