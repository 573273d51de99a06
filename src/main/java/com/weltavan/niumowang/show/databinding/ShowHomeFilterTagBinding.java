/*
 * Binds a tag filter section: a LinearLayout root with a title text, a RecyclerView of tag entries
 * and an expand text. bind checks the three children by id in the order expandTv, typeList,
 * typeTitle and throws on the first one missing, so a layout lacking several reports only the
 * earliest. inflate returns the binding for a detached root or first adds that root to the given
 * parent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowHomeFilterTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView typeTitle;

  private ShowHomeFilterTagBinding(@NonNull LinearLayout rootView, @NonNull TextView expandTv,
      @NonNull RecyclerView typeList, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.expandTv = expandTv;
    this.typeList = typeList;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHomeFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHomeFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; addView then attaches
    // it if requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.show_home_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHomeFilterTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the failure path below can name the exact
      // view not found.
      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ShowHomeFilterTagBinding((LinearLayout) rootView, expandTv, typeList, typeTitle);
    }
    // getResourceName converts the id left by the break into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
