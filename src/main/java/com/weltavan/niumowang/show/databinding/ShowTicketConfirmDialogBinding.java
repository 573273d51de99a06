/*
 * Binds the show_ticket_confirm_dialog layout: a ConstraintLayout root holding a bottom
 * FrameLayout, a close image, a confirm TextView, a SelectTicketConfirmHeadView and a
 * RecyclerView. inflate builds the tree without attaching it, optionally adds it to the parent,
 * and passes the root to bind. bind looks up the five children in the order tcBottomView, tcClose,
 * tcConfirm, tcHeaderView, tcRecyclerView. It stops at the first absent one and throws with its
 * resource name. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showbooking.selectseat.dialog.view.SelectTicketConfirmHeadView;

public final class ShowTicketConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tcBottomView;

  @NonNull
  public final AppCompatImageView tcClose;

  @NonNull
  public final TextView tcConfirm;

  @NonNull
  public final SelectTicketConfirmHeadView tcHeaderView;

  @NonNull
  public final RecyclerView tcRecyclerView;

  private ShowTicketConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tcBottomView, @NonNull AppCompatImageView tcClose,
      @NonNull TextView tcConfirm, @NonNull SelectTicketConfirmHeadView tcHeaderView,
      @NonNull RecyclerView tcRecyclerView) {
    this.rootView = rootView;
    this.tcBottomView = tcBottomView;
    this.tcClose = tcClose;
    this.tcConfirm = tcConfirm;
    this.tcHeaderView = tcHeaderView;
    this.tcRecyclerView = tcRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTicketConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTicketConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_ticket_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTicketConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tcBottomView;
      FrameLayout tcBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tcBottomView == null) {
        break missingId;
      }

      id = R.id.tcClose;
      AppCompatImageView tcClose = ViewBindings.findChildViewById(rootView, id);
      if (tcClose == null) {
        break missingId;
      }

      id = R.id.tcConfirm;
      TextView tcConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tcConfirm == null) {
        break missingId;
      }

      id = R.id.tcHeaderView;
      // findChildViewById is generic, so the result is typed by this assignment. If the view at
      // this id is of another class, the mismatch shows up here as a ClassCastException rather
      // than as a null.
      SelectTicketConfirmHeadView tcHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tcHeaderView == null) {
        break missingId;
      }

      id = R.id.tcRecyclerView;
      RecyclerView tcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tcRecyclerView == null) {
        break missingId;
      }

      // The holder is built only after all five lookups returned non-null, which is what lets
      // every field carry @NonNull.
      return new ShowTicketConfirmDialogBinding((ConstraintLayout) rootView, tcBottomView, tcClose,
          tcConfirm, tcHeaderView, tcRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tcClose, for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
