/*
 * Holds typed references to the six child views of the recycle_ranking_show_item layout. inflate
 * creates the view tree and hands the root to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first absent id. The root is cast to ConstraintLayout,
 * so the layout must use one at its top.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.home.R;

/**
 * Instances are only created by bind, after every lookup has succeeded, so the fields are never
 * null.
 */
public final class RecycleRankingShowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final SimpleDraweeView showIv;

  @NonNull
  public final TextView timeTv;

  private RecycleRankingShowItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addressTv, @NonNull TextView hotTv, @NonNull TextView nameTv,
      @NonNull TextView rankingTv, @NonNull SimpleDraweeView showIv, @NonNull TextView timeTv) {
    this.root = root;
    this.addressTv = addressTv;
    this.hotTv = hotTv;
    this.nameTv = nameTv;
    this.rankingTv = rankingTv;
    this.showIv = showIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecycleRankingShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no parent, and the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleRankingShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this item's root instead of the parent, and the parent, if
    // given, still provides layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.recycle_ranking_show_item, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleRankingShowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block while id still names the missing view.
    // Lookups run in field order, so only the first absent view, for example addressTv ahead of
    // timeTv, is reported.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = rootView.findViewById(id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rankingTv;
      TextView rankingTv = rootView.findViewById(id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.showIv;
      SimpleDraweeView showIv = rootView.findViewById(id);
      if (showIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only if all six views exist. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new RecycleRankingShowItemBinding((ConstraintLayout) rootView, addressTv, hotTv,
          nameTv, rankingTv, showIv, timeTv);
    }
    // Converts the id integer into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
