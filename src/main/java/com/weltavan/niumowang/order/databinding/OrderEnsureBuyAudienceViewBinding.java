/*
 * Binds the order_ensure_buy_audience_view layout: a LinearLayout root with four TextViews, two
 * RecyclerViews and a nested LinearLayout. Both inflate overloads end in bind, which looks up all
 * seven children by id. bind returns a binding only when every child is present, and otherwise
 * throws naming the first absent one. Once built, the binding keeps fixed references to that one
 * view tree.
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

public final class OrderEnsureBuyAudienceViewBinding implements ViewBinding {
  /**
   * Root view of the tree; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audienceChoose;

  @NonNull
  public final RecyclerView audienceDetailRecycler;

  @NonNull
  public final TextView audienceHintText;

  @NonNull
  public final RecyclerView audienceQuickRecycler;

  @NonNull
  public final TextView audienceTitle;

  @NonNull
  public final TextView audienceTitleHint;

  @NonNull
  public final LinearLayout audienceTitleLayout;

  /**
   * Only bind invokes this, after confirming all seven views exist.
   */
  private OrderEnsureBuyAudienceViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audienceChoose, @NonNull RecyclerView audienceDetailRecycler,
      @NonNull TextView audienceHintText, @NonNull RecyclerView audienceQuickRecycler,
      @NonNull TextView audienceTitle, @NonNull TextView audienceTitleHint,
      @NonNull LinearLayout audienceTitleLayout) {
    this.rootView = rootView;
    this.audienceChoose = audienceChoose;
    this.audienceDetailRecycler = audienceDetailRecycler;
    this.audienceHintText = audienceHintText;
    this.audienceQuickRecycler = audienceQuickRecycler;
    this.audienceTitle = audienceTitle;
    this.audienceTitleHint = audienceTitleHint;
    this.audienceTitleLayout = audienceTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureBuyAudienceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureBuyAudienceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, even when parent is
    // non-null.
    View root = inflater.inflate(R.layout.order_ensure_buy_audience_view, parent, false);
    // Calls addView on parent, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureBuyAudienceViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go from audienceChoose to audienceTitleLayout. If, say, both audienceHintText and
    // audienceTitle were missing, id would hold audienceHintText when the block is left.
    missingId: {
      id = R.id.audienceChoose;
      TextView audienceChoose = ViewBindings.findChildViewById(rootView, id);
      if (audienceChoose == null) {
        break missingId;
      }

      id = R.id.audienceDetailRecycler;
      // Both RecyclerViews are resolved here as plain views; adapters and layout managers are left
      // to the code using the binding.
      RecyclerView audienceDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audienceDetailRecycler == null) {
        break missingId;
      }

      id = R.id.audienceHintText;
      TextView audienceHintText = ViewBindings.findChildViewById(rootView, id);
      if (audienceHintText == null) {
        break missingId;
      }

      id = R.id.audienceQuickRecycler;
      RecyclerView audienceQuickRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audienceQuickRecycler == null) {
        break missingId;
      }

      id = R.id.audienceTitle;
      TextView audienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (audienceTitle == null) {
        break missingId;
      }

      id = R.id.audienceTitleHint;
      TextView audienceTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (audienceTitleHint == null) {
        break missingId;
      }

      id = R.id.audienceTitleLayout;
      LinearLayout audienceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (audienceTitleLayout == null) {
        break missingId;
      }

      // Reached only with all seven views found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new OrderEnsureBuyAudienceViewBinding((LinearLayout) rootView, audienceChoose,
          audienceDetailRecycler, audienceHintText, audienceQuickRecycler, audienceTitle,
          audienceTitleHint, audienceTitleLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
