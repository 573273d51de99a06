/*
 * Holds typed references to the views of the show_activity_select_seat_plan layout, so callers
 * avoid repeated lookups. inflate creates the layout, optionally adds it to a parent, and hands it
 * to bind. bind finds each of 26 child views by id in a fixed order and builds the binding only
 * when all are found. The first missing id stops the search and is reported in a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails here rather
 * than later. The root must be a LinearLayout, and it also serves as selectSeatPlanMainLayout.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.view.SessionCountdownView;

public final class ShowActivitySelectSeatPlanBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and selectSeatPlanMainLayout refers to this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is set once in the constructor and is never null, because bind checks
   * each lookup first.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found by id iv_select_num_expand; this field and the next two image fields use underscore ids,
   * unlike their field names.
   */
  @NonNull
  public final ImageView ivSelectNumExpand;

  @NonNull
  public final ImageView ivSelectSeatPlanBack;

  @NonNull
  public final ImageView ivSelectSessionExpand;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView pickSeatTips;

  @NonNull
  public final SwipeRefreshLayout pullRefreshLayout;

  /**
   * Found by id random_seat_notify_tv.
   */
  @NonNull
  public final TextView randomSeatNotifyTv;

  @NonNull
  public final RecyclerView rvSeatPlan;

  @NonNull
  public final RecyclerView rvSeller;

  @NonNull
  public final MFImageView seatPlanPhoto;

  @NonNull
  public final FrameLayout seatPlanPhotoLayout;

  @NonNull
  public final ImageView seatPlanPhotoOpen;

  @NonNull
  public final RelativeLayout seatPlanTitleRl;

  @NonNull
  public final LinearLayout selectSeatPlanLl;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout selectSeatPlanMainLayout;

  @NonNull
  public final TextView showSeatPhotoTv;

  @NonNull
  public final LinearLayout showSessionNameLl;

  @NonNull
  public final LinearLayout showTicketCountLl;

  @NonNull
  public final SessionCountdownView tailTicketLayout;

  @NonNull
  public final ImageView tipsArron;

  /**
   * Found by id tv_seat_plan_title; tvSelectNum, tvSellerTitle, tvShowName and tvShowSessionName
   * also use underscore ids, while tvSellerHint's id matches its field name.
   */
  @NonNull
  public final TextView tvSeatPlanTitle;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvSellerHint;

  @NonNull
  public final TextView tvSellerTitle;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowSessionName;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ShowActivitySelectSeatPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivSelectNumExpand,
      @NonNull ImageView ivSelectSeatPlanBack, @NonNull ImageView ivSelectSessionExpand,
      @NonNull FrameLayout overlayContainer, @NonNull TextView pickSeatTips,
      @NonNull SwipeRefreshLayout pullRefreshLayout, @NonNull TextView randomSeatNotifyTv,
      @NonNull RecyclerView rvSeatPlan, @NonNull RecyclerView rvSeller,
      @NonNull MFImageView seatPlanPhoto, @NonNull FrameLayout seatPlanPhotoLayout,
      @NonNull ImageView seatPlanPhotoOpen, @NonNull RelativeLayout seatPlanTitleRl,
      @NonNull LinearLayout selectSeatPlanLl, @NonNull LinearLayout selectSeatPlanMainLayout,
      @NonNull TextView showSeatPhotoTv, @NonNull LinearLayout showSessionNameLl,
      @NonNull LinearLayout showTicketCountLl, @NonNull SessionCountdownView tailTicketLayout,
      @NonNull ImageView tipsArron, @NonNull TextView tvSeatPlanTitle,
      @NonNull TextView tvSelectNum, @NonNull TextView tvSellerHint,
      @NonNull TextView tvSellerTitle, @NonNull TextView tvShowName,
      @NonNull TextView tvShowSessionName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSelectNumExpand = ivSelectNumExpand;
    this.ivSelectSeatPlanBack = ivSelectSeatPlanBack;
    this.ivSelectSessionExpand = ivSelectSessionExpand;
    this.overlayContainer = overlayContainer;
    this.pickSeatTips = pickSeatTips;
    this.pullRefreshLayout = pullRefreshLayout;
    this.randomSeatNotifyTv = randomSeatNotifyTv;
    this.rvSeatPlan = rvSeatPlan;
    this.rvSeller = rvSeller;
    this.seatPlanPhoto = seatPlanPhoto;
    this.seatPlanPhotoLayout = seatPlanPhotoLayout;
    this.seatPlanPhotoOpen = seatPlanPhotoOpen;
    this.seatPlanTitleRl = seatPlanTitleRl;
    this.selectSeatPlanLl = selectSeatPlanLl;
    this.selectSeatPlanMainLayout = selectSeatPlanMainLayout;
    this.showSeatPhotoTv = showSeatPhotoTv;
    this.showSessionNameLl = showSessionNameLl;
    this.showTicketCountLl = showTicketCountLl;
    this.tailTicketLayout = tailTicketLayout;
    this.tipsArron = tipsArron;
    this.tvSeatPlanTitle = tvSeatPlanTitle;
    this.tvSelectNum = tvSelectNum;
    this.tvSellerHint = tvSellerHint;
    this.tvSellerTitle = tvSellerTitle;
    this.tvShowName = tvShowName;
    this.tvShowSessionName = tvShowSessionName;
  }

  /**
   * Typed as LinearLayout, narrower than the View the interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters are not applied at this point.
   */
  @NonNull
  public static ShowActivitySelectSeatPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called.
   */
  @NonNull
  public static ShowActivitySelectSeatPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout root itself is returned, not the
    // parent; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.show_activity_select_seat_plan, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, which attaches it just as inflating into the parent would
      // while keeping root as the view passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched in the fixed order below, so if two are missing only the earlier one is
   * reported; for example cardView is reported before rvSeller.
   */
  @NonNull
  public static ShowActivitySelectSeatPlanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup jumps past the return to the error code, with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_select_num_expand;
      ImageView ivSelectNumExpand = rootView.findViewById(id);
      if (ivSelectNumExpand == null) {
        break missingId;
      }

      id = R.id.iv_select_seat_plan_back;
      ImageView ivSelectSeatPlanBack = rootView.findViewById(id);
      if (ivSelectSeatPlanBack == null) {
        break missingId;
      }

      id = R.id.iv_select_session_expand;
      ImageView ivSelectSessionExpand = rootView.findViewById(id);
      if (ivSelectSessionExpand == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.pickSeatTips;
      TextView pickSeatTips = rootView.findViewById(id);
      if (pickSeatTips == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      SwipeRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.random_seat_notify_tv;
      TextView randomSeatNotifyTv = rootView.findViewById(id);
      if (randomSeatNotifyTv == null) {
        break missingId;
      }

      id = R.id.rvSeatPlan;
      RecyclerView rvSeatPlan = rootView.findViewById(id);
      if (rvSeatPlan == null) {
        break missingId;
      }

      id = R.id.rvSeller;
      RecyclerView rvSeller = rootView.findViewById(id);
      if (rvSeller == null) {
        break missingId;
      }

      id = R.id.seatPlanPhoto;
      MFImageView seatPlanPhoto = rootView.findViewById(id);
      if (seatPlanPhoto == null) {
        break missingId;
      }

      id = R.id.seatPlanPhotoLayout;
      FrameLayout seatPlanPhotoLayout = rootView.findViewById(id);
      if (seatPlanPhotoLayout == null) {
        break missingId;
      }

      id = R.id.seatPlanPhotoOpen;
      ImageView seatPlanPhotoOpen = rootView.findViewById(id);
      if (seatPlanPhotoOpen == null) {
        break missingId;
      }

      id = R.id.seatPlanTitleRl;
      RelativeLayout seatPlanTitleRl = rootView.findViewById(id);
      if (seatPlanTitleRl == null) {
        break missingId;
      }

      id = R.id.selectSeatPlanLl;
      LinearLayout selectSeatPlanLl = rootView.findViewById(id);
      if (selectSeatPlanLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; no null check is
      // needed because this is the view passed in.
      LinearLayout selectSeatPlanMainLayout = (LinearLayout) rootView;

      id = R.id.showSeatPhotoTv;
      TextView showSeatPhotoTv = rootView.findViewById(id);
      if (showSeatPhotoTv == null) {
        break missingId;
      }

      id = R.id.showSessionNameLl;
      LinearLayout showSessionNameLl = rootView.findViewById(id);
      if (showSessionNameLl == null) {
        break missingId;
      }

      id = R.id.showTicketCountLl;
      LinearLayout showTicketCountLl = rootView.findViewById(id);
      if (showTicketCountLl == null) {
        break missingId;
      }

      id = R.id.tailTicketLayout;
      SessionCountdownView tailTicketLayout = rootView.findViewById(id);
      if (tailTicketLayout == null) {
        break missingId;
      }

      id = R.id.tipsArron;
      ImageView tipsArron = rootView.findViewById(id);
      if (tipsArron == null) {
        break missingId;
      }

      id = R.id.tv_seat_plan_title;
      TextView tvSeatPlanTitle = rootView.findViewById(id);
      if (tvSeatPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = rootView.findViewById(id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tvSellerHint;
      TextView tvSellerHint = rootView.findViewById(id);
      if (tvSellerHint == null) {
        break missingId;
      }

      id = R.id.tv_seller_title;
      TextView tvSellerTitle = rootView.findViewById(id);
      if (tvSellerTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_show_session_name;
      TextView tvShowSessionName = rootView.findViewById(id);
      if (tvShowSessionName == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root is cast again for the rootView
      // field.
      return new ShowActivitySelectSeatPlanBinding((LinearLayout) rootView, cardView,
          ivSelectNumExpand, ivSelectSeatPlanBack, ivSelectSessionExpand, overlayContainer,
          pickSeatTips, pullRefreshLayout, randomSeatNotifyTv, rvSeatPlan, rvSeller, seatPlanPhoto,
          seatPlanPhotoLayout, seatPlanPhotoOpen, seatPlanTitleRl, selectSeatPlanLl,
          selectSeatPlanMainLayout, showSeatPhotoTv, showSessionNameLl, showTicketCountLl,
          tailTicketLayout, tipsArron, tvSeatPlanTitle, tvSelectNum, tvSellerHint, tvSellerTitle,
          tvShowName, tvShowSessionName);
    }
    // getResourceName gives the id in full package:type/entry form, so the message names the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
