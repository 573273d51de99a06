/*
 * Binds the order_detail_price_widget layout, a LinearLayout root with ten required children: a
 * title, a divider, a RecyclerView, two LinearLayouts and five further texts. inflate creates the
 * layout detached and hands its root to bind. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find, throwing NullPointerException with that view's resource
 * name. Only when all ten are found does it call the private constructor, which stores them in
 * final fields for callers to fill.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailPriceWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type under this id and callers get only View
   * methods on it.
   */
  @NonNull
  public final View priceDivider;

  /**
   * Kept apart from priceRecycler in the dialog binding; each binding searches only the root it
   * was given.
   */
  @NonNull
  public final RecyclerView priceInfoRecycler;

  @NonNull
  public final TextView pricePayCut;

  @NonNull
  public final LinearLayout pricePayLayout;

  @NonNull
  public final TextView pricePayTitle;

  @NonNull
  public final TextView pricePayValue;

  @NonNull
  public final LinearLayout priceSubLayout;

  @NonNull
  public final TextView priceSubTitle;

  @NonNull
  public final TextView priceSubValue;

  /**
   * Uses the same id name as the dialog binding's priceTitle, but lookups stay within the given
   * root, so the two do not collide as long as each binding receives its own root.
   */
  @NonNull
  public final TextView priceTitle;

  private OrderDetailPriceWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull View priceDivider, @NonNull RecyclerView priceInfoRecycler,
      @NonNull TextView pricePayCut, @NonNull LinearLayout pricePayLayout,
      @NonNull TextView pricePayTitle, @NonNull TextView pricePayValue,
      @NonNull LinearLayout priceSubLayout, @NonNull TextView priceSubTitle,
      @NonNull TextView priceSubValue, @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.priceDivider = priceDivider;
    this.priceInfoRecycler = priceInfoRecycler;
    this.pricePayCut = pricePayCut;
    this.pricePayLayout = pricePayLayout;
    this.pricePayTitle = pricePayTitle;
    this.pricePayValue = pricePayValue;
    this.priceSubLayout = priceSubLayout;
    this.priceSubTitle = priceSubTitle;
    this.priceSubValue = priceSubValue;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPriceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPriceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually keeps root as this widget's LinearLayout, which bind
    // then casts.
    View root = inflater.inflate(R.layout.order_detail_price_widget, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPriceWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order follows the fields alphabetically; with priceDivider and priceInfoRecycler
      // present but pricePayCut missing, the block is left with id equal to R.id.pricePayCut and
      // no later view is checked.
      id = R.id.priceDivider;
      View priceDivider = rootView.findViewById(id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.id.priceInfoRecycler;
      RecyclerView priceInfoRecycler = rootView.findViewById(id);
      if (priceInfoRecycler == null) {
        break missingId;
      }

      id = R.id.pricePayCut;
      TextView pricePayCut = rootView.findViewById(id);
      if (pricePayCut == null) {
        break missingId;
      }

      id = R.id.pricePayLayout;
      LinearLayout pricePayLayout = rootView.findViewById(id);
      if (pricePayLayout == null) {
        break missingId;
      }

      id = R.id.pricePayTitle;
      TextView pricePayTitle = rootView.findViewById(id);
      if (pricePayTitle == null) {
        break missingId;
      }

      id = R.id.pricePayValue;
      TextView pricePayValue = rootView.findViewById(id);
      if (pricePayValue == null) {
        break missingId;
      }

      id = R.id.priceSubLayout;
      LinearLayout priceSubLayout = rootView.findViewById(id);
      if (priceSubLayout == null) {
        break missingId;
      }

      id = R.id.priceSubTitle;
      TextView priceSubTitle = rootView.findViewById(id);
      if (priceSubTitle == null) {
        break missingId;
      }

      id = R.id.priceSubValue;
      TextView priceSubValue = rootView.findViewById(id);
      if (priceSubValue == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = rootView.findViewById(id);
      if (priceTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the widget's root to be a
      // LinearLayout.
      return new OrderDetailPriceWidgetBinding((LinearLayout) rootView, priceDivider,
          priceInfoRecycler, pricePayCut, pricePayLayout, pricePayTitle, pricePayValue,
          priceSubLayout, priceSubTitle, priceSubValue, priceTitle);
    }
    // The message carries the resource name of the first missing view, not its numeric id, so the
    // failing entry can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
