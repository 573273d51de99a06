/*
 * Binds the session countdown view's layout to its close icon and title text. inflate builds the
 * tree from R.layout.show_session_count_down_view, and bind looks up the two children under the
 * root, throwing a NullPointerException that names whichever is absent first.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSessionCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tailTicketClose;

  @NonNull
  public final TextView tailTicketTitle;

  private ShowSessionCountDownViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tailTicketClose, @NonNull TextView tailTicketTitle) {
    this.rootView = rootView;
    this.tailTicketClose = tailTicketClose;
    this.tailTicketTitle = tailTicketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSessionCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSessionCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added to it on the next line, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.show_session_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSessionCountDownViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // tailTicketClose is checked before tailTicketTitle, so when both are absent the error names
    // tailTicketClose.
    missingId: {
      id = R.id.tailTicketClose;
      AppCompatImageView tailTicketClose = rootView.findViewById(id);
      if (tailTicketClose == null) {
        break missingId;
      }

      id = R.id.tailTicketTitle;
      TextView tailTicketTitle = rootView.findViewById(id);
      if (tailTicketTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after both
      // lookups succeed.
      return new ShowSessionCountDownViewBinding((LinearLayout) rootView, tailTicketClose,
          tailTicketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
