/*
 * Binds the address list screen's layout, R.layout.address_activity_address, to typed references
 * to its RecyclerView, SwipeRefreshLayout and title text. inflate builds the tree and calls bind.
 * bind finds the three children by id under the LinearLayout root and stores them, or throws if
 * any is absent.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class AddressActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView address;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final TextView titleRightText;

  private AddressActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView address, @NonNull SwipeRefreshLayout pullrefreshLayout,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.address = address;
    this.pullrefreshLayout = pullrefreshLayout;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.address_activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go address, pullrefreshLayout, titleRightText. The first one missing leaves its id
    // in id and breaks to the error path below, skipping the rest.
    missingId: {
      id = R.id.address;
      RecyclerView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleRightText;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      return new AddressActivityAddressBinding((LinearLayout) rootView, address, pullrefreshLayout,
          titleRightText);
    }
    // The numeric id is mapped back to its resource name, so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
