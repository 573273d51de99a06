/*
 * Gives typed access to a guide layout under a ConstraintLayout root, with its text, image, seek
 * bar, time and baseline views. One child comes from an included divider layout. bind finds that
 * view by id and wraps it in an OrderEnsureGrabDividerBinding, so the field is a nested binding
 * rather than a plain View. Either inflate overload builds the tree and passes its root to bind.
 * bind throws on the first missing child and otherwise builds a holder whose fields never change.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureGrabDpGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideBaseline;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final AppCompatSeekBar guideSeekBar;

  @NonNull
  public final TextView guideSubTitle;

  @NonNull
  public final TextView guideTimeA;

  @NonNull
  public final TextView guideTimeB;

  @NonNull
  public final TextView guideTimeC;

  @NonNull
  public final LinearLayout guideTimeNow;

  @NonNull
  public final TextView guideTitle;

  /**
   * Nested binding whose getRoot is the included divider view found under this root by the
   * guideTopDivider id.
   */
  @NonNull
  public final OrderEnsureGrabDividerBinding guideTopDivider;

  private OrderEnsureGrabDpGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideBaseline, @NonNull ImageView guideImageView,
      @NonNull AppCompatSeekBar guideSeekBar, @NonNull TextView guideSubTitle,
      @NonNull TextView guideTimeA, @NonNull TextView guideTimeB, @NonNull TextView guideTimeC,
      @NonNull LinearLayout guideTimeNow, @NonNull TextView guideTitle,
      @NonNull OrderEnsureGrabDividerBinding guideTopDivider) {
    this.rootView = rootView;
    this.guideBaseline = guideBaseline;
    this.guideImageView = guideImageView;
    this.guideSeekBar = guideSeekBar;
    this.guideSubTitle = guideSubTitle;
    this.guideTimeA = guideTimeA;
    this.guideTimeB = guideTimeB;
    this.guideTimeC = guideTimeC;
    this.guideTimeNow = guideTimeNow;
    this.guideTitle = guideTitle;
    this.guideTopDivider = guideTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureGrabDpGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureGrabDpGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by hand so bind gets the inflated
    // root. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.order_ensure_grab_dp_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureGrabDpGuideViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Searches run in alphabetical id order, each setting id first, so the message names the first
    // missing child in that order.
    missingId: {
      id = R.id.guideBaseline;
      View guideBaseline = ViewBindings.findChildViewById(rootView, id);
      if (guideBaseline == null) {
        break missingId;
      }

      id = R.id.guideImageView;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guideSeekBar;
      AppCompatSeekBar guideSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (guideSeekBar == null) {
        break missingId;
      }

      id = R.id.guideSubTitle;
      TextView guideSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideSubTitle == null) {
        break missingId;
      }

      id = R.id.guideTimeA;
      TextView guideTimeA = ViewBindings.findChildViewById(rootView, id);
      if (guideTimeA == null) {
        break missingId;
      }

      id = R.id.guideTimeB;
      TextView guideTimeB = ViewBindings.findChildViewById(rootView, id);
      if (guideTimeB == null) {
        break missingId;
      }

      id = R.id.guideTimeC;
      TextView guideTimeC = ViewBindings.findChildViewById(rootView, id);
      if (guideTimeC == null) {
        break missingId;
      }

      id = R.id.guideTimeNow;
      LinearLayout guideTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (guideTimeNow == null) {
        break missingId;
      }

      id = R.id.guideTitle;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guideTopDivider;
      // Looked up as a plain View because it is handed straight to the divider binding, which
      // accepts any view type.
      View guideTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (guideTopDivider == null) {
        break missingId;
      }
      // Runs only after the null check above, so the divider binding's own null guard cannot fire
      // here. It searches for no children, so nothing in it can throw for a missing view.
      OrderEnsureGrabDividerBinding binding_guideTopDivider = OrderEnsureGrabDividerBinding.bind(guideTopDivider);

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new OrderEnsureGrabDpGuideViewBinding((ConstraintLayout) rootView, guideBaseline,
          guideImageView, guideSeekBar, guideSubTitle, guideTimeA, guideTimeB, guideTimeC,
          guideTimeNow, guideTitle, binding_guideTopDivider);
    }
    // Reached only through a break. The resource name of the last id tried names the missing child
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
