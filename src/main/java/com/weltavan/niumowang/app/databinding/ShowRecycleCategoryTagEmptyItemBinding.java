/*
 * Wraps the show_recycle_category_tag_empty_item layout, which is a single TextView, so rootView
 * and tagTv refer to that one view. inflate builds the view and passes it to bind, and bind only
 * rejects a null root and casts it, with no id lookup.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class ShowRecycleCategoryTagEmptyItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTv;

  private ShowRecycleCategoryTagEmptyItemBinding(@NonNull TextView rootView,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowRecycleCategoryTagEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowRecycleCategoryTagEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; the view is added to it below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.show_recycle_category_tag_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowRecycleCategoryTagEmptyItemBinding bind(@NonNull View rootView) {
    // Rejects null here, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the tag text are the same view; a root of any other type throws
    // ClassCastException.
    TextView tagTv = (TextView) rootView;

    return new ShowRecycleCategoryTagEmptyItemBinding((TextView) rootView, tagTv);
  }
}
