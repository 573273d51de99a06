/*
 * Binds the show_detail_insure_dialog layout: a LinearLayout root with seven required children,
 * two of them RecyclerViews. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind resolves each child by id in a fixed order and creates the holder only when
 * all are present. A missing child stops the search at that point and raises a
 * NullPointerException carrying that id's resource name.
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

public final class ShowDetailInsureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inClose;

  @NonNull
  public final LinearLayout inFlowLayout;

  @NonNull
  public final RecyclerView inFlowRecycler;

  @NonNull
  public final TextView inNext;

  @NonNull
  public final TextView inProtocol;

  @NonNull
  public final RecyclerView inRecyclerView;

  @NonNull
  public final TextView inTitle;

  private ShowDetailInsureDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView inClose,
      @NonNull LinearLayout inFlowLayout, @NonNull RecyclerView inFlowRecycler,
      @NonNull TextView inNext, @NonNull TextView inProtocol, @NonNull RecyclerView inRecyclerView,
      @NonNull TextView inTitle) {
    this.rootView = rootView;
    this.inClose = inClose;
    this.inFlowLayout = inFlowLayout;
    this.inFlowRecycler = inFlowRecycler;
    this.inNext = inNext;
    this.inProtocol = inProtocol;
    this.inRecyclerView = inRecyclerView;
    this.inTitle = inTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailInsureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailInsureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so root is the layout's own root; adding it to
    // parent happens separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.show_detail_insure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailInsureDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported. For example, if both inClose and inTitle are absent, the error names
      // inClose.
      id = R.id.inClose;
      ImageView inClose = ViewBindings.findChildViewById(rootView, id);
      if (inClose == null) {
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

      id = R.id.inProtocol;
      TextView inProtocol = ViewBindings.findChildViewById(rootView, id);
      if (inProtocol == null) {
        break missingId;
      }

      // inRecyclerView is checked after inFlowRecycler, so if both are absent the message names
      // inFlowRecycler.
      id = R.id.inRecyclerView;
      RecyclerView inRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inRecyclerView == null) {
        break missingId;
      }

      id = R.id.inTitle;
      TextView inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }

      // Every value passed here has passed its null check, which is what lets the constructor
      // parameters be marked @NonNull. The cast additionally requires a LinearLayout root.
      return new ShowDetailInsureDialogBinding((LinearLayout) rootView, inClose, inFlowLayout,
          inFlowRecycler, inNext, inProtocol, inRecyclerView, inTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
