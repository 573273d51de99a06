/*
 * Binds the show_detail_hot_user_comments layout's root LinearLayout and three views found by id
 * to typed fields. Both inflate methods end in bind, which checks the views in order and either
 * builds an instance with every field non-null or throws a NullPointerException naming the first
 * missing id.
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

import com.weltavan.niumowang.show.R;

public final class ShowDetailHotUserCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final LinearLayout commentsListLayout;

  @NonNull
  public final TextView viewMoreTv;

  private ShowDetailHotUserCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCountTv, @NonNull LinearLayout commentsListLayout,
      @NonNull TextView viewMoreTv) {
    this.rootView = rootView;
    this.commentCountTv = commentCountTv;
    this.commentsListLayout = commentsListLayout;
    this.viewMoreTv = viewMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailHotUserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailHotUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; when attachToParent
    // is true the root is then added to parent, which must be non-null for that call.
    View root = inflater.inflate(R.layout.show_detail_hot_user_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailHotUserCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup so that a break leaves it on the view that failed; if
    // comments_list_layout is missing, comment_count_tv was already found and view_more_tv is
    // never searched.
    missingId: {
      id = R.id.comment_count_tv;
      TextView commentCountTv = (TextView) rootView.findViewById(id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comments_list_layout;
      LinearLayout commentsListLayout = (LinearLayout) rootView.findViewById(id);
      if (commentsListLayout == null) {
        break missingId;
      }

      id = R.id.view_more_tv;
      TextView viewMoreTv = (TextView) rootView.findViewById(id);
      if (viewMoreTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShowDetailHotUserCommentsBinding((LinearLayout) rootView, commentCountTv,
          commentsListLayout, viewMoreTv);
    }
    // The numeric id becomes its resource name, so the exception message reads by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
