/*
 * Binds the show_detail_operation_layout layout, whose root is a ConstraintLayout, to the two
 * TextView fields buyTv and seatBuyTv. Both inflate methods end in bind, which throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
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

import com.weltavan.niumowang.show.R;

public final class ShowDetailOperationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView seatBuyTv;

  private ShowDetailOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyTv, @NonNull TextView seatBuyTv) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.seatBuyTv = seatBuyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only lends layout parameters; the root is added
    // to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.show_detail_operation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailOperationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // buyTv is checked first, so when both views are missing the error names R.id.buyTv only.
    missingId: {
      id = R.id.buyTv;
      TextView buyTv = (TextView) rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.seatBuyTv;
      TextView seatBuyTv = (TextView) rootView.findViewById(id);
      if (seatBuyTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException after both lookups have succeeded.
      return new ShowDetailOperationLayoutBinding((ConstraintLayout) rootView, buyTv, seatBuyTv);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
