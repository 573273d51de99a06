/*
 * Resolves data binding for eight layouts spread over the order, show, user and home modules.
 * getDataBinder turns a resource id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag and builds the matching binding class. getLayoutId goes back from a tag to the
 * resource id through InnerLayoutIdLookup. Anything not listed gives null or 0, so the lookup can
 * move on to the mappers that collectDependencies returns. The two tables, the local id constants
 * and the switch cases must all list the same layouts.
 */
package com.weltavan.niumowang.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavan.niumowang.home.databinding.HomeSiteLayoutSeizeWhereBindingImpl;
import com.weltavan.niumowang.order.databinding.OrderActivitySellerAptitudeVerifyBindingImpl;
import com.weltavan.niumowang.order.databinding.OrderActivityTicketGotCommentBindingImpl;
import com.weltavan.niumowang.show.databinding.ShowActivityVenueShowsBindingImpl;
import com.weltavan.niumowang.show.databinding.ShowBuyOperateBottomLayoutBindingImpl;
import com.weltavan.niumowang.show.databinding.ShowSelectVisualSeatLayoutBindingImpl;
import com.weltavan.niumowang.user.databinding.UserActivityCityListBindingImpl;
import com.weltavan.niumowang.user.databinding.UserActivityNameEditBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binding mapper, which the module mappers (order, show, transfer, user) depend on. It
 * binds the app's and the modules' binding layouts that their own mappers leave to their dependencies, and
 * collects the modules' mappers, so that a lookup starting at any one of them reaches them all.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always means
   * "not a layout of this mapper".
   */
  private static final int LAYOUT_ORDERACTIVITYSELLERAPTITUDEVERIFY = 1;

  /**
   * Each layout needs its own local id here, an entry in both lookup tables and a case in
   * getDataBinder; if one is left out, that layout stays unbound or its tag stays unknown.
   */
  private static final int LAYOUT_ORDERACTIVITYTICKETGOTCOMMENT = 2;

  private static final int LAYOUT_SHOWACTIVITYVENUESHOWS = 3;

  private static final int LAYOUT_SHOWBUYOPERATEBOTTOMLAYOUT = 4;

  private static final int LAYOUT_SHOWSELECTVISUALSEATLAYOUT = 5;

  private static final int LAYOUT_USERACTIVITYCITYLIST = 6;

  private static final int LAYOUT_USERACTIVITYNAMEEDIT = 7;

  private static final int LAYOUT_HOMESITELAYOUTSEIZEWHERE = 8;

  /**
   * Keyed by resource ids from several modules' R classes; the capacity of 8 matches the entries
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.order.R.layout.order_activity_seller_aptitude_verify, LAYOUT_ORDERACTIVITYSELLERAPTITUDEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.order.R.layout.order_activity_ticket_got_comment, LAYOUT_ORDERACTIVITYTICKETGOTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.show.R.layout.show_activity_venue_shows, LAYOUT_SHOWACTIVITYVENUESHOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.show.R.layout.show_buy_operate_bottom_layout, LAYOUT_SHOWBUYOPERATEBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.show.R.layout.show_select_visual_seat_layout, LAYOUT_SHOWSELECTVISUALSEATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.user.R.layout.user_activity_city_list, LAYOUT_USERACTIVITYCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.user.R.layout.user_activity_name_edit, LAYOUT_USERACTIVITYNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weltavan.niumowang.home.R.layout.home_site_layout_seize_where, LAYOUT_HOMESITELAYOUTSEIZEWHERE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id reads as 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is fatal rather than a null result, because the id already says this layout
      // belongs here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value of INTERNAL_LAYOUT_ID_LOOKUP has a case; a value without one would fall
      // through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERACTIVITYSELLERAPTITUDEVERIFY: {
          // The expected tag is the same string that InnerLayoutIdLookup maps back to this layout,
          // so the two must be edited together.
          if ("layout/order_activity_seller_aptitude_verify_0".equals(tag)) {
            return new OrderActivitySellerAptitudeVerifyBindingImpl(component, view);
          }
          // A view with the right id but another tag fails loudly instead of getting a binding for
          // the wrong layout.
          throw new IllegalArgumentException("The tag for order_activity_seller_aptitude_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYTICKETGOTCOMMENT: {
          if ("layout/order_activity_ticket_got_comment_0".equals(tag)) {
            return new OrderActivityTicketGotCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_ticket_got_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWACTIVITYVENUESHOWS: {
          if ("layout/show_activity_venue_shows_0".equals(tag)) {
            return new ShowActivityVenueShowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_activity_venue_shows is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWBUYOPERATEBOTTOMLAYOUT: {
          if ("layout/show_buy_operate_bottom_layout_0".equals(tag)) {
            return new ShowBuyOperateBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_buy_operate_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWSELECTVISUALSEATLAYOUT: {
          if ("layout/show_select_visual_seat_layout_0".equals(tag)) {
            return new ShowSelectVisualSeatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_select_visual_seat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCITYLIST: {
          if ("layout/user_activity_city_list_0".equals(tag)) {
            return new UserActivityCityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_city_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYNAMEEDIT: {
          if ("layout/user_activity_name_edit_0".equals(tag)) {
            return new UserActivityNameEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_name_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESITELAYOUTSEIZEWHERE: {
          if ("layout/home_site_layout_seize_where_0".equals(tag)) {
            return new HomeSiteLayoutSeizeWhereBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_site_layout_seize_where is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper does not know the layout.
    return null;
  }

  /** No layout here has several roots, so this binds nothing; it only checks the first view's tag. */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before any tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    // The tag check runs only for this mapper's layouts; other ids skip it.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "no layout" answer, the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // e.g. "layout/user_activity_name_edit_0" gives the user module's
    // R.layout.user_activity_name_edit.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is known; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the mappers added; each call builds new mapper instances rather than
    // reusing them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The library's own base-adapter mapper comes first, followed by the module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.order.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.show.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.transfer.DataBinderMapperImpl());
    result.add(new com.weltavan.niumowang.user.DataBinderMapperImpl());
    result.add(new com.weltavan.android.monitor.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes this holder on the first convertBrIdToString call, so the table is built only
   * when it is needed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on the first getLayoutId call; it maps each tag to one of INTERNAL_LAYOUT_ID_LOOKUP's
   * resource ids, with capacity 8 for the eight tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      // Each tag is the layout's file name with "layout/" before it and "_0" after it.
      sKeys.put("layout/order_activity_seller_aptitude_verify_0", com.weltavan.niumowang.order.R.layout.order_activity_seller_aptitude_verify);
      sKeys.put("layout/order_activity_ticket_got_comment_0", com.weltavan.niumowang.order.R.layout.order_activity_ticket_got_comment);
      sKeys.put("layout/show_activity_venue_shows_0", com.weltavan.niumowang.show.R.layout.show_activity_venue_shows);
      sKeys.put("layout/show_buy_operate_bottom_layout_0", com.weltavan.niumowang.show.R.layout.show_buy_operate_bottom_layout);
      sKeys.put("layout/show_select_visual_seat_layout_0", com.weltavan.niumowang.show.R.layout.show_select_visual_seat_layout);
      sKeys.put("layout/user_activity_city_list_0", com.weltavan.niumowang.user.R.layout.user_activity_city_list);
      sKeys.put("layout/user_activity_name_edit_0", com.weltavan.niumowang.user.R.layout.user_activity_name_edit);
      sKeys.put("layout/home_site_layout_seize_where_0", com.weltavan.niumowang.home.R.layout.home_site_layout_seize_where);
    }
  }
}
