/*
 * Binds the show_ticket_confirm_dialog_head layout, a LinearLayout root with nine required
 * children. These are an AppCompatImageView and its FrameLayout, three views typed only as View,
 * and four TextViews for price, session name, show name and title. inflate builds the layout and
 * hands the root to bind. bind checks the ids in field order from svgImage to tchTopLine and
 * constructs the holder only when all nine resolve. A missing child aborts binding with a
 * NullPointerException naming that id, so a layout edit that drops or renames any of these ids
 * fails at the first bind rather than when a field is used.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowTicketConfirmDialogHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView svgImage;

  @NonNull
  public final FrameLayout svgLayout;

  /**
   * tchBottom, tchDivideGray and tchTopLine are declared as View, so bind accepts any view class
   * under those ids.
   */
  @NonNull
  public final View tchBottom;

  @NonNull
  public final View tchDivideGray;

  @NonNull
  public final TextView tchPrice;

  @NonNull
  public final TextView tchSessionName;

  @NonNull
  public final TextView tchShowName;

  @NonNull
  public final TextView tchTitle;

  @NonNull
  public final View tchTopLine;

  private ShowTicketConfirmDialogHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView svgImage, @NonNull FrameLayout svgLayout,
      @NonNull View tchBottom, @NonNull View tchDivideGray, @NonNull TextView tchPrice,
      @NonNull TextView tchSessionName, @NonNull TextView tchShowName, @NonNull TextView tchTitle,
      @NonNull View tchTopLine) {
    this.rootView = rootView;
    this.svgImage = svgImage;
    this.svgLayout = svgLayout;
    this.tchBottom = tchBottom;
    this.tchDivideGray = tchDivideGray;
    this.tchPrice = tchPrice;
    this.tchSessionName = tchSessionName;
    this.tchShowName = tchShowName;
    this.tchTitle = tchTitle;
    this.tchTopLine = tchTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTicketConfirmDialogHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTicketConfirmDialogHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_ticket_confirm_dialog_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTicketConfirmDialogHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    // The last statement inside this block returns, so control leaves the block only through
    // break. The two lines after it therefore run only when a child is missing.
    missingId: {
      // Lookup order matters only for the message: if both svgImage and tchTitle are missing, the
      // exception names svgImage because it is checked first.
      id = R.id.svgImage;
      AppCompatImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      id = R.id.svgLayout;
      FrameLayout svgLayout = ViewBindings.findChildViewById(rootView, id);
      if (svgLayout == null) {
        break missingId;
      }

      id = R.id.tchBottom;
      View tchBottom = ViewBindings.findChildViewById(rootView, id);
      if (tchBottom == null) {
        break missingId;
      }

      id = R.id.tchDivideGray;
      View tchDivideGray = ViewBindings.findChildViewById(rootView, id);
      if (tchDivideGray == null) {
        break missingId;
      }

      id = R.id.tchPrice;
      TextView tchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tchPrice == null) {
        break missingId;
      }

      id = R.id.tchSessionName;
      TextView tchSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tchSessionName == null) {
        break missingId;
      }

      id = R.id.tchShowName;
      TextView tchShowName = ViewBindings.findChildViewById(rootView, id);
      if (tchShowName == null) {
        break missingId;
      }

      id = R.id.tchTitle;
      TextView tchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tchTitle == null) {
        break missingId;
      }

      id = R.id.tchTopLine;
      View tchTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tchTopLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The three View-typed
      // parameters tchBottom, tchDivideGray and tchTopLine would accept each other's values
      // without a compile error.
      return new ShowTicketConfirmDialogHeadBinding((LinearLayout) rootView, svgImage, svgLayout,
          tchBottom, tchDivideGray, tchPrice, tchSessionName, tchShowName, tchTitle, tchTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
