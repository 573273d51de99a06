/*
 * Binds the show_view_show_detail_top_price layout to typed fields: a LinearLayout root, four
 * TextViews and the FrameLayout showStatusLayout. inflate produces the view tree and passes it to
 * bind. bind finds each child by id in declaration order and either returns a fully populated
 * binding or throws for the first id it cannot find.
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

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailTopPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView showDetailStatusTv;

  @NonNull
  public final FrameLayout showStatusLayout;

  @NonNull
  public final TextView showTime;

  private ShowViewShowDetailTopPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discountTv, @NonNull TextView price, @NonNull TextView showDetailStatusTv,
      @NonNull FrameLayout showStatusLayout, @NonNull TextView showTime) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.price = price;
    this.showDetailStatusTv = showDetailStatusTv;
    this.showStatusLayout = showStatusLayout;
    this.showTime = showTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailTopPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailTopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater generate layout params from parent
    // yet return the inflated root itself, which bind requires. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.show_view_show_detail_top_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailTopPriceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when leaving the block.
    int id;
    missingId: {
      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.showDetailStatusTv;
      TextView showDetailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.showStatusLayout;
      // The generic lookup casts on assignment, so a view under this id that is not a FrameLayout
      // throws ClassCastException instead of the missing-view exception.
      FrameLayout showStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (showStatusLayout == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      return new ShowViewShowDetailTopPriceBinding((LinearLayout) rootView, discountTv, price,
          showDetailStatusTv, showStatusLayout, showTime);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
