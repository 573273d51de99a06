/*
 * Holds typed references to the views of the show_activity_select_session layout, whose root is a
 * LinearLayout. Both inflate methods build the view tree from that layout and pass it to bind.
 * bind looks up each required child by id in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. The calendarFooter child is wrapped in its own
 * nested binding rather than kept as a plain view, and every field refers to a view inside the
 * tree returned by getRoot.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showbooking.selectsession.view.SelectSessionOperateBottomLayout;

public final class ShowActivitySelectSessionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyOperatePending;

  @NonNull
  public final FrameLayout buyOperatePendingLayout;

  /**
   * Nested binding for the included footer row, so its inner views are reached through
   * calendarFooter rather than looked up here; that class's own bind builds it.
   */
  @NonNull
  public final ShowSelectSessionCalendarFooterItemBinding calendarFooter;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  /**
   * Held as a ViewStub, so the layout it stands for is not part of the tree until the stub is
   * inflated.
   */
  @NonNull
  public final ViewStub calendarViewStub;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmOperate;

  @NonNull
  public final FrameLayout confirmOperateLayout;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final TextView disableBth;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final RecyclerView rvShowTime;

  @NonNull
  public final LinearLayout selectDateLayout;

  @NonNull
  public final TextView selectDayTitleTv;

  @NonNull
  public final SelectSessionOperateBottomLayout selectSessionOperateLayout;

  @NonNull
  public final TextView sessionTitle;

  /**
   * Private so that bind is the only way to create an instance; bind calls it only after every
   * lookup succeeded, which keeps all fields non-null.
   */
  private ShowActivitySelectSessionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyOperatePending, @NonNull FrameLayout buyOperatePendingLayout,
      @NonNull ShowSelectSessionCalendarFooterItemBinding calendarFooter,
      @NonNull RecyclerView calendarRecyclerView, @NonNull ViewStub calendarViewStub,
      @NonNull ImageView closeBtn, @NonNull TextView confirmOperate,
      @NonNull FrameLayout confirmOperateLayout, @NonNull RecyclerView dayRecyclerView,
      @NonNull TextView disableBth, @NonNull SwipeRefreshLayout pullrefreshLayout,
      @NonNull RecyclerView rvShowTime, @NonNull LinearLayout selectDateLayout,
      @NonNull TextView selectDayTitleTv,
      @NonNull SelectSessionOperateBottomLayout selectSessionOperateLayout,
      @NonNull TextView sessionTitle) {
    this.rootView = rootView;
    this.buyOperatePending = buyOperatePending;
    this.buyOperatePendingLayout = buyOperatePendingLayout;
    this.calendarFooter = calendarFooter;
    this.calendarRecyclerView = calendarRecyclerView;
    this.calendarViewStub = calendarViewStub;
    this.closeBtn = closeBtn;
    this.confirmOperate = confirmOperate;
    this.confirmOperateLayout = confirmOperateLayout;
    this.dayRecyclerView = dayRecyclerView;
    this.disableBth = disableBth;
    this.pullrefreshLayout = pullrefreshLayout;
    this.rvShowTime = rvShowTime;
    this.selectDateLayout = selectDateLayout;
    this.selectDayTitleTv = selectDayTitleTv;
    this.selectSessionOperateLayout = selectSessionOperateLayout;
    this.sessionTitle = sessionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivitySelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the root is added by hand below, so the parent only
    // supplies layout params; with attachToParent true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.show_activity_select_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivitySelectSessionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it set to the missing view's id, so
    // the error below names that view.
    int id;
    // Each lookup breaks out of this labelled block on null and skips the return. Lookups run in
    // declaration order, so only the first missing id is reported: if both close_btn and
    // session_title are absent, the message names close_btn.
    missingId: {
      id = R.id.buyOperatePending;
      TextView buyOperatePending = (TextView) rootView.findViewById(id);
      if (buyOperatePending == null) {
        break missingId;
      }

      id = R.id.buyOperatePendingLayout;
      FrameLayout buyOperatePendingLayout = (FrameLayout) rootView.findViewById(id);
      if (buyOperatePendingLayout == null) {
        break missingId;
      }

      id = R.id.calendarFooter;
      View calendarFooter = rootView.findViewById(id);
      if (calendarFooter == null) {
        break missingId;
      }
      // Binding the footer here can throw the footer's own missing-view error for its children
      // before the remaining ids of this layout are checked.
      ShowSelectSessionCalendarFooterItemBinding binding_calendarFooter = ShowSelectSessionCalendarFooterItemBinding.bind(calendarFooter);

      id = R.id.calendarRecyclerView;
      RecyclerView calendarRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendarViewStub;
      // Cast to ViewStub, so this lookup succeeds only while the stub itself still sits at this id
      // in the tree.
      ViewStub calendarViewStub = (ViewStub) rootView.findViewById(id);
      if (calendarViewStub == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmOperate;
      TextView confirmOperate = (TextView) rootView.findViewById(id);
      if (confirmOperate == null) {
        break missingId;
      }

      id = R.id.confirmOperateLayout;
      FrameLayout confirmOperateLayout = (FrameLayout) rootView.findViewById(id);
      if (confirmOperateLayout == null) {
        break missingId;
      }

      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.disableBth;
      TextView disableBth = (TextView) rootView.findViewById(id);
      if (disableBth == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_show_time;
      RecyclerView rvShowTime = (RecyclerView) rootView.findViewById(id);
      if (rvShowTime == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      LinearLayout selectDateLayout = (LinearLayout) rootView.findViewById(id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.selectDayTitleTv;
      TextView selectDayTitleTv = (TextView) rootView.findViewById(id);
      if (selectDayTitleTv == null) {
        break missingId;
      }

      id = R.id.selectSessionOperateLayout;
      SelectSessionOperateBottomLayout selectSessionOperateLayout = (SelectSessionOperateBottomLayout) rootView.findViewById(id);
      if (selectSessionOperateLayout == null) {
        break missingId;
      }

      id = R.id.session_title;
      TextView sessionTitle = (TextView) rootView.findViewById(id);
      if (sessionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with any other root type throws
      // ClassCastException.
      return new ShowActivitySelectSessionBinding((LinearLayout) rootView, buyOperatePending,
          buyOperatePendingLayout, binding_calendarFooter, calendarRecyclerView, calendarViewStub,
          closeBtn, confirmOperate, confirmOperateLayout, dayRecyclerView, disableBth,
          pullrefreshLayout, rvShowTime, selectDateLayout, selectDayTitleTv,
          selectSessionOperateLayout, sessionTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
