/*
 * Binds the views of the show_activity_coupon_usable_list layout to typed final fields: a
 * pull-to-refresh container, a list, day and sort filter rows with their labels, a view stub and a
 * tab director view. The inflate overloads build the view tree and pass it to bind. bind checks
 * each required child in a fixed order and either returns the holder or throws, naming the first
 * child it could not find. bind can also be called on a tree inflated elsewhere, as long as its
 * root is a LinearLayout.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showcouponlist.view.SCLTabTriangelDirectorView;

public final class ShowActivityCouponUsableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id search, so
   * both fields always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout showFilterDay;

  @NonNull
  public final TextView showFilterDayText;

  @NonNull
  public final LinearLayout showFilterSort;

  @NonNull
  public final TextView showFilterSortText;

  /**
   * Keeps pointing at the stub object itself; nothing here updates it to a view the stub may later
   * be replaced by.
   */
  @NonNull
  public final ViewStub showFilterViewStub;

  @NonNull
  public final SCLTabTriangelDirectorView tabDirctorLineView;

  /**
   * Private, so instances come only from bind, after each view argument has been checked for null.
   */
  private ShowActivityCouponUsableListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull SwipeRefreshLayout pullrefreshLayout,
      @NonNull RecyclerView recycler, @NonNull LinearLayout showFilterDay,
      @NonNull TextView showFilterDayText, @NonNull LinearLayout showFilterSort,
      @NonNull TextView showFilterSortText, @NonNull ViewStub showFilterViewStub,
      @NonNull SCLTabTriangelDirectorView tabDirctorLineView) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.pullrefreshLayout = pullrefreshLayout;
    this.recycler = recycler;
    this.showFilterDay = showFilterDay;
    this.showFilterDayText = showFilterDayText;
    this.showFilterSort = showFilterSort;
    this.showFilterSortText = showFilterSortText;
    this.showFilterViewStub = showFilterViewStub;
    this.tabDirctorLineView = tabDirctorLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityCouponUsableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityCouponUsableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done separately below, so setting attachToParent to true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.show_activity_coupon_usable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityCouponUsableListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of with the missing-view message.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.pullrefreshLayout;
      // The lookup returns whatever type the variable asks for. A view found under this id but of
      // another class therefore fails with ClassCastException on assignment, not with the
      // missing-view message.
      SwipeRefreshLayout pullrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.showFilterDay;
      LinearLayout showFilterDay = ViewBindings.findChildViewById(rootView, id);
      if (showFilterDay == null) {
        break missingId;
      }

      id = R.id.showFilterDayText;
      TextView showFilterDayText = ViewBindings.findChildViewById(rootView, id);
      if (showFilterDayText == null) {
        break missingId;
      }

      id = R.id.showFilterSort;
      LinearLayout showFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (showFilterSort == null) {
        break missingId;
      }

      id = R.id.showFilterSortText;
      TextView showFilterSortText = ViewBindings.findChildViewById(rootView, id);
      if (showFilterSortText == null) {
        break missingId;
      }

      id = R.id.showFilterViewStub;
      ViewStub showFilterViewStub = ViewBindings.findChildViewById(rootView, id);
      if (showFilterViewStub == null) {
        break missingId;
      }

      id = R.id.tabDirctorLineView;
      SCLTabTriangelDirectorView tabDirctorLineView = ViewBindings.findChildViewById(rootView, id);
      if (tabDirctorLineView == null) {
        break missingId;
      }

      return new ShowActivityCouponUsableListBinding((LinearLayout) rootView, mainContent,
          pullrefreshLayout, recycler, showFilterDay, showFilterDayText, showFilterSort,
          showFilterSortText, showFilterViewStub, tabDirctorLineView);
    }
    // Only the first absent view in check order is reported: if recycler and showFilterDay are
    // both absent, id still holds R.id.recycler here, so the message names recycler alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
