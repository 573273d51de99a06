/*
 * Gives typed access to the views of the fragment_on_site_help layout. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up three child views by id and
 * keeps them, with the root, in final fields. Callers either inflate new views or call bind on a
 * tree they already have. In both cases a missing child id ends in a NullPointerException naming
 * that id, and a root that is not a LinearLayout ends in a ClassCastException.
 */
package com.weltavan.niumowang.order.databinding;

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

import com.weltavan.niumowang.order.R;

public final class FragmentOnSiteHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final RecyclerView onSiteHelpRv;

  @NonNull
  public final TextView phoneTv;

  private FragmentOnSiteHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv,
      @NonNull RecyclerView onSiteHelpRv, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.onSiteHelpRv = onSiteHelpRv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnSiteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnSiteHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params. Attaching is
    // done by hand below, so the value passed to bind is always the layout's own root. With
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_on_site_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnSiteHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent
    // view's id; for example, with backTv found and onSiteHelpRv absent, the message ends in a
    // name such as package:id/onSiteHelpRv.
    missingId: {
      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.onSiteHelpRv;
      RecyclerView onSiteHelpRv = ViewBindings.findChildViewById(rootView, id);
      if (onSiteHelpRv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      return new FragmentOnSiteHelpBinding((LinearLayout) rootView, backTv, onSiteHelpRv, phoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
