/*
 * Wraps a layout that is a single TextView, reached either by inflating the layout resource or by
 * binding an existing view; the root and customText are the same instance.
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

import java.util.Objects;

public final class ItemShowSeekSeatSmartTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private ItemShowSeekSeatSmartTabTextBinding(@NonNull TextView rootView,
      @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowSeekSeatSmartTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSeekSeatSmartTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_seek_seat_smart_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSeekSeatSmartTabTextBinding bind(@NonNull View rootView) {
    // There is no child lookup and so no missing-ID path, so a null view is rejected here with the
    // message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the only view, and a root that is not a TextView throws ClassCastException.
    TextView customText = (TextView) rootView;

    return new ItemShowSeekSeatSmartTabTextBinding((TextView) rootView, customText);
  }
}
