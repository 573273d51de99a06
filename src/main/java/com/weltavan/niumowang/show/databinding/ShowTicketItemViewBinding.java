/*
 * Gives typed access to the show_ticket_item_view layout: an image view, two text views and the
 * root frame. inflate creates the tree, and bind resolves saleOutIv, session_tv and statusTv by id
 * in that order. If one is missing, bind throws a NullPointerException that names the first one
 * not found. showTimeFl is the root itself, not a looked-up child.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowTicketItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView saleOutIv;

  @NonNull
  public final TextView sessionTv;

  /**
   * Same FrameLayout as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final FrameLayout showTimeFl;

  @NonNull
  public final TextView statusTv;

  private ShowTicketItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView saleOutIv,
      @NonNull TextView sessionTv, @NonNull FrameLayout showTimeFl, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.saleOutIv = saleOutIv;
    this.sessionTv = sessionTv;
    this.showTimeFl = showTimeFl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTicketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTicketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the attachToParent flag below; the parent here only gives layout
    // parameters, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.show_ticket_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTicketItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.saleOutIv;
      ImageView saleOutIv = ViewBindings.findChildViewById(rootView, id);
      if (saleOutIv == null) {
        break missingId;
      }

      // The id in the layout uses underscore form, session_tv, though the field is named
      // sessionTv.
      id = R.id.session_tv;
      TextView sessionTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionTv == null) {
        break missingId;
      }

      // No search is made for this view: findChildViewById only looks below the root, so the root
      // is taken directly.
      FrameLayout showTimeFl = (FrameLayout) rootView;

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ShowTicketItemViewBinding((FrameLayout) rootView, saleOutIv, sessionTv,
          showTimeFl, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
