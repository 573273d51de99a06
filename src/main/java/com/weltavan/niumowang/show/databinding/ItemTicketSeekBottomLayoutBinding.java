/*
 * Holds typed references to eight child views of a layout rooted at a ConstraintLayout: a
 * RecyclerView, five TextViews and two plain Views. inflate turns the layout resource into a view
 * tree and passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each child by ID in a fixed order and stops at the first one that is absent. A binding
 * therefore exists only when all eight children were found.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;

public final class ItemTicketSeekBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vShadow;

  private ItemTicketSeekBottomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView rvCount, @NonNull TextView tvNext, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSelectCount, @NonNull TextView tvTotalPrice, @NonNull TextView tvUnit,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.line = line;
    this.rvCount = rvCount;
    this.tvNext = tvNext;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSelectCount = tvSelectCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketSeekBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketSeekBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching is done separately, so
    // inflate returns a binding either way.
    View root = inflater.inflate(R.layout.item_ticket_seek_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketSeekBottomLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below.
    int id;
    // id is reassigned before each lookup, so on a break it holds the ID that failed. For example,
    // if tvOriginalPrice is absent, line, rvCount and tvNext are found, id equals
    // R.id.tvOriginalPrice, and the later three lookups never run.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rvCount;
      RecyclerView rvCount = rootView.findViewById(id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vShadow;
      View vShadow = rootView.findViewById(id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ItemTicketSeekBottomLayoutBinding((ConstraintLayout) rootView, line, rvCount,
          tvNext, tvOriginalPrice, tvSelectCount, tvTotalPrice, tvUnit, vShadow);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
