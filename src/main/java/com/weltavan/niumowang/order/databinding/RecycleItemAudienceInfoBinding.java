/*
 * Binds the audience info list item to typed fields: three text views for the name, ID type and ID
 * number, and an image view for removal. The inflate overloads create the layout unattached, add
 * it to the parent only on request, and hand the root to bind. bind resolves the four ids in order
 * and reports the first missing one by its resource name.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class RecycleItemAudienceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audienceIdNoTv;

  @NonNull
  public final TextView audienceIdTypeTv;

  @NonNull
  public final TextView audienceNameTv;

  @NonNull
  public final ImageView removeAudienceIv;

  private RecycleItemAudienceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audienceIdNoTv, @NonNull TextView audienceIdTypeTv,
      @NonNull TextView audienceNameTv, @NonNull ImageView removeAudienceIv) {
    this.rootView = rootView;
    this.audienceIdNoTv = audienceIdNoTv;
    this.audienceIdTypeTv = audienceIdTypeTv;
    this.audienceNameTv = audienceNameTv;
    this.removeAudienceIv = removeAudienceIv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAudienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent false keeps the inflater from
    // adding the view before the explicit addView below.
    View root = inflater.inflate(R.layout.recycle_item_audience_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAudienceInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several views are missing the message names the first
      // of them.
      id = R.id.audience_idNo_tv;
      TextView audienceIdNoTv = rootView.findViewById(id);
      if (audienceIdNoTv == null) {
        break missingId;
      }

      id = R.id.audience_idType_tv;
      TextView audienceIdTypeTv = rootView.findViewById(id);
      if (audienceIdTypeTv == null) {
        break missingId;
      }

      id = R.id.audience_name_tv;
      TextView audienceNameTv = rootView.findViewById(id);
      if (audienceNameTv == null) {
        break missingId;
      }

      id = R.id.remove_audience_iv;
      ImageView removeAudienceIv = rootView.findViewById(id);
      if (removeAudienceIv == null) {
        break missingId;
      }

      // This cast requires the item's root to be a LinearLayout.
      return new RecycleItemAudienceInfoBinding((LinearLayout) rootView, audienceIdNoTv,
          audienceIdTypeTv, audienceNameTv, removeAudienceIv);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
