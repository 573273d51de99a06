/*
 * Binds the show_venue_show_item layout, whose LinearLayout root holds a discount flag layout and
 * its text, two padding views, a Fresco image and three TextViews. inflate creates the tree and
 * passes it to bind, which resolves the eight ids in order and builds the binding only when all
 * are present. The discount text is a FontDINCondensedBoldTextView from the app's common font
 * package, so the layout must declare that type for the cast to succeed.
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
import com.weltavan.niumowang.app.common.font.FontDINCondensedBoldTextView;
import com.weltavan.niumowang.show.R;

public final class ShowVenueShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountFlagLayout;

  @NonNull
  public final FontDINCondensedBoldTextView discountFlagTv;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; the same holds for
   * rightPad.
   */
  @NonNull
  public final View leftPad;

  @NonNull
  public final TextView minPriceTv;

  @NonNull
  public final View rightPad;

  @NonNull
  public final SimpleDraweeView showImage;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  private ShowVenueShowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountFlagLayout,
      @NonNull FontDINCondensedBoldTextView discountFlagTv, @NonNull View leftPad,
      @NonNull TextView minPriceTv, @NonNull View rightPad,
      @NonNull SimpleDraweeView showImage, @NonNull TextView showName, @NonNull TextView showTime) {
    this.rootView = rootView;
    this.discountFlagLayout = discountFlagLayout;
    this.discountFlagTv = discountFlagTv;
    this.leftPad = leftPad;
    this.minPriceTv = minPriceTv;
    this.rightPad = rightPad;
    this.showImage = showImage;
    this.showName = showName;
    this.showTime = showTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVenueShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVenueShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the returned root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.show_venue_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVenueShowItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discount_flag_layout;
      LinearLayout discountFlagLayout = (LinearLayout) rootView.findViewById(id);
      if (discountFlagLayout == null) {
        break missingId;
      }

      id = R.id.discount_flag_tv;
      // Only a FontDINCondensedBoldTextView or subclass passes this cast; a plain TextView with
      // this id throws ClassCastException rather than the missing-view error.
      FontDINCondensedBoldTextView discountFlagTv =
          (FontDINCondensedBoldTextView) rootView.findViewById(id);
      if (discountFlagTv == null) {
        break missingId;
      }

      id = R.id.left_pad;
      // No cast is needed because findViewById already returns a View.
      View leftPad = rootView.findViewById(id);
      if (leftPad == null) {
        break missingId;
      }

      id = R.id.min_price_tv;
      TextView minPriceTv = (TextView) rootView.findViewById(id);
      if (minPriceTv == null) {
        break missingId;
      }

      id = R.id.right_pad;
      View rightPad = rootView.findViewById(id);
      if (rightPad == null) {
        break missingId;
      }

      id = R.id.show_image;
      SimpleDraweeView showImage = (SimpleDraweeView) rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = (TextView) rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = (TextView) rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root cast requires a
      // LinearLayout.
      return new ShowVenueShowItemBinding((LinearLayout) rootView, discountFlagLayout,
          discountFlagTv, leftPad, minPriceTv, rightPad, showImage, showName, showTime);
    }
    // id is the first id whose lookup failed. For example, if left_pad is absent, the message
    // names left_pad even when later views such as min_price_tv are also absent, because the break
    // skips them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
