/*
 * Binds the four child views of the show_search_artist_item layout, three TextViews and a Fresco
 * SimpleDraweeView, to typed final fields under a ConstraintLayout root. inflate builds the tree
 * and calls bind, which resolves each child by ID in a fixed order and throws as soon as one is
 * absent, so a returned binding never has an unset field.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ShowSearchArtistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistContentTv;

  /**
   * bind casts the view carrying artist_favorite_checkbox to TextView, so that view must be a
   * TextView or a subclass such as CheckBox, or the cast throws ClassCastException.
   */
  @NonNull
  public final TextView artistFavoriteCheckbox;

  @NonNull
  public final SimpleDraweeView artistIconSdv;

  @NonNull
  public final TextView artistNameTv;

  private ShowSearchArtistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistContentTv, @NonNull TextView artistFavoriteCheckbox,
      @NonNull SimpleDraweeView artistIconSdv, @NonNull TextView artistNameTv) {
    this.rootView = rootView;
    this.artistContentTv = artistContentTv;
    this.artistFavoriteCheckbox = artistFavoriteCheckbox;
    this.artistIconSdv = artistIconSdv;
    this.artistNameTv = artistNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but does not attach. When attachToParent is
    // true, the root is attached through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_search_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchArtistItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed; the code after the block turns that ID
    // into a resource name for the exception.
    missingId: {
      id = R.id.artist_content_tv;
      TextView artistContentTv = (TextView) rootView.findViewById(id);
      if (artistContentTv == null) {
        break missingId;
      }

      id = R.id.artist_favorite_checkbox;
      TextView artistFavoriteCheckbox = (TextView) rootView.findViewById(id);
      if (artistFavoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.artist_icon_sdv;
      SimpleDraweeView artistIconSdv = (SimpleDraweeView) rootView.findViewById(id);
      if (artistIconSdv == null) {
        break missingId;
      }

      id = R.id.artist_name_tv;
      TextView artistNameTv = (TextView) rootView.findViewById(id);
      if (artistNameTv == null) {
        break missingId;
      }

      return new ShowSearchArtistItemBinding((ConstraintLayout) rootView, artistContentTv,
          artistFavoriteCheckbox, artistIconSdv, artistNameTv);
    }
    // Example: if only artist_icon_sdv is absent, the first two lookups pass, id is left at
    // R.id.artist_icon_sdv, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
