/*
 * Holds typed references to every child view of the recycle_ranking_artist_item layout so callers
 * can skip repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which finds each required child by id. bind either returns a filled binding or throws,
 * naming the first id it could not find. The root view is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.home.R;

/**
 * Instances come only from bind, so every public field is final and non-null once one exists.
 */
public final class RecycleRankingArtistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView lookArtistTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView posIv;

  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final View shadowV;

  @NonNull
  public final SimpleDraweeView showIv;

  private RecycleRankingArtistItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull TextView descTv, @NonNull TextView lookArtistTv, @NonNull TextView nameTv,
      @NonNull TextView posIv, @NonNull TextView rankingTv, @NonNull View shadowV,
      @NonNull SimpleDraweeView showIv) {
    this.root = root;
    this.barrier = barrier;
    this.descTv = descTv;
    this.lookArtistTv = lookArtistTv;
    this.nameTv = nameTv;
    this.posIv = posIv;
    this.rankingTv = rankingTv;
    this.shadowV = shadowV;
    this.showIv = showIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecycleRankingArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the new tree is never attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleRankingArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below means inflate returns the item's own
    // root rather than the parent, while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.recycle_ranking_artist_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleRankingArtistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block runs only on failure. Lookups follow field order, so if
    // both descTv and nameTv are absent, only descTv is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.lookArtistTv;
      TextView lookArtistTv = rootView.findViewById(id);
      if (lookArtistTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.posIv;
      TextView posIv = rootView.findViewById(id);
      if (posIv == null) {
        break missingId;
      }

      id = R.id.rankingTv;
      TextView rankingTv = rootView.findViewById(id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.shadowV;
      View shadowV = rootView.findViewById(id);
      if (shadowV == null) {
        break missingId;
      }

      id = R.id.showIv;
      SimpleDraweeView showIv = rootView.findViewById(id);
      if (showIv == null) {
        break missingId;
      }

      // All eight children were found. The cast requires the root passed in to be a
      // ConstraintLayout, or a ClassCastException is thrown instead of the missing-view error.
      return new RecycleRankingArtistItemBinding((ConstraintLayout) rootView, barrier, descTv,
          lookArtistTv, nameTv, posIv, rankingTv, shadowV, showIv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
