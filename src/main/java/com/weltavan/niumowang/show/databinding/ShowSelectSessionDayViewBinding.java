/*
 * Binds the day view layout, a LinearLayout root with a RecyclerView and a LinearLayout child, to
 * final fields. Both inflate overloads end in bind, which must find each child by id or throws
 * naming the first missing one.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSessionDayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final LinearLayout daySwitch;

  private ShowSelectSessionDayViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dayRecyclerView, @NonNull LinearLayout daySwitch) {
    this.rootView = rootView;
    this.dayRecyclerView = dayRecyclerView;
    this.daySwitch = daySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the root, not the parent; attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.show_select_session_day_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionDayViewBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id on the failed child; if dayRecyclerView is
    // present but daySwitch is not, the message names daySwitch.
    missingId: {
      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.daySwitch;
      LinearLayout daySwitch = ViewBindings.findChildViewById(rootView, id);
      if (daySwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ShowSelectSessionDayViewBinding((LinearLayout) rootView, dayRecyclerView,
          daySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
