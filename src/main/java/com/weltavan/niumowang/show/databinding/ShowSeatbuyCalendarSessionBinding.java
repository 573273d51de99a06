/*
 * Gives typed access to the two TextViews of show_seatbuy_calendar_session under its
 * RelativeLayout root. bind checks overflow first and text second, and returns an instance only
 * when both exist. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSeatbuyCalendarSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView overflow;

  @NonNull
  public final TextView text;

  private ShowSeatbuyCalendarSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView overflow, @NonNull TextView text) {
    this.rootView = rootView;
    this.overflow = overflow;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSeatbuyCalendarSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSeatbuyCalendarSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_seatbuy_calendar_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSeatbuyCalendarSessionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.overflow;
      TextView overflow = rootView.findViewById(id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ShowSeatbuyCalendarSessionBinding((RelativeLayout) rootView, overflow, text);
    }
    // Example: if overflow is missing, text is never looked up and the message names overflow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
