/*
 * Binds show_type_area, a LinearLayout root with two TextViews and a RecyclerView; bind finds the
 * three children and the private constructor stores them. inflate only builds the tree and may
 * attach it before calling bind. The same null checks therefore cover both freshly inflated views
 * and views the caller already has.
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

import com.weltavan.niumowang.show.R;

public final class ShowTypeAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView typeTitle;

  private ShowTypeAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView expandTv,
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
  public static ShowTypeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which returns a root with no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTypeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView so that bind always gets the layout's own root and not the
    // parent. This needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_type_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTypeAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.expandTv;
      TextView expandTv = rootView.findViewById(id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ShowTypeAreaBinding((LinearLayout) rootView, expandTv, typeList, typeTitle);
    }
    // Example: if expandTv and typeList are present but typeTitle is absent, id holds
    // R.id.typeTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
