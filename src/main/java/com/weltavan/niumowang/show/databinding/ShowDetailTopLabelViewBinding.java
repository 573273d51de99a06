/*
 * Binds the show_detail_top_label_view layout: a LinearLayout root with two LinearLayout
 * containers, each paired with a TextView. inflate creates the views and passes the root to bind.
 * bind resolves the four children by id, alternating container and text. Any missing child ends
 * the search and produces a NullPointerException naming that child's id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowDetailTopLabelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelFenQi;

  @NonNull
  public final TextView labelFenQiText;

  @NonNull
  public final LinearLayout labelInsure;

  @NonNull
  public final TextView labelInsureText;

  private ShowDetailTopLabelViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelFenQi, @NonNull TextView labelFenQiText,
      @NonNull LinearLayout labelInsure, @NonNull TextView labelInsureText) {
    this.rootView = rootView;
    this.labelFenQi = labelFenQi;
    this.labelFenQiText = labelFenQiText;
    this.labelInsure = labelInsure;
    this.labelInsureText = labelInsureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailTopLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetailTopLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the caller's flag and done manually, so the returned root is always the
    // inflated layout and not parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.show_detail_top_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetailTopLabelViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked in the order labelFenQi, labelFenQiText, labelInsure, labelInsureText. If both
      // containers are missing, only labelFenQi is reported.
      id = R.id.labelFenQi;
      LinearLayout labelFenQi = ViewBindings.findChildViewById(rootView, id);
      if (labelFenQi == null) {
        break missingId;
      }

      id = R.id.labelFenQiText;
      TextView labelFenQiText = ViewBindings.findChildViewById(rootView, id);
      if (labelFenQiText == null) {
        break missingId;
      }

      id = R.id.labelInsure;
      LinearLayout labelInsure = ViewBindings.findChildViewById(rootView, id);
      if (labelInsure == null) {
        break missingId;
      }

      id = R.id.labelInsureText;
      TextView labelInsureText = ViewBindings.findChildViewById(rootView, id);
      if (labelInsureText == null) {
        break missingId;
      }

      // All four children were found by this point; the cast further requires the root to be a
      // LinearLayout.
      return new ShowDetailTopLabelViewBinding((LinearLayout) rootView, labelFenQi, labelFenQiText,
          labelInsure, labelInsureText);
    }
    // getResourceName resolves the numeric id stored at the failing step, giving a readable name
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
