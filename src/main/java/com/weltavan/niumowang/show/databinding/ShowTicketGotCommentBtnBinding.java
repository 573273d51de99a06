/*
 * Binds the show_ticket_got_comment_btn layout, a LinearLayout root wrapping one TextView with id
 * comment_btn. inflate creates the view and passes its root to bind. bind returns the holder when
 * comment_btn is found and otherwise throws a NullPointerException naming that id.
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

public final class ShowTicketGotCommentBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBtn;

  private ShowTicketGotCommentBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentBtn) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTicketGotCommentBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTicketGotCommentBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated LinearLayout itself, which bind needs as
    // its root; with true it would return parent instead.
    View root = inflater.inflate(R.layout.show_ticket_got_comment_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTicketGotCommentBtnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      return new ShowTicketGotCommentBtnBinding((LinearLayout) rootView, commentBtn);
    }
    // With only one lookup, reaching this line means comment_btn was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
