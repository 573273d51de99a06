/*
 * Binds the show_select_seat_card_view layout, a LinearLayout card with a show name, a session row
 * made of a text and an arrow, a plan area holding a RecyclerView and a bottom view, an expand
 * control and a close button. The inflate overloads build the tree and call bind, which resolves
 * nine children in a fixed order and throws on the first absent one. The same root LinearLayout is
 * stored twice, once as the private rootView_ that getRoot returns and once as the public rootView
 * field, so both refer to one object.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSeatCardViewBinding implements ViewBinding {
  /**
   * The same object as the public rootView field. Both are set from the same argument in bind.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView cardClose;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View cardPlanBottom;

  @NonNull
  public final RelativeLayout cardPlanLayout;

  @NonNull
  public final RecyclerView cardPlanRv;

  @NonNull
  public final AppCompatImageView cardSessionArrow;

  @NonNull
  public final TextView cardSessionInfo;

  @NonNull
  public final LinearLayout cardSessionLayout;

  @NonNull
  public final TextView cardShowName;

  @NonNull
  public final LinearLayout expandPlanOpen;

  /**
   * Not looked up by id. bind fills it with the cast root itself, so changes made through it
   * affect the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind passes the same LinearLayout for both rootView_ and rootView. Nothing here checks that
   * they are the same object, so a different caller would have to keep that match itself.
   */
  private ShowSelectSeatCardViewBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView cardClose, @NonNull View cardPlanBottom,
      @NonNull RelativeLayout cardPlanLayout, @NonNull RecyclerView cardPlanRv,
      @NonNull AppCompatImageView cardSessionArrow, @NonNull TextView cardSessionInfo,
      @NonNull LinearLayout cardSessionLayout, @NonNull TextView cardShowName,
      @NonNull LinearLayout expandPlanOpen, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.cardClose = cardClose;
    this.cardPlanBottom = cardPlanBottom;
    this.cardPlanLayout = cardPlanLayout;
    this.cardPlanRv = cardPlanRv;
    this.cardSessionArrow = cardSessionArrow;
    this.cardSessionInfo = cardSessionInfo;
    this.cardSessionLayout = cardSessionLayout;
    this.cardShowName = cardShowName;
    this.expandPlanOpen = expandPlanOpen;
    this.rootView = rootView;
  }

  /**
   * Returns rootView_, which is the same instance as the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ShowSelectSeatCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSeatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true makes the addView below run,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.show_select_seat_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSeatCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order, from cardClose to expandPlanOpen. The first one that
    // returns null stores its id and breaks out, so later ids are not checked. For example, if
    // cardSessionInfo is absent, the six earlier views resolve, id becomes R.id.cardSessionInfo,
    // and the later three are never looked up.
    missingId: {
      AppCompatImageView cardClose = ViewBindings.findChildViewById(rootView, R.id.cardClose);
      if (cardClose == null) {
        id = R.id.cardClose;
        break missingId;
      }

      View cardPlanBottom = ViewBindings.findChildViewById(rootView, R.id.cardPlanBottom);
      if (cardPlanBottom == null) {
        id = R.id.cardPlanBottom;
        break missingId;
      }

      RelativeLayout cardPlanLayout = ViewBindings.findChildViewById(rootView, R.id.cardPlanLayout);
      if (cardPlanLayout == null) {
        id = R.id.cardPlanLayout;
        break missingId;
      }

      RecyclerView cardPlanRv = ViewBindings.findChildViewById(rootView, R.id.cardPlanRv);
      if (cardPlanRv == null) {
        id = R.id.cardPlanRv;
        break missingId;
      }

      AppCompatImageView cardSessionArrow = ViewBindings.findChildViewById(rootView, R.id.cardSessionArrow);
      if (cardSessionArrow == null) {
        id = R.id.cardSessionArrow;
        break missingId;
      }

      TextView cardSessionInfo = ViewBindings.findChildViewById(rootView, R.id.cardSessionInfo);
      if (cardSessionInfo == null) {
        id = R.id.cardSessionInfo;
        break missingId;
      }

      LinearLayout cardSessionLayout = ViewBindings.findChildViewById(rootView, R.id.cardSessionLayout);
      if (cardSessionLayout == null) {
        id = R.id.cardSessionLayout;
        break missingId;
      }

      TextView cardShowName = ViewBindings.findChildViewById(rootView, R.id.cardShowName);
      if (cardShowName == null) {
        id = R.id.cardShowName;
        break missingId;
      }

      LinearLayout expandPlanOpen = ViewBindings.findChildViewById(rootView, R.id.expandPlanOpen);
      if (expandPlanOpen == null) {
        id = R.id.expandPlanOpen;
        break missingId;
      }

      // The root layout also serves as the "rootView" field
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Passing rootLayout twice is what makes rootView_ and rootView identical. The cast above
      // throws ClassCastException if the root is not a LinearLayout.
      return new ShowSelectSeatCardViewBinding(rootLayout, cardClose, cardPlanBottom,
          cardPlanLayout, cardPlanRv, cardSessionArrow, cardSessionInfo, cardSessionLayout,
          cardShowName, expandPlanOpen, rootLayout);
    }
    // Reached only through a break. The stored id is turned into its full resource name so the
    // exception shows which of the nine views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
