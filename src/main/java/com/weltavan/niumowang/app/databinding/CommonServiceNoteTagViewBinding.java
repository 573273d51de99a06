/*
 * Binds the common_service_note_tag_view layout, whose root is a LinearLayout, to typed fields for
 * its two tag layouts and the first tag's text. The inflate methods inflate the layout and hand
 * the root to bind. bind looks up each child by id and throws if any is absent, so every field of
 * a built binding is non-null.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class CommonServiceNoteTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagFirstLayout;

  @NonNull
  public final TextView tagFirstText;

  @NonNull
  public final LinearLayout tagSecondLayout;

  private CommonServiceNoteTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagFirstLayout, @NonNull TextView tagFirstText,
      @NonNull LinearLayout tagSecondLayout) {
    this.rootView = rootView;
    this.tagFirstLayout = tagFirstLayout;
    this.tagFirstText = tagFirstText;
    this.tagSecondLayout = tagSecondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up tagFirstLayout, tagFirstText and tagSecondLayout in that order and stops at the first
   * one missing. The root itself is cast to LinearLayout, so passing any other view type throws
   * ClassCastException.
   */
  @NonNull
  public static CommonServiceNoteTagViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // holding the view that was not found.
    missingId: {
      id = R.id.tagFirstLayout;
      LinearLayout tagFirstLayout = rootView.findViewById(id);
      if (tagFirstLayout == null) {
        break missingId;
      }

      id = R.id.tagFirstText;
      TextView tagFirstText = rootView.findViewById(id);
      if (tagFirstText == null) {
        break missingId;
      }

      id = R.id.tagSecondLayout;
      LinearLayout tagSecondLayout = rootView.findViewById(id);
      if (tagSecondLayout == null) {
        break missingId;
      }

      return new CommonServiceNoteTagViewBinding((LinearLayout) rootView, tagFirstLayout,
          tagFirstText, tagSecondLayout);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonServiceNoteTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonServiceNoteTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's own root rather than the
    // parent, then attaches separately below. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_service_note_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
