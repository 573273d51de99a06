/*
 * Holds typed references to the views of other_dialog_id_type_choose, whose root is a
 * ConstraintLayout. The layout has a close icon, a title, a swipe-refresh wrapper and a
 * RecyclerView, bounded by two guidelines. inflate builds the layout and passes its root to bind.
 * bind resolves all six IDs in order and returns the binding only if each is found.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.other.R;

public final class OtherDialogIdTypeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a non-drawn ConstraintLayout helper, but bind still requires both guidelines to
   * be present.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final RecyclerView rvIdType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, after every view lookup has passed.
   */
  private OtherDialogIdTypeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight, @NonNull ImageView ivClose,
      @NonNull SwipeRefreshLayout pullrefreshLayout, @NonNull RecyclerView rvIdType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivClose = ivClose;
    this.pullrefreshLayout = pullrefreshLayout;
    this.rvIdType = rvIdType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherDialogIdTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherDialogIdTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.other_dialog_id_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherDialogIdTypeChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is set before each one. For example, if guideLeft
    // and guideRight exist but ivClose does not, the break leaves id at R.id.ivClose.
    missingId: {
      id = R.id.guideLeft;
      Guideline guideLeft = ((Guideline) rootView.findViewById(id));
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ((Guideline) rootView.findViewById(id));
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ((ImageView) rootView.findViewById(id));
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = ((SwipeRefreshLayout) rootView.findViewById(id));
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvIdType;
      RecyclerView rvIdType = ((RecyclerView) rootView.findViewById(id));
      if (rvIdType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ((TextView) rootView.findViewById(id));
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new OtherDialogIdTypeChooseBinding((ConstraintLayout) rootView, guideLeft, guideRight,
          ivClose, pullrefreshLayout, rvIdType, tvTitle);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
