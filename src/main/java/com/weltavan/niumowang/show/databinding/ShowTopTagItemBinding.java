/*
 * Holds typed references to the views of the show_top_tag_item layout, whose FrameLayout root
 * contains a LinearLayout, a TextView and an ImageView. Both inflate overloads build the hierarchy
 * and pass its root to bind. Bind finds every child before calling the private constructor, so any
 * instance it returns has all three fields non-null.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowTopTagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final ImageView typeState;

  private ShowTopTagItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tagLayout,
      @NonNull TextView tagTv, @NonNull ImageView typeState) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tagTv = tagTv;
    this.typeState = typeState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTopTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTopTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but the view is never attached here;
    // attaching is a separate step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.show_top_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTopTagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. If both tagTv
    // and typeState are absent, only tagTv is reported.
    missingId: {
      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.typeState;
      ImageView typeState = ViewBindings.findChildViewById(rootView, id);
      if (typeState == null) {
        break missingId;
      }

      return new ShowTopTagItemBinding((FrameLayout) rootView, tagLayout, tagTv, typeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
