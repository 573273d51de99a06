/*
 * Wraps an inflated order_ensure_buy_ticket_info_item layout so its views can be used as typed
 * fields. The root is a ConstraintLayout holding a description text, an MFImageView icon, a
 * LinearLayout and two further texts. Both inflate overloads end in bind, which finds each view by
 * ID under the root and passes them to the private constructor. A binding keeps only the views
 * found at that moment.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyTicketInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tinfoDesc;

  @NonNull
  public final MFImageView tinfoIcon;

  @NonNull
  public final LinearLayout tinfoTitleLayout;

  @NonNull
  public final TextView tinfoTitleSellerTag;

  @NonNull
  public final TextView tinfoTitleText;

  private OrderEnsureBuyTicketInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tinfoDesc, @NonNull MFImageView tinfoIcon,
      @NonNull LinearLayout tinfoTitleLayout, @NonNull TextView tinfoTitleSellerTag,
      @NonNull TextView tinfoTitleText) {
    this.rootView = rootView;
    this.tinfoDesc = tinfoDesc;
    this.tinfoIcon = tinfoIcon;
    this.tinfoTitleLayout = tinfoTitleLayout;
    this.tinfoTitleSellerTag = tinfoTitleSellerTag;
    this.tinfoTitleText = tinfoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyTicketInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that a given parent only supplies layout parameters, then
   * adds the root by hand when attachToParent is true. In that case parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static OrderEnsureBuyTicketInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_ensure_buy_ticket_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyTicketInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first view not found.
      // For example, if tinfoDesc exists but tinfoIcon does not, the exception names tinfoIcon
      // whatever follows it.
      id = R.id.tinfoDesc;
      TextView tinfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tinfoDesc == null) {
        break missingId;
      }

      id = R.id.tinfoIcon;
      MFImageView tinfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tinfoIcon == null) {
        break missingId;
      }

      id = R.id.tinfoTitleLayout;
      LinearLayout tinfoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tinfoTitleLayout == null) {
        break missingId;
      }

      id = R.id.tinfoTitleSellerTag;
      TextView tinfoTitleSellerTag = ViewBindings.findChildViewById(rootView, id);
      if (tinfoTitleSellerTag == null) {
        break missingId;
      }

      id = R.id.tinfoTitleText;
      TextView tinfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tinfoTitleText == null) {
        break missingId;
      }

      // The cast runs only once all five lookups succeed, so a root that is not a ConstraintLayout
      // passes every ID check and then fails here with a ClassCastException.
      return new OrderEnsureBuyTicketInfoItemBinding((ConstraintLayout) rootView, tinfoDesc,
          tinfoIcon, tinfoTitleLayout, tinfoTitleSellerTag, tinfoTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
