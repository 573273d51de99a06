/*
 * Binds the show_search_record_recent_dialog layout, a LinearLayout holding a close ImageView, a
 * RecyclerView list and a title TextView. The inflate overloads produce the tree and call bind,
 * which resolves the three children, checks each for null in turn, and builds a binding whose
 * getRoot is the LinearLayout to use as dialog content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSearchRecordRecentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recentClose;

  /**
   * The list's adapter and layout manager are not set here, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView recentRv;

  @NonNull
  public final TextView recentTitle;

  private ShowSearchRecordRecentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recentClose, @NonNull RecyclerView recentRv,
      @NonNull TextView recentTitle) {
    this.rootView = rootView;
    this.recentClose = recentClose;
    this.recentRv = recentRv;
    this.recentTitle = recentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSearchRecordRecentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSearchRecordRecentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent at this point. When attachToParent is true the view
    // is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_search_record_recent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSearchRecordRecentDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the id of the first view that is not found. If recentClose and
    // recentRv resolve but recentTitle does not, the exception names recentTitle.
    missingId: {
      ImageView recentClose = ViewBindings.findChildViewById(rootView, R.id.recentClose);
      if (recentClose == null) {
        id = R.id.recentClose;
        break missingId;
      }

      RecyclerView recentRv = ViewBindings.findChildViewById(rootView, R.id.recentRv);
      if (recentRv == null) {
        id = R.id.recentRv;
        break missingId;
      }

      TextView recentTitle = ViewBindings.findChildViewById(rootView, R.id.recentTitle);
      if (recentTitle == null) {
        id = R.id.recentTitle;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ShowSearchRecordRecentDialogBinding((LinearLayout) rootView, recentClose, recentRv,
          recentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
