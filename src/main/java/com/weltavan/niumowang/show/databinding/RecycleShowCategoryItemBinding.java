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
 * Binds a category cell, a LinearLayout holding an ImageView and a TextView. bind fills both
 * children or throws, naming the first one it could not find.
 */
public final class RecycleShowCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIv;

  @NonNull
  public final TextView categoryTv;

  private RecycleShowCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIv, @NonNull TextView categoryTv) {
    this.rootView = rootView;
    this.categoryIv = categoryIv;
    this.categoryTv = categoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleShowCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleShowCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching even when parent is given. Parent only supplies
    // layout params, and the attach happens on the next lines.
    View root = inflater.inflate(R.layout.recycle_show_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleShowCategoryItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // categoryIv is looked up first. If both children are absent, only categoryIv is named in
      // the error.
      id = R.id.categoryIv;
      ImageView categoryIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryIv == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      // Assigned to TextView, so a view with this id of another class throws ClassCastException
      // rather than breaking out.
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RecycleShowCategoryItemBinding((LinearLayout) rootView, categoryIv, categoryTv);
    }
    // Runs only after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
