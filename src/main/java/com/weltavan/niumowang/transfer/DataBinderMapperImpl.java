/*
 * Maps layout ids and binding ids to data-binding objects for this module, and lists the app and
 * base-adapter mappers it depends on. tagRequiredIds and layoutIdMap are created empty and are
 * never filled in the shown code, so getLayoutId always returns 0 and both getDataBinder overloads
 * always return null. The only binding id known is 0, mapped to "_all".
 */
package com.weltavan.niumowang.transfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredIds;
  
  static  {
    tagRequiredIds = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list order is the base adapters mapper first, then the app module's mapper.
    ArrayList<DataBinderMapper> _result = new ArrayList<DataBinderMapper>(2);
    _result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    _result.add(new com.weltavan.niumowang.app.DataBinderMapperImpl());
    return _result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 have no entry, so SparseArray.get returns null for them.
    return BrIdLookup.brIdMap.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the array empty, get returns its default of 0, so the tag check never runs.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag with no map entry both map to layout id 0.
    if (tag == null) {
      return 0;
    }
    final Integer result = LayoutIdLookup.layoutIdMap.get(tag);
    return result == null ? 0 : result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] would be read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }
  
  /**
   * The lookup tables sit in nested holder classes, so each one is built on first access.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdMap;
    static {
      brIdMap = new SparseArray<String>(2);
      brIdMap.put(0, "_all");
    }
  }
  
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap;
    static {
      layoutIdMap = new HashMap<String, Integer>(0);
    }
  }
}
