/*
 * Binds a single tag item: a FrameLayout root wrapping one text view, tagTv. inflate creates the
 * layout and calls bind, which throws a NullPointerException naming the id when tagTv cannot be
 * found below the root.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowHomeFilterTagChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagTv;

  private ShowHomeFilterTagChildBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHomeFilterTagChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHomeFilterTagChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so a true value with a null parent
    // cannot work.
    View root = inflater.inflate(R.layout.show_home_filter_tag_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHomeFilterTagChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The FrameLayout cast happens only once tagTv is found, so a wrong root type surfaces as
      // ClassCastException after a successful lookup.
      return new ShowHomeFilterTagChildBinding((FrameLayout) rootView, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
