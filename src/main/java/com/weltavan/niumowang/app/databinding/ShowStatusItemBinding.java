/*
 * Wraps the show_status_item layout, whose whole tree is a single TextView, so the binding carries
 * only its root and no child fields. The inflate overloads create that view, and bind checks it
 * for null and casts it.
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

public final class ShowStatusItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ShowStatusItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.show_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only checks are the null test and the cast. A root of any
   * other class throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static ShowStatusItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShowStatusItemBinding((TextView) rootView);
  }
}
