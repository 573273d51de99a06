/*
 * Maps this module's two data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag and builds the matching binding. getLayoutId does the reverse, going from tag to
 * resource id through InnerLayoutIdLookup. collectDependencies lists the mappers of three other
 * modules, and convertBrIdToString knows only id 0.
 */
package com.weltavan.niumowang.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.show.databinding.ShowActivitySeatBuyBindingImpl;
import com.weltavan.niumowang.show.databinding.ShowBuyVisualSeatLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes are above zero because SparseIntArray.get returns 0 for a missing key, and 0 marks
   * a layout this mapper does not own.
   */
  private static final int LAYOUT_BUYVISUALSEAT = 2;

  private static final int LAYOUT_SHOWACTIVITYSEATBUY = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_buy_visual_seat_layout, LAYOUT_BUYVISUALSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_activity_seat_buy, LAYOUT_SHOWACTIVITYSEATBUY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the lookup maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag on the layout root tells which layout variant was inflated; without it no binding
      // can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUYVISUALSEAT: {
          // Only the "_0" tag of each layout is accepted, and any other tag is rejected with its
          // value in the message.
          if("layout/show_buy_visual_seat_layout_0".equals(tag)) {
            return new ShowBuyVisualSeatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_buy_visual_seat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWACTIVITYSEATBUY: {
          if("layout/show_activity_seat_buy_0".equals(tag)) {
            return new ShowActivitySeatBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_activity_seat_buy is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same "not mine" value used for layout ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 maps to "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.app.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Check for failure of internal methods.
    if(views == null || views.length == 0) {
      return null;
    }
    // For its own layouts this only checks that the first view has a tag, and it still returns
    // null for them.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Sized for the two tags, each paired with the same layout id used in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/show_buy_visual_seat_layout_0", R.layout.show_buy_visual_seat_layout);
      sKeys.put("layout/show_activity_seat_buy_0", R.layout.show_activity_seat_buy);
    }
  }
}
