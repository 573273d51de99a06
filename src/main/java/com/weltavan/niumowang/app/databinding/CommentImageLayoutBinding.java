/*
 * Binds the comment_image_layout layout, whose root is a SquareRelativeLayout holding one required
 * ImageView. inflate creates the tree and passes it to bind, which looks the image up by id and
 * either wraps root and image together or throws a NullPointerException naming the missing id.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.widgets.SquareRelativeLayout;

public final class CommentImageLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivCommentImage;

  private CommentImageLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivCommentImage) {
    this.rootView = rootView;
    this.ivCommentImage = ivCommentImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; the addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_comment_image;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, otherwise this cast throws ClassCastException.
      return new CommentImageLayoutBinding((SquareRelativeLayout) rootView, ivCommentImage);
    }
    // Reached only when the image lookup returns null; id then holds R.id.iv_comment_image, whose
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
