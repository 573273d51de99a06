/*
 * Holds the views of a hint layout whose root is a ConstraintLayout containing a title, a detail
 * text, an end text, a divider and a TipsRecyclerView. Both inflate overloads end in bind, which
 * finds the five children in a fixed order and fails on the first missing one, naming its ID.
 * oebgHintLayout is the root itself rather than a found child. Instances come only from bind
 * because the constructor is private.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.view.custom.TipsRecyclerView;
import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyGrapDaipaiHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView oebgDetail;

  @NonNull
  public final View oebgDivider;

  @NonNull
  public final TextView oebgEnd;

  @NonNull
  public final ConstraintLayout oebgHintLayout;

  @NonNull
  public final TipsRecyclerView oebgTips;

  @NonNull
  public final TextView oebgTitle;

  private OrderEnsureBuyGrapDaipaiHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView oebgDetail, @NonNull View oebgDivider, @NonNull TextView oebgEnd,
      @NonNull ConstraintLayout oebgHintLayout, @NonNull TipsRecyclerView oebgTips,
      @NonNull TextView oebgTitle) {
    this.rootView = rootView;
    this.oebgDetail = oebgDetail;
    this.oebgDivider = oebgDivider;
    this.oebgEnd = oebgEnd;
    this.oebgHintLayout = oebgHintLayout;
    this.oebgTips = oebgTips;
    this.oebgTitle = oebgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyGrapDaipaiHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyGrapDaipaiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.order_ensure_buy_grap_daipai_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyGrapDaipaiHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup records its ID in id before searching, so breaking out of this block
    // leaves the ID of the first view not found; later views are not searched.
    missingId: {
      id = R.id.oebg_detail;
      TextView oebgDetail = rootView.findViewById(id);
      if (oebgDetail == null) {
        break missingId;
      }

      id = R.id.oebg_divider;
      // Typed as a plain View, so any view type with this ID is accepted.
      View oebgDivider = rootView.findViewById(id);
      if (oebgDivider == null) {
        break missingId;
      }

      id = R.id.oebg_end;
      TextView oebgEnd = rootView.findViewById(id);
      if (oebgEnd == null) {
        break missingId;
      }

      // Not looked up: the hint layout field is the root cast to ConstraintLayout, so it is the
      // same object that getRoot returns, and the cast throws ClassCastException if the root has
      // another type.
      ConstraintLayout oebgHintLayout = (ConstraintLayout) rootView;

      id = R.id.oebgTips;
      // The result is cast to TipsRecyclerView on assignment, so a view with this ID of another
      // type throws ClassCastException rather than taking the missing-ID path.
      TipsRecyclerView oebgTips = rootView.findViewById(id);
      if (oebgTips == null) {
        break missingId;
      }

      id = R.id.oebg_title;
      TextView oebgTitle = rootView.findViewById(id);
      if (oebgTitle == null) {
        break missingId;
      }

      return new OrderEnsureBuyGrapDaipaiHintBinding((ConstraintLayout) rootView, oebgDetail,
          oebgDivider, oebgEnd, oebgHintLayout, oebgTips, oebgTitle);
    }
    // Converts the numeric ID of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
