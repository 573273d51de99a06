/*
 * Binds the show_ticket_confirm_dialog_foot layout: a LinearLayout root with a plain View
 * tcHintLine and a TextView tcHintTip. inflate creates the tree and delegates to bind. bind finds
 * tcHintLine and then tcHintTip, and either returns the holder or throws naming the first one
 * missing.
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

public final class ShowTicketConfirmDialogFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class at this id satisfies bind; callers get no TextView or
   * layout-specific methods from this field.
   */
  @NonNull
  public final View tcHintLine;

  @NonNull
  public final TextView tcHintTip;

  private ShowTicketConfirmDialogFootBinding(@NonNull LinearLayout rootView,
      @NonNull View tcHintLine, @NonNull TextView tcHintTip) {
    this.rootView = rootView;
    this.tcHintLine = tcHintLine;
    this.tcHintTip = tcHintTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTicketConfirmDialogFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; inflate(inflater, parent, true) is the form that also adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTicketConfirmDialogFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_ticket_confirm_dialog_foot, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind throws for a missing child, the root is already
      // a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTicketConfirmDialogFootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tcHintLine;
      View tcHintLine = ViewBindings.findChildViewById(rootView, id);
      if (tcHintLine == null) {
        break missingId;
      }

      id = R.id.tcHintTip;
      TextView tcHintTip = ViewBindings.findChildViewById(rootView, id);
      if (tcHintTip == null) {
        break missingId;
      }

      return new ShowTicketConfirmDialogFootBinding((LinearLayout) rootView, tcHintLine, tcHintTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
