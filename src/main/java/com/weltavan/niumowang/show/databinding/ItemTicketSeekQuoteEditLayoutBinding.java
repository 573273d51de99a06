/*
 * Collects five child views of a layout rooted at a ConstraintLayout, namely an EditText, two
 * ImageViews, a TextView and a plain View, into one object. An instance comes from inflate, which
 * inflates the layout resource and delegates to bind, or from bind on a view tree that already
 * exists. The constructor is private, so bind is the only way to create one.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ItemTicketSeekQuoteEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivPriceAdd;

  @NonNull
  public final ImageView ivPriceCut;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vPriceBg;

  private ItemTicketSeekQuoteEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPrice, @NonNull ImageView ivPriceAdd, @NonNull ImageView ivPriceCut,
      @NonNull TextView tvPrice, @NonNull View vPriceBg) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivPriceAdd = ivPriceAdd;
    this.ivPriceCut = ivPriceCut;
    this.tvPrice = tvPrice;
    this.vPriceBg = vPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSeekQuoteEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSeekQuoteEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. addView then attaches it when
    // asked to, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_seek_quote_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSeekQuoteEditLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // The lookups run in field order, starting with etPrice. The first one that returns null
    // leaves id set to its ID and jumps past the return to the exception.
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivPriceAdd;
      ImageView ivPriceAdd = rootView.findViewById(id);
      if (ivPriceAdd == null) {
        break missingId;
      }

      id = R.id.ivPriceCut;
      ImageView ivPriceCut = rootView.findViewById(id);
      if (ivPriceCut == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vPriceBg;
      View vPriceBg = rootView.findViewById(id);
      if (vPriceBg == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned views, so every public field is
      // non-null as annotated.
      return new ItemTicketSeekQuoteEditLayoutBinding((ConstraintLayout) rootView, etPrice,
          ivPriceAdd, ivPriceCut, tvPrice, vPriceBg);
    }
    // The message joins the fixed prefix with a resource name. For example, if only vPriceBg is
    // absent, the message ends with the name of R.id.vPriceBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
