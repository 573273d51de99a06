/*
 * Wraps the view tree of the show_dialog_seat_session layout, holding typed references to a stub,
 * a close image, a confirm text, two RecyclerViews and a title text under a LinearLayout root.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * id once, then either builds the binding or throws naming the first missing id. The fields are
 * final after construction, so callers read them instead of repeating findViewById.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowDialogSeatSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Still refers to the stub after it is inflated; a ViewStub removes itself from the hierarchy on
   * inflate, so the inflated view must be taken from the value inflate() returns.
   */
  @NonNull
  public final ViewStub calendarViewStub;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final RecyclerView rvShowTime;

  @NonNull
  public final TextView selectDayTitleTv;

  private ShowDialogSeatSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub calendarViewStub, @NonNull ImageView closeBtn, @NonNull TextView confirm,
      @NonNull RecyclerView dayRecyclerView, @NonNull RecyclerView rvShowTime,
      @NonNull TextView selectDayTitleTv) {
    this.rootView = rootView;
    this.calendarViewStub = calendarViewStub;
    this.closeBtn = closeBtn;
    this.confirm = confirm;
    this.dayRecyclerView = dayRecyclerView;
    this.rvShowTime = rvShowTime;
    this.selectDayTitleTv = selectDayTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDialogSeatSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDialogSeatSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params and leaves
    // attachment to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.show_dialog_seat_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDialogSeatSessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup records its id and breaks out on the first null, so later views are not
    // searched; the block returns only when all six are found.
    missingId: {
      id = R.id.calendarViewStub;
      ViewStub calendarViewStub = (ViewStub) rootView.findViewById(id);
      if (calendarViewStub == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_show_time;
      RecyclerView rvShowTime = (RecyclerView) rootView.findViewById(id);
      if (rvShowTime == null) {
        break missingId;
      }

      id = R.id.selectDayTitleTv;
      TextView selectDayTitleTv = (TextView) rootView.findViewById(id);
      if (selectDayTitleTv == null) {
        break missingId;
      }

      return new ShowDialogSeatSessionBinding((LinearLayout) rootView, calendarViewStub, closeBtn,
          confirm, dayRecyclerView, rvShowTime, selectDayTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
