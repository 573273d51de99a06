/*
 * Binds the user_mine_order_card_view layout to a holder of eight child views, six LinearLayouts
 * and two CardViews, under a LinearLayout root. Both inflate overloads build the tree from that
 * layout and pass its root to bind, which searches for each child by id in declaration order and
 * builds the holder only if all eight are present; the first absent one ends the search with an
 * exception naming its id.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserMineOrderCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardTypeV2Layout;

  @NonNull
  public final LinearLayout cardTypeV3Layout;

  @NonNull
  public final LinearLayout orderNormalV2;

  /**
   * Typed as the androidx CardView, so the layout must declare a view of that class or a subclass
   * under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView orderNormalV2Card;

  @NonNull
  public final LinearLayout orderNormalV3;

  @NonNull
  public final LinearLayout orderOverseaV2;

  @NonNull
  public final CardView orderOverseaV2Card;

  @NonNull
  public final LinearLayout orderOverseaV3;

  private UserMineOrderCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTypeV2Layout, @NonNull LinearLayout cardTypeV3Layout,
      @NonNull LinearLayout orderNormalV2, @NonNull CardView orderNormalV2Card,
      @NonNull LinearLayout orderNormalV3, @NonNull LinearLayout orderOverseaV2,
      @NonNull CardView orderOverseaV2Card, @NonNull LinearLayout orderOverseaV3) {
    this.rootView = rootView;
    this.cardTypeV2Layout = cardTypeV2Layout;
    this.cardTypeV3Layout = cardTypeV3Layout;
    this.orderNormalV2 = orderNormalV2;
    this.orderNormalV2Card = orderNormalV2Card;
    this.orderNormalV3 = orderNormalV3;
    this.orderOverseaV2 = orderOverseaV2;
    this.orderOverseaV2Card = orderOverseaV2Card;
    this.orderOverseaV3 = orderOverseaV3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineOrderCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineOrderCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent, if any, only supplies layout parameters; addView
    // below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_mine_order_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineOrderCardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so after a break id still names the view that was
      // missing; the eight checks run in field order.
      id = R.id.cardTypeV2Layout;
      LinearLayout cardTypeV2Layout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeV2Layout == null) {
        break missingId;
      }

      id = R.id.cardTypeV3Layout;
      LinearLayout cardTypeV3Layout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeV3Layout == null) {
        break missingId;
      }

      id = R.id.orderNormalV2;
      LinearLayout orderNormalV2 = ViewBindings.findChildViewById(rootView, id);
      if (orderNormalV2 == null) {
        break missingId;
      }

      id = R.id.orderNormalV2Card;
      CardView orderNormalV2Card = ViewBindings.findChildViewById(rootView, id);
      if (orderNormalV2Card == null) {
        break missingId;
      }

      id = R.id.orderNormalV3;
      LinearLayout orderNormalV3 = ViewBindings.findChildViewById(rootView, id);
      if (orderNormalV3 == null) {
        break missingId;
      }

      id = R.id.orderOverseaV2;
      LinearLayout orderOverseaV2 = ViewBindings.findChildViewById(rootView, id);
      if (orderOverseaV2 == null) {
        break missingId;
      }

      id = R.id.orderOverseaV2Card;
      CardView orderOverseaV2Card = ViewBindings.findChildViewById(rootView, id);
      if (orderOverseaV2Card == null) {
        break missingId;
      }

      id = R.id.orderOverseaV3;
      LinearLayout orderOverseaV3 = ViewBindings.findChildViewById(rootView, id);
      if (orderOverseaV3 == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null views; the cast throws
      // ClassCastException unless the layout root is a LinearLayout.
      return new UserMineOrderCardViewBinding((LinearLayout) rootView, cardTypeV2Layout,
          cardTypeV3Layout, orderNormalV2, orderNormalV2Card, orderNormalV3, orderOverseaV2,
          orderOverseaV2Card, orderOverseaV3);
    }
    // Example: if orderNormalV2Card is the only missing view, the first three lookups succeed, id
    // is R.id.orderNormalV2Card at the break, and the message ends with its resource name, of the
    // form package:id/orderNormalV2Card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
