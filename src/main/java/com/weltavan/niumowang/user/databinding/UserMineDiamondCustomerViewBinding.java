/*
 * Collects the icon ImageView and the three TextViews of the user_mine_diamond_customer_view
 * layout, whose root is a LinearLayout, into one object. Both inflate overloads end in bind, which
 * looks up each child by id and either returns a filled instance or throws, so no field is ever
 * null.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserMineDiamondCustomerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final ImageView customerIcon;

  @NonNull
  public final TextView customerSubtitle;

  @NonNull
  public final TextView customerTitle;

  private UserMineDiamondCustomerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callButton, @NonNull ImageView customerIcon,
      @NonNull TextView customerSubtitle, @NonNull TextView customerTitle) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.customerIcon = customerIcon;
    this.customerSubtitle = customerSubtitle;
    this.customerTitle = customerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineDiamondCustomerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineDiamondCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given, so inflate returns the layout's own
    // root, which bind needs, while parent still resolves the root's layout params. The addView
    // below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_mine_diamond_customer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineDiamondCustomerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break out of this labeled block leaves it
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.callButton;
      TextView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.customerIcon;
      ImageView customerIcon = ViewBindings.findChildViewById(rootView, id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.customerSubtitle;
      TextView customerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (customerSubtitle == null) {
        break missingId;
      }

      id = R.id.customerTitle;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      // bind needs a LinearLayout root; any other root type throws ClassCastException here.
      return new UserMineDiamondCustomerViewBinding((LinearLayout) rootView, callButton,
          customerIcon, customerSubtitle, customerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only customerTitle is absent, for example, the message ends with the resource name
    // id/customerTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
