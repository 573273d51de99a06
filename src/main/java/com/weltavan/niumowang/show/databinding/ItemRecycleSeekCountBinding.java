/*
 * Wraps the item_recycle_seek_count layout, whose root is a single TextView with no children to
 * look up, so the binding holds only that root. inflate creates the view, optionally attaches it
 * to a parent, and bind wraps it after a null check and a cast.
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

public final class ItemRecycleSeekCountBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private ItemRecycleSeekCountBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecycleSeekCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSeekCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself comes back; it is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.item_recycle_seek_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSeekCountBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ItemRecycleSeekCountBinding((TextView) rootView);
  }
}
