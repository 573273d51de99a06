/*
 * Maps the screen-width variant of the artist item layout to typed references for its LinearLayout
 * root and four children. These are the same checkbox, name and image IDs as the other artist
 * item, plus a summary TextView. inflate builds the tree, adds it to the parent if asked and hands
 * it to bind. bind checks every child before constructing the holder.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;

public final class MtlShowDetailArtistItemMatchScreenWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistFavoriteCheckbox;

  @NonNull
  public final TextView artistNameTv;

  @NonNull
  public final SimpleDraweeView artistSdv;

  @NonNull
  public final TextView artistSummaryTv;

  private MtlShowDetailArtistItemMatchScreenWidthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistFavoriteCheckbox, @NonNull TextView artistNameTv,
      @NonNull SimpleDraweeView artistSdv, @NonNull TextView artistSummaryTv) {
    this.rootView = rootView;
    this.artistFavoriteCheckbox = artistFavoriteCheckbox;
    this.artistNameTv = artistNameTv;
    this.artistSdv = artistSdv;
    this.artistSummaryTv = artistSummaryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtlShowDetailArtistItemMatchScreenWidthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtlShowDetailArtistItemMatchScreenWidthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the inflater is told not to attach. The
    // addView below does the attaching when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mtl_show_detail_artist_item_match_screen_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtlShowDetailArtistItemMatchScreenWidthBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // On the first null lookup the block is left with id holding that child's ID. For example, a
    // layout lacking only the summary view passes three checks and reports R.id.artist_summary_tv.
    missingId: {
      id = R.id.artist_favorite_checkbox;
      TextView artistFavoriteCheckbox = rootView.findViewById(id);
      if (artistFavoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.artist_name_tv;
      TextView artistNameTv = rootView.findViewById(id);
      if (artistNameTv == null) {
        break missingId;
      }

      id = R.id.artist_sdv;
      SimpleDraweeView artistSdv = rootView.findViewById(id);
      if (artistSdv == null) {
        break missingId;
      }

      id = R.id.artist_summary_tv;
      TextView artistSummaryTv = rootView.findViewById(id);
      if (artistSummaryTv == null) {
        break missingId;
      }

      return new MtlShowDetailArtistItemMatchScreenWidthBinding((LinearLayout) rootView,
          artistFavoriteCheckbox, artistNameTv, artistSdv, artistSummaryTv);
    }
    // The thrown NullPointerException carries the resource name rather than the number, so the log
    // shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
