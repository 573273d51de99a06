/*
 * Gives typed access to the ten views of the show_view_show_detail_refund layout, whose root is a
 * LinearLayout. inflate creates the view tree and bind resolves each view by id, in field order,
 * into one immutable binding. A missing view stops bind at that point with an exception naming its
 * id, so a partly built binding is never returned. Two of the views share the
 * ShowDetailRefundCellView type and are told apart only by their ids. The rest are plain
 * LinearLayouts and TextViews.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailRefundCellView;

public final class ShowViewShowDetailRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sdrConditionContent;

  @NonNull
  public final TextView sdrConditionDesc;

  @NonNull
  public final LinearLayout sdrConditionLayout;

  @NonNull
  public final TextView sdrConditionTitle;

  /**
   * sdrETicketCellView and sdrPagerCellView have the same type, so swapping their ids in the
   * layout would still bind without error but attach each field to the other view.
   */
  @NonNull
  public final ShowDetailRefundCellView sdrETicketCellView;

  @NonNull
  public final TextView sdrNotSupportDesc;

  @NonNull
  public final ShowDetailRefundCellView sdrPagerCellView;

  /**
   * Typed as a TextView, so bind checks only that it exists; what it shows is up to the caller.
   */
  @NonNull
  public final TextView sdrRuleUrl;

  @NonNull
  public final TextView sdrSummaryDesc;

  @NonNull
  public final TextView sdrTitle;

  /**
   * Private so only bind can build a binding, after every lookup has returned a non-null view; the
   * argument order must match the call in bind.
   */
  private ShowViewShowDetailRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sdrConditionContent, @NonNull TextView sdrConditionDesc,
      @NonNull LinearLayout sdrConditionLayout, @NonNull TextView sdrConditionTitle,
      @NonNull ShowDetailRefundCellView sdrETicketCellView, @NonNull TextView sdrNotSupportDesc,
      @NonNull ShowDetailRefundCellView sdrPagerCellView, @NonNull TextView sdrRuleUrl,
      @NonNull TextView sdrSummaryDesc, @NonNull TextView sdrTitle) {
    this.rootView = rootView;
    this.sdrConditionContent = sdrConditionContent;
    this.sdrConditionDesc = sdrConditionDesc;
    this.sdrConditionLayout = sdrConditionLayout;
    this.sdrConditionTitle = sdrConditionTitle;
    this.sdrETicketCellView = sdrETicketCellView;
    this.sdrNotSupportDesc = sdrNotSupportDesc;
    this.sdrPagerCellView = sdrPagerCellView;
    this.sdrRuleUrl = sdrRuleUrl;
    this.sdrSummaryDesc = sdrSummaryDesc;
    this.sdrTitle = sdrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root, not the parent, reaches bind; attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.show_view_show_detail_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order and the first absent one ends the search: if
   * sdrConditionDesc and sdrTitle are both absent, the message names sdrConditionDesc because it
   * is checked second and sdrTitle tenth.
   */
  @NonNull
  public static ShowViewShowDetailRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, skipping the
    // return.
    missingId: {
      id = R.id.sdrConditionContent;
      LinearLayout sdrConditionContent = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionContent == null) {
        break missingId;
      }

      id = R.id.sdrConditionDesc;
      TextView sdrConditionDesc = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionDesc == null) {
        break missingId;
      }

      id = R.id.sdrConditionLayout;
      LinearLayout sdrConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionLayout == null) {
        break missingId;
      }

      id = R.id.sdrConditionTitle;
      TextView sdrConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdrConditionTitle == null) {
        break missingId;
      }

      id = R.id.sdrETicketCellView;
      ShowDetailRefundCellView sdrETicketCellView = ViewBindings.findChildViewById(rootView, id);
      if (sdrETicketCellView == null) {
        break missingId;
      }

      id = R.id.sdrNotSupportDesc;
      TextView sdrNotSupportDesc = ViewBindings.findChildViewById(rootView, id);
      if (sdrNotSupportDesc == null) {
        break missingId;
      }

      id = R.id.sdrPagerCellView;
      ShowDetailRefundCellView sdrPagerCellView = ViewBindings.findChildViewById(rootView, id);
      if (sdrPagerCellView == null) {
        break missingId;
      }

      id = R.id.sdrRuleUrl;
      TextView sdrRuleUrl = ViewBindings.findChildViewById(rootView, id);
      if (sdrRuleUrl == null) {
        break missingId;
      }

      id = R.id.sdrSummaryDesc;
      TextView sdrSummaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (sdrSummaryDesc == null) {
        break missingId;
      }

      id = R.id.sdrTitle;
      TextView sdrTitle = ViewBindings.findChildViewById(rootView, id);
      if (sdrTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the cast requires the layout's root element to
      // be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ShowViewShowDetailRefundBinding((LinearLayout) rootView, sdrConditionContent,
          sdrConditionDesc, sdrConditionLayout, sdrConditionTitle, sdrETicketCellView,
          sdrNotSupportDesc, sdrPagerCellView, sdrRuleUrl, sdrSummaryDesc, sdrTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the
    // NullPointerException message points straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
