package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

/**
 * Binds a category screen to its LinearLayout root, a RecyclerView, a close ImageView and two
 * plain Views. Callers get it through inflate or bind. bind looks up the four ids in order and
 * either builds the holder or throws a NullPointerException that names the first id it could not
 * find.
 */
public final class ShowActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View finishView;

  /**
   * Also a plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View showCategoryTop;

  private ShowActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRv, @NonNull ImageView closeIv, @NonNull View finishView,
      @NonNull View showCategoryTop) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.closeIv = closeIv;
    this.finishView = finishView;
    this.showCategoryTop = showCategoryTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The attach is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.show_activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivityCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is looked up first. If it and closeIv were both absent, only categoryRv
      // would appear in the error.
      id = R.id.categoryRv;
      // Assignment casts the lookup to RecyclerView. A view with this id of another class throws
      // ClassCastException rather than breaking out.
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.finishView;
      // With View as the target type, this lookup fails only when the id is absent, never on
      // class.
      View finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.showCategoryTop;
      View showCategoryTop = ViewBindings.findChildViewById(rootView, id);
      if (showCategoryTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all four lookups have passed.
      return new ShowActivityCategoryBinding((LinearLayout) rootView, categoryRv, closeIv,
          finishView, showCategoryTop);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
