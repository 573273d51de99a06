/*
 * Wraps the show_recycle_category_tag_item layout, whose only view is a TextView, so tagTv and
 * rootView are one object. Both inflate methods funnel into bind, which checks the root for null
 * and casts it without searching for child ids.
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

public final class ShowRecycleCategoryTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTv;

  private ShowRecycleCategoryTagItemBinding(@NonNull TextView rootView, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowRecycleCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowRecycleCategoryTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params matching that
    // parent. addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.show_recycle_category_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowRecycleCategoryTagItemBinding bind(@NonNull View rootView) {
    // A null root would pass through the casts unchanged, so it is refused here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView tagTv = (TextView) rootView;

    return new ShowRecycleCategoryTagItemBinding((TextView) rootView, tagTv);
  }
}
