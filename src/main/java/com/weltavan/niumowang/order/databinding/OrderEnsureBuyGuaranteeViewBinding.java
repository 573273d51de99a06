/*
 * Wraps the guarantee option row, exposing its ConstraintLayout container, selection icon and
 * label under a LinearLayout root. inflate builds the view from the layout resource and hands it
 * to bind, which looks up the three children by id and returns a binding holding all of them, or
 * throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyGuaranteeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout guaranteeLayout;

  @NonNull
  public final ImageView guaranteeSelected;

  @NonNull
  public final TextView guaranteeText;

  private OrderEnsureBuyGuaranteeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout guaranteeLayout, @NonNull ImageView guaranteeSelected,
      @NonNull TextView guaranteeText) {
    this.rootView = rootView;
    this.guaranteeLayout = guaranteeLayout;
    this.guaranteeSelected = guaranteeSelected;
    this.guaranteeText = guaranteeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyGuaranteeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyGuaranteeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the attach happens by hand below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_ensure_buy_guarantee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyGuaranteeViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // Three lookups in fixed order; if guaranteeSelected and guaranteeText are both absent, the
    // message names guaranteeSelected because it is checked first.
    missingId: {
      id = R.id.guaranteeLayout;
      ConstraintLayout guaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeLayout == null) {
        break missingId;
      }

      id = R.id.guaranteeSelected;
      ImageView guaranteeSelected = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeSelected == null) {
        break missingId;
      }

      id = R.id.guaranteeText;
      TextView guaranteeText = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderEnsureBuyGuaranteeViewBinding((LinearLayout) rootView, guaranteeLayout,
          guaranteeSelected, guaranteeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
