/*
 * Binds the notice dialog layout, whose root is a LinearLayout, to typed fields for its eight
 * child views: a close image, two text views, a RecyclerView and four LinearLayouts. Both inflate
 * overloads funnel into bind. bind resolves every child by id and only then calls the private
 * constructor, so a returned binding never holds a null field. If the layout lacks one of the ids,
 * bind throws a NullPointerException naming that id. If the root is of another type, the cast
 * throws ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureBuyInsureNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inClose;

  @NonNull
  public final LinearLayout inFlowDynamic;

  @NonNull
  public final LinearLayout inFlowLayout;

  @NonNull
  public final TextView inNext;

  @NonNull
  public final TextView inProtocol;

  @NonNull
  public final RecyclerView inRecyclerView;

  @NonNull
  public final LinearLayout inRuleDynamic;

  @NonNull
  public final LinearLayout inRuleLayout;

  /**
   * Private so that instances come only from bind, after every child has been checked.
   */
  private OrderEnsureBuyInsureNoticeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inClose, @NonNull LinearLayout inFlowDynamic,
      @NonNull LinearLayout inFlowLayout, @NonNull TextView inNext, @NonNull TextView inProtocol,
      @NonNull RecyclerView inRecyclerView, @NonNull LinearLayout inRuleDynamic,
      @NonNull LinearLayout inRuleLayout) {
    this.rootView = rootView;
    this.inClose = inClose;
    this.inFlowDynamic = inFlowDynamic;
    this.inFlowLayout = inFlowLayout;
    this.inNext = inNext;
    this.inProtocol = inProtocol;
    this.inRecyclerView = inRecyclerView;
    this.inRuleDynamic = inRuleDynamic;
    this.inRuleLayout = inRuleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching to
    // the step below; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.order_ensure_buy_insure_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyInsureNoticeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // Example: if inClose and inFlowDynamic are found but inFlowLayout is not, id still holds
    // R.id.inFlowLayout when the break runs, so the message names that id even when later ids are
    // missing too.
    missingId: {
      id = R.id.inClose;
      ImageView inClose = ViewBindings.findChildViewById(rootView, id);
      if (inClose == null) {
        break missingId;
      }

      id = R.id.inFlowDynamic;
      LinearLayout inFlowDynamic = ViewBindings.findChildViewById(rootView, id);
      if (inFlowDynamic == null) {
        break missingId;
      }

      id = R.id.inFlowLayout;
      LinearLayout inFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (inFlowLayout == null) {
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

      id = R.id.inRecyclerView;
      RecyclerView inRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inRecyclerView == null) {
        break missingId;
      }

      id = R.id.inRuleDynamic;
      LinearLayout inRuleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (inRuleDynamic == null) {
        break missingId;
      }

      id = R.id.inRuleLayout;
      LinearLayout inRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (inRuleLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the root to be a LinearLayout.
      return new OrderEnsureBuyInsureNoticeDialogBinding((LinearLayout) rootView, inClose,
          inFlowDynamic, inFlowLayout, inNext, inProtocol, inRecyclerView, inRuleDynamic,
          inRuleLayout);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
