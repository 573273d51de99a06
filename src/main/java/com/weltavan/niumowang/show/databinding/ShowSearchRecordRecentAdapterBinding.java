/*
 * Binds the show_search_record_recent_adapter layout, exposing an image, a LinearLayout container,
 * a FrameLayout "more" area and a text label under a FrameLayout root. Inflation always goes
 * through bind, which looks the four children up in declaration order and either builds the
 * immutable binding or throws on the first one that is absent. The same bind can be applied to an
 * already inflated view, for instance one recycled by an adapter, as long as its layout has these
 * ids.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;

public final class ShowSearchRecordRecentAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MFImageView srRecentImage;

  @NonNull
  public final LinearLayout srRecentLayout;

  /**
   * The view with id srRecentMore, separate from the rest of the row, so it can have its own click
   * handling.
   */
  @NonNull
  public final FrameLayout srRecentMore;

  @NonNull
  public final TextView srRecentText;

  private ShowSearchRecordRecentAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull MFImageView srRecentImage, @NonNull LinearLayout srRecentLayout,
      @NonNull FrameLayout srRecentMore, @NonNull TextView srRecentText) {
    this.rootView = rootView;
    this.srRecentImage = srRecentImage;
    this.srRecentLayout = srRecentLayout;
    this.srRecentMore = srRecentMore;
    this.srRecentText = srRecentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchRecordRecentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchRecordRecentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false leaves the parent only for layout params. The manual addView below
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.show_search_record_recent_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchRecordRecentAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order: image, layout, more, text. The first null sets id and exits
    // the block. So a layout missing both srRecentLayout and srRecentText reports only
    // srRecentLayout.
    missingId: {
      MFImageView srRecentImage = ViewBindings.findChildViewById(rootView, R.id.srRecentImage);
      if (srRecentImage == null) {
        id = R.id.srRecentImage;
        break missingId;
      }

      LinearLayout srRecentLayout = ViewBindings.findChildViewById(rootView, R.id.srRecentLayout);
      if (srRecentLayout == null) {
        id = R.id.srRecentLayout;
        break missingId;
      }

      FrameLayout srRecentMore = ViewBindings.findChildViewById(rootView, R.id.srRecentMore);
      if (srRecentMore == null) {
        id = R.id.srRecentMore;
        break missingId;
      }

      TextView srRecentText = ViewBindings.findChildViewById(rootView, R.id.srRecentText);
      if (srRecentText == null) {
        id = R.id.srRecentText;
        break missingId;
      }

      // All four children were found. The cast fails if the root is not a FrameLayout.
      return new ShowSearchRecordRecentAdapterBinding((FrameLayout) rootView, srRecentImage,
          srRecentLayout, srRecentMore, srRecentText);
    }
    // Converts the recorded id into its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
