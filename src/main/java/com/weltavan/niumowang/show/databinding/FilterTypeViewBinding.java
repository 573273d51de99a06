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

/**
 * Holds the inflated filter tag view: a LinearLayout root with a delete ImageView and a tag
 * TextView. bind fills both fields or throws, so neither is ever null.
 */
public final class FilterTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView tagTv;

  private FilterTypeViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done separately, so attachToParent
    // must be false when parent is null.
    View root = inflater.inflate(R.layout.filter_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTypeViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // deleteIcon is checked before tagTv. When both are absent, the message names only
      // deleteIcon.
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tagTv;
      // The generic lookup is cast to the declared TextView, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      return new FilterTypeViewBinding((LinearLayout) rootView, deleteIcon, tagTv);
    }
    // Runs only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
