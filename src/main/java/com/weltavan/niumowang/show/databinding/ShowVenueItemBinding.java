/*
 * Binds the show_venue_item layout, keeping a nested RecyclerView, a Fresco image view and three
 * TextViews under a LinearLayout root. Either inflate overload builds the tree and calls bind.
 * bind checks the five ids in a fixed order, then either returns a binding with every field set or
 * throws naming the first id not found. The binding holds no state beyond these final references.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class ShowVenueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lives inside this item's root, so it is a list nested in whatever list shows the item; it is
   * given no adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView showListRv;

  @NonNull
  public final TextView venueCommentTv;

  @NonNull
  public final SimpleDraweeView venueImgSdv;

  @NonNull
  public final TextView venueNameTv;

  @NonNull
  public final TextView viewMoreTv;

  private ShowVenueItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView showListRv,
      @NonNull TextView venueCommentTv, @NonNull SimpleDraweeView venueImgSdv,
      @NonNull TextView venueNameTv, @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.showListRv = showListRv;
    this.venueCommentTv = venueCommentTv;
    this.venueImgSdv = venueImgSdv;
    this.venueNameTv = venueNameTv;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_venue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.show_list_rv;
      RecyclerView showListRv = (RecyclerView) rootView.findViewById(id);
      if (showListRv == null) {
        break missingId;
      }

      id = R.id.venue_comment_tv;
      TextView venueCommentTv = (TextView) rootView.findViewById(id);
      if (venueCommentTv == null) {
        break missingId;
      }

      id = R.id.venue_img_sdv;
      // SimpleDraweeView is a Fresco class; the cast fails with ClassCastException if the view
      // with this id is a plain ImageView.
      SimpleDraweeView venueImgSdv = (SimpleDraweeView) rootView.findViewById(id);
      if (venueImgSdv == null) {
        break missingId;
      }

      id = R.id.venue_name_tv;
      TextView venueNameTv = (TextView) rootView.findViewById(id);
      if (venueNameTv == null) {
        break missingId;
      }

      id = R.id.view_more_tv;
      TextView viewMoreTv = (TextView) rootView.findViewById(id);
      if (viewMoreTv == null) {
        break missingId;
      }

      return new ShowVenueItemBinding((LinearLayout) rootView, showListRv, venueCommentTv,
          venueImgSdv, venueNameTv, viewMoreTv);
    }
    // getResourceName turns the recorded id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
