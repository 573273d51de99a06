/*
 * Wraps the item_recycle_show_seek_session layout, whose root is a single TextView, so there are
 * no child ids to check and the binding keeps only the root. inflate creates the view, adds it to
 * a parent only when asked, and passes it to bind, which checks it for null and casts it.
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

public final class ItemRecycleShowSeekSessionBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemRecycleShowSeekSessionBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleShowSeekSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleShowSeekSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the TextView itself rather than the parent;
    // addView below attaches it on request.
    View root = inflater.inflate(R.layout.item_recycle_show_seek_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleShowSeekSessionBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new ItemRecycleShowSeekSessionBinding((TextView) rootView);
  }
}
