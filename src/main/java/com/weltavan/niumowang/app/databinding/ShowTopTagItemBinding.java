/*
 * View binding for a tag item in a FrameLayout, exposing a TextView tagTv and an ImageView
 * typeState. Inflate delegates to bind, which resolves both children by id and throws if either is
 * missing.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.R;

public final class ShowTopTagItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final ImageView typeState;

  private ShowTopTagItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTv,
      @NonNull ImageView typeState) {
    this.rootView = rootView;
    this.tagTv = tagTv;
    this.typeState = typeState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTopTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTopTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_top_tag_item, parent, false);
    // Attaching happens only after inflating, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTopTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path with id
    // holding the failing view's id.
    missingId: {
      id = R.id.tagTv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.typeState;
      ImageView typeState = rootView.findViewById(id);
      if (typeState == null) {
        break missingId;
      }

      return new ShowTopTagItemBinding((FrameLayout) rootView, tagTv, typeState);
    }
    // If tagTv is found but typeState is not, id is R.id.typeState and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
