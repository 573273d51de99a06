/*
 * Wraps the item_search_collapsed layout, whose root is a lone ImageView with no children, so the
 * binding stores only that view. inflate builds it, attaches it to a parent only when asked, and
 * bind checks the root for null and casts it.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ItemSearchCollapsedBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  private ItemSearchCollapsedBinding(@NonNull ImageView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ImageView itself is returned; it is added to the parent below
    // only on request.
    View root = inflater.inflate(R.layout.item_search_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCollapsedBinding bind(@NonNull View rootView) {
    // A null root fails with the message "rootView" instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ItemSearchCollapsedBinding((ImageView) rootView);
  }
}
