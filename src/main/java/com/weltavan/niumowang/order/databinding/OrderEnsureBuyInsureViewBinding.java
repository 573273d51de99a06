/*
 * Binds the insurance section layout, rooted in a LinearLayout, to typed fields for seven
 * children. These include a RecyclerView, an AppCompatImageView, two text views, two LinearLayouts
 * and a plain View. The inflate overloads always reach bind, which looks up the seven ids in field
 * order and calls the private constructor only after every lookup has succeeded, so no field of a
 * returned binding is null. On the first missing id bind throws a NullPointerException naming it,
 * and a root that is not a LinearLayout fails at the cast instead.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyInsureViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout insureDescLayout;

  @NonNull
  public final TextView insureDescText;

  /**
   * Held as a bare View, so any view type under that id satisfies the binding.
   */
  @NonNull
  public final View insureDivider;

  @NonNull
  public final LinearLayout insureLayout;

  @NonNull
  public final RecyclerView insureRecyclerView;

  @NonNull
  public final TextView insureTitle;

  @NonNull
  public final AppCompatImageView insureTitleIcon;

  private OrderEnsureBuyInsureViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout insureDescLayout, @NonNull TextView insureDescText,
      @NonNull View insureDivider, @NonNull LinearLayout insureLayout,
      @NonNull RecyclerView insureRecyclerView, @NonNull TextView insureTitle,
      @NonNull AppCompatImageView insureTitleIcon) {
    this.rootView = rootView;
    this.insureDescLayout = insureDescLayout;
    this.insureDescText = insureDescText;
    this.insureDivider = insureDivider;
    this.insureLayout = insureLayout;
    this.insureRecyclerView = insureRecyclerView;
    this.insureTitle = insureTitle;
    this.insureTitleIcon = insureTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyInsureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyInsureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent only shapes layout
    // params; the attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_ensure_buy_insure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyInsureViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // If insureDescLayout, insureDescText and insureDivider resolve but insureLayout does not, the
    // break leaves id at R.id.insureLayout, which is the name put in the message.
    missingId: {
      id = R.id.insureDescLayout;
      LinearLayout insureDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (insureDescLayout == null) {
        break missingId;
      }

      id = R.id.insureDescText;
      TextView insureDescText = ViewBindings.findChildViewById(rootView, id);
      if (insureDescText == null) {
        break missingId;
      }

      id = R.id.insureDivider;
      View insureDivider = ViewBindings.findChildViewById(rootView, id);
      if (insureDivider == null) {
        break missingId;
      }

      id = R.id.insureLayout;
      LinearLayout insureLayout = ViewBindings.findChildViewById(rootView, id);
      if (insureLayout == null) {
        break missingId;
      }

      id = R.id.insureRecyclerView;
      RecyclerView insureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (insureRecyclerView == null) {
        break missingId;
      }

      id = R.id.insureTitle;
      TextView insureTitle = ViewBindings.findChildViewById(rootView, id);
      if (insureTitle == null) {
        break missingId;
      }

      id = R.id.insureTitleIcon;
      AppCompatImageView insureTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (insureTitleIcon == null) {
        break missingId;
      }

      // Runs only once all seven children were found.
      return new OrderEnsureBuyInsureViewBinding((LinearLayout) rootView, insureDescLayout,
          insureDescText, insureDivider, insureLayout, insureRecyclerView, insureTitle,
          insureTitleIcon);
    }
    // getResourceName gives the id's readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
