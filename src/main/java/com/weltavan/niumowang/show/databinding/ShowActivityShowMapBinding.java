/*
 * Wraps the show_activity_show_map layout: a LinearLayout root with a RecyclerView and a title
 * bar. inflate builds the tree, and bind resolves both children by ID, throwing with the missing
 * view's resource name if either is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowActivityShowMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MFTitleView titleView;

  private ShowActivityShowMapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityShowMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityShowMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.show_activity_show_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityShowMapBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // recycler is looked up first, so if both views are missing the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ShowActivityShowMapBinding((LinearLayout) rootView, recycler, titleView);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
