/*
 * Binds the common_dialog_noun_desc_item_table layout, a LinearLayout root holding a RecyclerView
 * and a TextView, to final public fields. Each inflate overload hands the root to bind, which
 * looks up both IDs in order and builds the instance only when both are found.
 */
package com.weltavan.niumowang.app.databinding;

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

import com.weltavan.niumowang.app.R;

public final class CommonDialogNounDescItemTableBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the LinearLayout that bind's cast enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public view fields are non-null after bind, which throws on the first missing child.
   */
  @NonNull
  public final RecyclerView contentRuleRecycler;

  @NonNull
  public final TextView titleTv;

  private CommonDialogNounDescItemTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRuleRecycler, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentRuleRecycler = contentRuleRecycler;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogNounDescItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogNounDescItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but attachment is handled manually below.
    View root = inflater.inflate(R.layout.common_dialog_noun_desc_item_table, parent, false);
    // A true flag with a null parent fails inside this branch, so callers must supply a parent
    // whenever they request attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogNounDescItemTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the ID being looked up, so a break reports it. If contentRuleRecycler is missing,
    // titleTv is never searched, and the message names contentRuleRecycler.
    missingId: {
      id = R.id.contentRuleRecycler;
      RecyclerView contentRuleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRuleRecycler == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only with both views found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CommonDialogNounDescItemTableBinding((LinearLayout) rootView, contentRuleRecycler,
          titleTv);
    }
    // Reports the missing view by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
