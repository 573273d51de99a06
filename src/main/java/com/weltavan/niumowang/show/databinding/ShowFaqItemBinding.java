/*
 * Wraps a layout whose root is itself the only bound view. inflate builds the tree from
 * R.layout.show_faq_item and hands it to bind, which casts the root to TextView and stores it
 * twice, as rootView and as showFaqTv, so both fields point at one object.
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

public final class ShowFaqItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView showFaqTv;

  private ShowFaqItemBinding(@NonNull TextView rootView, @NonNull TextView showFaqTv) {
    this.rootView = rootView;
    this.showFaqTv = showFaqTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even though attaching waits for the check
    // below, where a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.show_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFaqItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView showFaqTv = (TextView) rootView;

    return new ShowFaqItemBinding((TextView) rootView, showFaqTv);
  }
}
