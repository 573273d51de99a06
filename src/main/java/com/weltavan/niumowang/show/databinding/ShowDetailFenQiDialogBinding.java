/*
 * Wraps the show_detail_fen_qi_dialog layout in a holder with typed references to its LinearLayout
 * root and seven required child views. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the holder only when every lookup succeeds. Otherwise it
 * throws with the resource name of the first id it could not find. Callers read the public final
 * fields after construction, and getRoot returns the same root the holder was built from.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailFenQiDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inClose;

  @NonNull
  public final TextView inDescText;

  @NonNull
  public final LinearLayout inFlowLayout;

  @NonNull
  public final RecyclerView inFlowRecycler;

  @NonNull
  public final TextView inNext;

  @NonNull
  public final TextView inTipsText;

  @NonNull
  public final TextView inTitle;

  private ShowDetailFenQiDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView inClose,
      @NonNull TextView inDescText, @NonNull LinearLayout inFlowLayout,
      @NonNull RecyclerView inFlowRecycler, @NonNull TextView inNext, @NonNull TextView inTipsText,
      @NonNull TextView inTitle) {
    this.rootView = rootView;
    this.inClose = inClose;
    this.inDescText = inDescText;
    this.inFlowLayout = inFlowLayout;
    this.inFlowRecycler = inFlowRecycler;
    this.inNext = inNext;
    this.inTipsText = inTipsText;
    this.inTitle = inTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailFenQiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's XML attributes, and
    // the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailFenQiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attach is
    // always false here, so inflate returns the layout's own root rather than the parent, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.show_detail_fen_qi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view handed to bind must be a LinearLayout, because bind casts it when it constructs the
    // holder.
    return bind(root);
  }

  @NonNull
  public static ShowDetailFenQiDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the id variable names the view
      // that failed. For example, if inClose is found but inDescText is not, id holds
      // R.id.inDescText when control reaches the throw.
      id = R.id.inClose;
      ImageView inClose = ViewBindings.findChildViewById(rootView, id);
      if (inClose == null) {
        break missingId;
      }

      id = R.id.inDescText;
      TextView inDescText = ViewBindings.findChildViewById(rootView, id);
      if (inDescText == null) {
        break missingId;
      }

      id = R.id.inFlowLayout;
      LinearLayout inFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (inFlowLayout == null) {
        break missingId;
      }

      id = R.id.inFlowRecycler;
      RecyclerView inFlowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inFlowRecycler == null) {
        break missingId;
      }

      id = R.id.inNext;
      TextView inNext = ViewBindings.findChildViewById(rootView, id);
      if (inNext == null) {
        break missingId;
      }

      id = R.id.inTipsText;
      TextView inTipsText = ViewBindings.findChildViewById(rootView, id);
      if (inTipsText == null) {
        break missingId;
      }

      id = R.id.inTitle;
      TextView inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ShowDetailFenQiDialogBinding((LinearLayout) rootView, inClose, inDescText,
          inFlowLayout, inFlowRecycler, inNext, inTipsText, inTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
