/*
 * Holds typed references to the tour row layout: a LinearLayout root with a nested LinearLayout,
 * an image view, a text view and a RecyclerView. Both inflate overloads produce the view tree and
 * pass it to bind. bind checks the four children in order and either builds the binding or throws
 * NullPointerException naming the first absent ID, so no field is null once an instance exists.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailTourSowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tourRowFollow;

  @NonNull
  public final AppCompatImageView tourRowFollowImg;

  @NonNull
  public final TextView tourRowFollowText;

  @NonNull
  public final RecyclerView tourRowRecycler;

  private ShowViewShowDetailTourSowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tourRowFollow, @NonNull AppCompatImageView tourRowFollowImg,
      @NonNull TextView tourRowFollowText, @NonNull RecyclerView tourRowRecycler) {
    this.rootView = rootView;
    this.tourRowFollow = tourRowFollow;
    this.tourRowFollowImg = tourRowFollowImg;
    this.tourRowFollowText = tourRowFollowText;
    this.tourRowRecycler = tourRowRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailTourSowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailTourSowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs.
    // Attaching is then done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.show_view_show_detail_tour_sow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailTourSowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // tourRowFollow is checked first, so it is the one reported if it and any later view are
      // both absent.
      id = R.id.tourRowFollow;
      LinearLayout tourRowFollow = ViewBindings.findChildViewById(rootView, id);
      if (tourRowFollow == null) {
        break missingId;
      }

      id = R.id.tourRowFollowImg;
      AppCompatImageView tourRowFollowImg = ViewBindings.findChildViewById(rootView, id);
      if (tourRowFollowImg == null) {
        break missingId;
      }

      id = R.id.tourRowFollowText;
      TextView tourRowFollowText = ViewBindings.findChildViewById(rootView, id);
      if (tourRowFollowText == null) {
        break missingId;
      }

      id = R.id.tourRowRecycler;
      RecyclerView tourRowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tourRowRecycler == null) {
        break missingId;
      }

      // Fails with ClassCastException when bind is given a root that is not a LinearLayout.
      return new ShowViewShowDetailTourSowBinding((LinearLayout) rootView, tourRowFollow,
          tourRowFollowImg, tourRowFollowText, tourRowRecycler);
    }
    // For example, with no tourRowRecycler child, id still holds R.id.tourRowRecycler here, and
    // the message ends with its package:id/tourRowRecycler resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
