/*
 * Wraps the week row layout, whose root is a CalendarRowView with no named children, so the holder
 * keeps only that root. inflate builds the view from the resource, and bind checks the root for
 * null and casts it.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.widgets.timessquare.CalendarRowView;

public final class WeekBinding implements ViewBinding {
  @NonNull
  private final CalendarRowView rootView;

  private WeekBinding(@NonNull CalendarRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so the addView below is the only attachment, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this check alone turns a null root into a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CalendarRowView makes this cast throw ClassCastException.
    return new WeekBinding((CalendarRowView) rootView);
  }
}
