/*
 * Maps the artist item layout to typed references for its LinearLayout root, two TextViews and a
 * drawee image view. inflate creates the tree without attaching it unless asked. It then hands the
 * tree to bind, which finds each child by ID and either returns the holder or throws naming the
 * first missing child.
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

public final class MtlShowDetailArtistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistFavoriteCheckbox;

  @NonNull
  public final TextView artistNameTv;

  @NonNull
  public final SimpleDraweeView artistSdv;

  private MtlShowDetailArtistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistFavoriteCheckbox, @NonNull TextView artistNameTv,
      @NonNull SimpleDraweeView artistSdv) {
    this.rootView = rootView;
    this.artistFavoriteCheckbox = artistFavoriteCheckbox;
    this.artistNameTv = artistNameTv;
    this.artistSdv = artistSdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtlShowDetailArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent applies no container layout params, and the root stays detached, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtlShowDetailArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mtl_show_detail_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtlShowDetailArtistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order fixes which ID appears in the error when several children are missing. The
    // checkbox is tested first, so its ID is reported even if the name and image views are also
    // absent.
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

      // The root is cast without a check, so bind must receive the layout's LinearLayout root, not
      // one of its children.
      return new MtlShowDetailArtistItemBinding((LinearLayout) rootView, artistFavoriteCheckbox,
          artistNameTv, artistSdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
