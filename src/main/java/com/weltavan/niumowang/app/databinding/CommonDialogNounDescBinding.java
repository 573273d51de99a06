/*
 * Gives typed access to the common_dialog_noun_desc layout. Its ConstraintLayout root holds an
 * ImageView, a RecyclerView and a TextView. Inflation goes through bind, which resolves the three
 * IDs in order and constructs the instance only when all three are present.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class CommonDialogNounDescBinding implements ViewBinding {
  /**
   * Exposed as a ConstraintLayout through getRoot, the type that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public view fields are non-null after bind, because a null lookup throws instead of
   * reaching the constructor.
   */
  @NonNull
  public final ImageView nounClose;

  @NonNull
  public final RecyclerView nounRv;

  @NonNull
  public final TextView nounTitle;

  private CommonDialogNounDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nounClose, @NonNull RecyclerView nounRv, @NonNull TextView nounTitle) {
    this.rootView = rootView;
    this.nounClose = nounClose;
    this.nounRv = nounRv;
    this.nounTitle = nounTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNounDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNounDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters, and attachment happens afterwards through addView
    // when requested.
    View root = inflater.inflate(R.layout.common_dialog_noun_desc, parent, false);
    // Asking for attachment with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNounDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the current lookup, so a break carries the missing ID out. If nounRv is absent, id
    // is R.id.nounRv, and nounTitle is never searched.
    missingId: {
      id = R.id.nounClose;
      ImageView nounClose = ViewBindings.findChildViewById(rootView, id);
      if (nounClose == null) {
        break missingId;
      }

      id = R.id.nounRv;
      RecyclerView nounRv = ViewBindings.findChildViewById(rootView, id);
      if (nounRv == null) {
        break missingId;
      }

      id = R.id.nounTitle;
      TextView nounTitle = ViewBindings.findChildViewById(rootView, id);
      if (nounTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new CommonDialogNounDescBinding((ConstraintLayout) rootView, nounClose, nounRv,
          nounTitle);
    }
    // Uses the resource name of id, rather than the number, in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
