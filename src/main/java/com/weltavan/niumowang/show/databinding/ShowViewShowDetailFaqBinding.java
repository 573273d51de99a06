/*
 * Gives typed access to the single RecyclerView in the show_view_show_detail_faq layout, whose
 * root is a LinearLayout. inflate creates the tree and hands it to bind, which either wraps it or
 * throws naming the missing id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowViewShowDetailFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sdfFlexRecycler;

  private ShowViewShowDetailFaqBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sdfFlexRecycler) {
    this.rootView = rootView;
    this.sdfFlexRecycler = sdfFlexRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowViewShowDetailFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowViewShowDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.show_view_show_detail_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowViewShowDetailFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // With only one lookup, any failure here always reports sdfFlexRecycler.
    missingId: {
      id = R.id.sdfFlexRecycler;
      RecyclerView sdfFlexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sdfFlexRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ShowViewShowDetailFaqBinding((LinearLayout) rootView, sdfFlexRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
