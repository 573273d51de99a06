/*
 * Wraps the buy screen's layout, rooted in a LinearLayout, in fifteen typed child references so
 * callers avoid findViewById. inflate builds the tree and always passes it to bind; bind looks
 * each id up in a fixed order and either returns a fully populated instance or throws naming the
 * first id it could not find. Because every field is final and set once, a binding reflects only
 * the views present at bind time.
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
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showbuy.view.ShowBuyOperateBottomLayout;

public final class ShowActivityBuyBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShowBuyOperateBottomLayout buyOperateLayout;

  @NonNull
  public final TextView buyOperatePending;

  @NonNull
  public final FrameLayout buyOperatePendingLayout;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field then points at a
   * detached stub, and a later bind on the same root would fail on this id.
   */
  @NonNull
  public final ViewStub calendarViewStub;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final TextView randomSeatNotifyTv;

  @NonNull
  public final RecyclerView rvShowTime;

  @NonNull
  public final LinearLayout seatplanContainer;

  @NonNull
  public final TextView seatplanTitleTv;

  @NonNull
  public final TextView selectDayTitleTv;

  @NonNull
  public final TextView showSeatPhotoTv;

  @NonNull
  public final RecyclerView showSeatplanRV;

  @NonNull
  public final View transparentBg;

  /**
   * Private, so bind is the only place that builds an instance, and only after every lookup
   * succeeded.
   */
  private ShowActivityBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ShowBuyOperateBottomLayout buyOperateLayout, @NonNull TextView buyOperatePending,
      @NonNull FrameLayout buyOperatePendingLayout, @NonNull ViewStub calendarViewStub,
      @NonNull ImageView closeBtn, @NonNull RecyclerView dayRecyclerView,
      @NonNull SwipeRefreshLayout pullrefreshLayout, @NonNull TextView randomSeatNotifyTv,
      @NonNull RecyclerView rvShowTime, @NonNull LinearLayout seatplanContainer,
      @NonNull TextView seatplanTitleTv, @NonNull TextView selectDayTitleTv,
      @NonNull TextView showSeatPhotoTv, @NonNull RecyclerView showSeatplanRV,
      @NonNull View transparentBg) {
    this.rootView = rootView;
    this.buyOperateLayout = buyOperateLayout;
    this.buyOperatePending = buyOperatePending;
    this.buyOperatePendingLayout = buyOperatePendingLayout;
    this.calendarViewStub = calendarViewStub;
    this.closeBtn = closeBtn;
    this.dayRecyclerView = dayRecyclerView;
    this.pullrefreshLayout = pullrefreshLayout;
    this.randomSeatNotifyTv = randomSeatNotifyTv;
    this.rvShowTime = rvShowTime;
    this.seatplanContainer = seatplanContainer;
    this.seatplanTitleTv = seatplanTitleTv;
    this.selectDayTitleTv = selectDayTitleTv;
    this.showSeatPhotoTv = showSeatPhotoTv;
    this.showSeatplanRV = showSeatplanRV;
    this.transparentBg = transparentBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root, not the parent;
    // attaching is done below by hand, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.show_activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this fixed order and id keeps the last one tried, so when several views are
    // absent only the first is reported.
    missingId: {
      id = R.id.buyOperateLayout;
      // findChildViewById is generic, so the cast happens on this assignment; a view of another
      // class under this id throws ClassCastException rather than breaking out.
      ShowBuyOperateBottomLayout buyOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyOperateLayout == null) {
        break missingId;
      }

      id = R.id.buyOperatePending;
      TextView buyOperatePending = ViewBindings.findChildViewById(rootView, id);
      if (buyOperatePending == null) {
        break missingId;
      }

      id = R.id.buyOperatePendingLayout;
      FrameLayout buyOperatePendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyOperatePendingLayout == null) {
        break missingId;
      }

      id = R.id.calendarViewStub;
      // calendarViewStub must still be in the tree here, so bind has to run before the stub is
      // inflated.
      ViewStub calendarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewStub == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.random_seat_notify_tv;
      TextView randomSeatNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (randomSeatNotifyTv == null) {
        break missingId;
      }

      id = R.id.rv_show_time;
      RecyclerView rvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (rvShowTime == null) {
        break missingId;
      }

      id = R.id.seatplanContainer;
      LinearLayout seatplanContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatplanContainer == null) {
        break missingId;
      }

      id = R.id.seatplan_title_tv;
      TextView seatplanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (seatplanTitleTv == null) {
        break missingId;
      }

      id = R.id.selectDayTitleTv;
      TextView selectDayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDayTitleTv == null) {
        break missingId;
      }

      id = R.id.show_seat_photo_tv;
      TextView showSeatPhotoTv = ViewBindings.findChildViewById(rootView, id);
      if (showSeatPhotoTv == null) {
        break missingId;
      }

      id = R.id.showSeatplanRV;
      RecyclerView showSeatplanRV = ViewBindings.findChildViewById(rootView, id);
      if (showSeatplanRV == null) {
        break missingId;
      }

      id = R.id.transparentBg;
      // Declared as a plain View, so any widget class under this id is accepted.
      View transparentBg = ViewBindings.findChildViewById(rootView, id);
      if (transparentBg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; anything else throws
      // ClassCastException.
      return new ShowActivityBuyBinding((LinearLayout) rootView, buyOperateLayout,
          buyOperatePending, buyOperatePendingLayout, calendarViewStub, closeBtn, dayRecyclerView,
          pullrefreshLayout, randomSeatNotifyTv, rvShowTime, seatplanContainer, seatplanTitleTv,
          selectDayTitleTv, showSeatPhotoTv, showSeatplanRV, transparentBg);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
