/*
 * Binds the session-selection bottom bar layout: a LinearLayout root with twelve required
 * children. These are five TextViews, three FrameLayouts, two LinearLayouts, an AppCompatImageView
 * and a NumberChoiceView. Both inflate overloads funnel into bind, which resolves each child by id
 * in field order. It constructs the binding only when every lookup succeeds, and otherwise throws
 * a NullPointerException naming the first absent id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.ui.view.NumberChoiceView;

public final class ShowSelectSessionBottomViewBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; the public fields are views found inside it at bind time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberChoiceView bottomNumChoice;

  @NonNull
  public final AppCompatImageView bottomSwitchImage;

  @NonNull
  public final LinearLayout bottomSwitchLayout;

  @NonNull
  public final TextView disableBth;

  @NonNull
  public final FrameLayout disableLayout;

  @NonNull
  public final TextView leftBuyTv;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final TextView overseaBtn;

  @NonNull
  public final FrameLayout overseaLayout;

  @NonNull
  public final TextView pendingBtn;

  @NonNull
  public final FrameLayout pendingLayout;

  @NonNull
  public final TextView rightBuyTv;

  /**
   * Takes children that bind has already checked non-null; it does no checks of its own.
   */
  private ShowSelectSessionBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull NumberChoiceView bottomNumChoice, @NonNull AppCompatImageView bottomSwitchImage,
      @NonNull LinearLayout bottomSwitchLayout, @NonNull TextView disableBth,
      @NonNull FrameLayout disableLayout, @NonNull TextView leftBuyTv,
      @NonNull LinearLayout normalLayout, @NonNull TextView overseaBtn,
      @NonNull FrameLayout overseaLayout, @NonNull TextView pendingBtn,
      @NonNull FrameLayout pendingLayout, @NonNull TextView rightBuyTv) {
    this.rootView = rootView;
    this.bottomNumChoice = bottomNumChoice;
    this.bottomSwitchImage = bottomSwitchImage;
    this.bottomSwitchLayout = bottomSwitchLayout;
    this.disableBth = disableBth;
    this.disableLayout = disableLayout;
    this.leftBuyTv = leftBuyTv;
    this.normalLayout = normalLayout;
    this.overseaBtn = overseaBtn;
    this.overseaLayout = overseaLayout;
    this.pendingBtn = pendingBtn;
    this.pendingLayout = pendingLayout;
    this.rightBuyTv = rightBuyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root, which bind needs;
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.show_select_session_bottom_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionBottomViewBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // The labeled block gives twelve lookups one exit point: each sets id first, so a break leaves
    // id naming the child that failed. For example, if bottomNumChoice and bottomSwitchImage exist
    // but bottomSwitchLayout does not, the checks stop there and later ids are never tried.
    missingId: {
      id = R.id.bottomNumChoice;
      NumberChoiceView bottomNumChoice = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumChoice == null) {
        break missingId;
      }

      id = R.id.bottomSwitchImage;
      AppCompatImageView bottomSwitchImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchImage == null) {
        break missingId;
      }

      id = R.id.bottomSwitchLayout;
      LinearLayout bottomSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchLayout == null) {
        break missingId;
      }

      id = R.id.disableBth;
      // Only the first missing child is reported; a layout lacking both disableBth and rightBuyTv
      // reports disableBth alone.
      TextView disableBth = ViewBindings.findChildViewById(rootView, id);
      if (disableBth == null) {
        break missingId;
      }

      id = R.id.disableLayout;
      FrameLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.leftBuyTv;
      TextView leftBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBuyTv == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.overseaBtn;
      TextView overseaBtn = ViewBindings.findChildViewById(rootView, id);
      if (overseaBtn == null) {
        break missingId;
      }

      id = R.id.overseaLayout;
      FrameLayout overseaLayout = ViewBindings.findChildViewById(rootView, id);
      if (overseaLayout == null) {
        break missingId;
      }

      id = R.id.pendingBtn;
      TextView pendingBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingBtn == null) {
        break missingId;
      }

      id = R.id.pendingLayout;
      FrameLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.rightBuyTv;
      TextView rightBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBuyTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires a LinearLayout root and
      // otherwise throws ClassCastException.
      return new ShowSelectSessionBottomViewBinding((LinearLayout) rootView, bottomNumChoice,
          bottomSwitchImage, bottomSwitchLayout, disableBth, disableLayout, leftBuyTv, normalLayout,
          overseaBtn, overseaLayout, pendingBtn, pendingLayout, rightBuyTv);
    }
    // Resolves the int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
