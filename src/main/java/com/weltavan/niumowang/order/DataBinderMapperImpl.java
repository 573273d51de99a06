/*
 * Maps between layout ids, layout tags and binding classes for this module's data-binding layouts,
 * where order_activity_transparent is the only registered layout. getDataBinder turns the app-wide
 * layout id into a local constant through LAYOUT_ID_MAP. It then checks the root view's tag and
 * builds the matching binding. getLayoutId works the other way, from tag to layout id.
 * collectDependencies lists the mappers of other modules that the data-binding runtime also
 * consults.
 */
package com.weltavan.niumowang.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.order.databinding.OrderActivityTransparentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ORDER_ACTIVITY_TRANSPARENT = 1;

  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(1);

  static {
    LAYOUT_ID_MAP.put(R.layout.order_activity_transparent, LAYOUT_ORDER_ACTIVITY_TRANSPARENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.app.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys it does not hold, so the > 0 test passes only for
    // layouts registered here; any other layout returns null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ORDER_ACTIVITY_TRANSPARENT: {
          // The tag must be the exact "layout/…_0" string; a mismatch throws instead of returning
          // null.
          if ("layout/order_activity_transparent_0".equals(tag)) {
            return new OrderActivityTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_transparent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No registered layout has a case in the multi-root switch below, so after the tag check every
    // path returns null.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // BR id 0 is the only entry, and any other id returns null.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/order_activity_transparent_0", R.layout.order_activity_transparent);
    }
  }
}
