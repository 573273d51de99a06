/*
 * Binds the show_detail_notice_dialog layout to typed fields for its LinearLayout root, an
 * ImageView named noticeClose and three TextViews. The inflate overloads create the view tree and
 * pass it to bind, which looks up the four children by ID in declaration order. It stops at the
 * first one absent and reports it by resource name. Otherwise it wraps them in a new instance
 * whose fields never change.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final TextView noticeConfirm;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeTitle;

  private ShowDetailNoticeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noticeClose, @NonNull TextView noticeConfirm,
      @NonNull TextView noticeContent, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeClose = noticeClose;
    this.noticeConfirm = noticeConfirm;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_detail_notice_dialog, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps root, not parent, as the view handed to
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailNoticeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If noticeClose is absent, the block breaks at once and the remaining three IDs are never
      // searched.
      id = R.id.noticeClose;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.noticeConfirm;
      TextView noticeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (noticeConfirm == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views, which is what lets the fields
      // carry @NonNull.
      return new ShowDetailNoticeDialogBinding((LinearLayout) rootView, noticeClose, noticeConfirm,
          noticeContent, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
