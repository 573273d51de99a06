/*
 * Wraps the recycle_home_horizontal_show_item layout, whose outer element is itself the
 * RecyclerView, so rootView and horizontalShowRv are the same object. Both inflate methods end in
 * bind, which does no id lookup; it only rejects a null root and casts it.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class RecycleHomeHorizontalShowItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView horizontalShowRv;

  private RecycleHomeHorizontalShowItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView horizontalShowRv) {
    this.rootView = rootView;
    this.horizontalShowRv = horizontalShowRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit that
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.recycle_home_horizontal_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleHomeHorizontalShowItemBinding bind(@NonNull View rootView) {
    // Stops a null root here with the message rootView, since the casts below would pass null
    // through and the constructor would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a RecyclerView.
    RecyclerView horizontalShowRv = (RecyclerView) rootView;

    return new RecycleHomeHorizontalShowItemBinding((RecyclerView) rootView, horizontalShowRv);
  }
}
