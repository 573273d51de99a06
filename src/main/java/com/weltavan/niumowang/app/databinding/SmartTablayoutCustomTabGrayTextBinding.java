/*
 * Binds the gray-text custom tab layout, whose root is itself a TextView, so getRoot and
 * customText refer to one view. Both inflate overloads inflate without attaching, add the view to
 * the parent only when asked, and end in bind, which only casts the root.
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

public final class SmartTablayoutCustomTabGrayTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customText;

  private SmartTablayoutCustomTabGrayTextBinding(@NonNull TextView rootView,
      @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartTablayoutCustomTabGrayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartTablayoutCustomTabGrayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_tablayout_custom_tab_gray_text, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartTablayoutCustomTabGrayTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; the cast throws ClassCastException when the root is not a
    // TextView.
    TextView view = (TextView) rootView;

    return new SmartTablayoutCustomTabGrayTextBinding((TextView) rootView, view);
  }
}
