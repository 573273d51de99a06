/*
 * Binds the type_index layout, whose root view is the TextView exposed as titleTv. inflate builds
 * the view and passes it to bind. bind performs no ID lookups; it casts the root once and stores
 * that same view as both root and titleTv.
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

public final class TypeIndexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private TypeIndexBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.type_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeIndexBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null succeeds and would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root that is not a TextView fails here with ClassCastException.
    TextView titleTv = (TextView) rootView;

    return new TypeIndexBinding((TextView) rootView, titleTv);
  }
}
