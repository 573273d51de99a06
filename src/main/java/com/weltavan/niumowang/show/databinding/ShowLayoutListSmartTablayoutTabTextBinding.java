/*
 * Binds a layout that is a single TextView, so the root and customText are the same view and no
 * child lookup is needed.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

import java.util.Objects;

public final class ShowLayoutListSmartTablayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, because bind passes one object for both.
   */
  @NonNull
  public final TextView customText;

  private ShowLayoutListSmartTablayoutTabTextBinding(@NonNull TextView rootView,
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
  public static ShowLayoutListSmartTablayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLayoutListSmartTablayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is then added by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.show_layout_list_smart_tablayout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowLayoutListSmartTablayoutTabTextBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this one and the cast below. This one throws a
    // NullPointerException with the message rootView for null input, and the cast throws
    // ClassCastException for a view that is not a TextView.
    Objects.requireNonNull(rootView, "rootView");

    TextView customText = (TextView) rootView;

    return new ShowLayoutListSmartTablayoutTabTextBinding(customText, customText);
  }
}
