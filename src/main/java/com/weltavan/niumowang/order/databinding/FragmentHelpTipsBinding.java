/*
 * Binds the fragment_help_tips layout to five typed, non-null child views under a LinearLayout
 * root. inflate builds the view tree and passes it to bind. bind searches the five IDs in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

/**
 * Each public field is assigned once and is non-null, since the private constructor is reached
 * only after all five lookups in bind succeed.
 */
public final class FragmentHelpTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactSellerTv;

  @NonNull
  public final TextView helpCusServiceTv;

  /**
   * Declared as a plain View, so the layout may use any view class under this ID without breaking
   * bind.
   */
  @NonNull
  public final View spaceV;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final TextView tipsTv;

  private FragmentHelpTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactSellerTv, @NonNull TextView helpCusServiceTv, @NonNull View spaceV,
      @NonNull ImageView tipsIv, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.contactSellerTv = contactSellerTv;
    this.helpCusServiceTv = helpCusServiceTv;
    this.spaceV = spaceV;
    this.tipsIv = tipsIv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it before bind.
   * A missing child therefore throws only after the root has been attached.
   */
  @NonNull
  public static FragmentHelpTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress. If, say, spaceV is absent, the break
    // leaves id equal to R.id.spaceV and tipsIv and tipsTv are never searched.
    missingId: {
      id = R.id.contactSellerTv;
      TextView contactSellerTv = ViewBindings.findChildViewById(rootView, id);
      if (contactSellerTv == null) {
        break missingId;
      }

      id = R.id.helpCusServiceTv;
      TextView helpCusServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (helpCusServiceTv == null) {
        break missingId;
      }

      id = R.id.spaceV;
      View spaceV = ViewBindings.findChildViewById(rootView, id);
      if (spaceV == null) {
        break missingId;
      }

      id = R.id.tipsIv;
      ImageView tipsIv = ViewBindings.findChildViewById(rootView, id);
      if (tipsIv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Runs only when all five views were found. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentHelpTipsBinding((LinearLayout) rootView, contactSellerTv, helpCusServiceTv,
          spaceV, tipsIv, tipsTv);
    }
    // Reached only through a break. getResourceName gives the package:id/entry name, which becomes
    // part of the NullPointerException message on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
