/*
 * Binds a month item layout that is a single TextView with no children, so the root itself is the
 * only reference kept and bind does no id lookups.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowBuyCalendarMonthItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ShowBuyCalendarMonthItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBuyCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBuyCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_buy_calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBuyCalendarMonthItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored silently, since casting null to TextView
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here; no child lookup is needed.
    return new ShowBuyCalendarMonthItemBinding((TextView) rootView);
  }
}
