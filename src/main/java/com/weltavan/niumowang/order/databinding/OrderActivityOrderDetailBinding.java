/*
 * Holds typed references to the views of the order detail screen so callers can use them without
 * repeated lookups. Callers get an instance from one of the inflate overloads, which inflate the
 * layout resource and then call bind, or they call bind directly on a view tree that is already
 * inflated. bind looks up every required view by id and passes the bottom operation section to its
 * own nested binding. It fails fast with the resource name of the first view it cannot find. All
 * view references are final and set once in the private constructor.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.weltavan.android.libview.NMWObservableScrollView;
import com.weltavan.niumowang.order.R;

/**
 * Implements ViewBinding so generic code can reach the screen's root through getRoot. Instances
 * exist only through bind, because the constructor is private.
 */
public final class OrderActivityOrderDetailBinding implements ViewBinding {

  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; its type matches the
   * RelativeLayout that bind casts the root view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout audienceListLayout;

  /**
   * Unlike the other fields this is a nested binding rather than a view. Its root is the view with
   * id bottomOperationLayout, and that view's children are reached through the nested binding's
   * fields.
   */
  @NonNull
  public final OrderActivityOrderDetailBottomLayoutBinding bottomOperationLayout;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView ensureBuyKnownTv;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView odSaledDesc;

  @NonNull
  public final ConstraintLayout odSaledLayout;

  @NonNull
  public final TextView odSaledNext;

  @NonNull
  public final TextView odSaledTitle;

  @NonNull
  public final LinearLayout orderDetailAudiencesLayout;

  @NonNull
  public final TextView orderDetailStatusDescTv;

  @NonNull
  public final LinearLayout orderDetailStatusLl;

  @NonNull
  public final TextView orderDetailStatusTv;

  @NonNull
  public final ImageView orderDetailTopIv;

  @NonNull
  public final TextView orderDetailTrackNameTv;

  @NonNull
  public final TextView orderDetailTrackTimeTv;

  @NonNull
  public final ImageView orderRedPacketBtn;

  @NonNull
  public final SwipeRefreshLayout pullrefreshLayout;

  @NonNull
  public final RecyclerView rvBottomOperation;

  @NonNull
  public final NMWObservableScrollView scrollview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout venueTicketGotCommentLayout;

  /**
   * Receives every view already resolved and checked by bind, its only caller, so the non-null
   * annotations hold for every instance.
   */
  private OrderActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audienceListLayout,
      @NonNull OrderActivityOrderDetailBottomLayoutBinding bottomOperationLayout,
      @NonNull TextView deleteBtn, @NonNull TextView ensureBuyKnownTv, @NonNull ImageView ivCustomer,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout mainView, @NonNull TextView odSaledDesc,
      @NonNull ConstraintLayout odSaledLayout, @NonNull TextView odSaledNext,
      @NonNull TextView odSaledTitle, @NonNull LinearLayout orderDetailAudiencesLayout,
      @NonNull TextView orderDetailStatusDescTv, @NonNull LinearLayout orderDetailStatusLl,
      @NonNull TextView orderDetailStatusTv, @NonNull ImageView orderDetailTopIv,
      @NonNull TextView orderDetailTrackNameTv, @NonNull TextView orderDetailTrackTimeTv,
      @NonNull ImageView orderRedPacketBtn, @NonNull SwipeRefreshLayout pullrefreshLayout,
      @NonNull RecyclerView rvBottomOperation, @NonNull NMWObservableScrollView scrollview,
      @NonNull TitleBar titleBar, @NonNull TextView tvTitle,
      @NonNull LinearLayout venueTicketGotCommentLayout) {
    this.rootView = rootView;
    this.audienceListLayout = audienceListLayout;
    this.bottomOperationLayout = bottomOperationLayout;
    this.deleteBtn = deleteBtn;
    this.ensureBuyKnownTv = ensureBuyKnownTv;
    this.ivCustomer = ivCustomer;
    this.llDelete = llDelete;
    this.mainView = mainView;
    this.odSaledDesc = odSaledDesc;
    this.odSaledLayout = odSaledLayout;
    this.odSaledNext = odSaledNext;
    this.odSaledTitle = odSaledTitle;
    this.orderDetailAudiencesLayout = orderDetailAudiencesLayout;
    this.orderDetailStatusDescTv = orderDetailStatusDescTv;
    this.orderDetailStatusLl = orderDetailStatusLl;
    this.orderDetailStatusTv = orderDetailStatusTv;
    this.orderDetailTopIv = orderDetailTopIv;
    this.orderDetailTrackNameTv = orderDetailTrackNameTv;
    this.orderDetailTrackTimeTv = orderDetailTrackTimeTv;
    this.orderRedPacketBtn = orderRedPacketBtn;
    this.pullrefreshLayout = pullrefreshLayout;
    this.rvBottomOperation = rvBottomOperation;
    this.scrollview = scrollview;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.venueTicketGotCommentLayout = venueTicketGotCommentLayout;
  }

  /**
   * Returns the same root view that bind received, so for an inflated binding it is the layout
   * root the inflater produced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout root's own layout_ attributes then
   * have no parent to be resolved against, so use the three-argument form when a parent is known.
   */
  @NonNull
  public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent,
    // and that root is what bind needs. The parent, when given, still supplies layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_activity_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fixed set of required views beneath rootView. rootView must itself be a
   * RelativeLayout because it is cast before construction, so a different root type ends in a
   * ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static OrderActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // Only the return at the end leaves this block normally, so reaching the code after it means a
    // lookup failed. Lookups run in the listed order, so only the first missing id is reported.
    missingId: {
      id = R.id.audience_list_layout;
      LinearLayout audienceListLayout = rootView.findViewById(id);
      if (audienceListLayout == null) {
        break missingId;
      }

      id = R.id.bottomOperationLayout;
      View bottomOperationLayout = rootView.findViewById(id);
      if (bottomOperationLayout == null) {
        break missingId;
      }
      // The section is found as a plain View and handed to the nested binding, which does its own
      // three lookups. A missing child there throws from the nested bind with that child's id, not
      // with an id from this layout.
      OrderActivityOrderDetailBottomLayoutBinding bindingBottomOperationLayout = OrderActivityOrderDetailBottomLayoutBinding.bind(bottomOperationLayout);

      id = R.id.delete_btn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.ensure_buy_known_tv;
      TextView ensureBuyKnownTv = rootView.findViewById(id);
      if (ensureBuyKnownTv == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = rootView.findViewById(id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.odSaledDesc;
      TextView odSaledDesc = rootView.findViewById(id);
      if (odSaledDesc == null) {
        break missingId;
      }

      id = R.id.odSaledLayout;
      ConstraintLayout odSaledLayout = rootView.findViewById(id);
      if (odSaledLayout == null) {
        break missingId;
      }

      id = R.id.odSaledNext;
      TextView odSaledNext = rootView.findViewById(id);
      if (odSaledNext == null) {
        break missingId;
      }

      id = R.id.odSaledTitle;
      TextView odSaledTitle = rootView.findViewById(id);
      if (odSaledTitle == null) {
        break missingId;
      }

      id = R.id.order_detail_audiences_layout;
      LinearLayout orderDetailAudiencesLayout = rootView.findViewById(id);
      if (orderDetailAudiencesLayout == null) {
        break missingId;
      }

      id = R.id.order_detail_status_desc_tv;
      TextView orderDetailStatusDescTv = rootView.findViewById(id);
      if (orderDetailStatusDescTv == null) {
        break missingId;
      }

      id = R.id.order_detail_status_ll;
      LinearLayout orderDetailStatusLl = rootView.findViewById(id);
      if (orderDetailStatusLl == null) {
        break missingId;
      }

      id = R.id.order_detail_status_tv;
      TextView orderDetailStatusTv = rootView.findViewById(id);
      if (orderDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.order_detail_top_iv;
      ImageView orderDetailTopIv = rootView.findViewById(id);
      if (orderDetailTopIv == null) {
        break missingId;
      }

      id = R.id.order_detail_track_name_tv;
      TextView orderDetailTrackNameTv = rootView.findViewById(id);
      if (orderDetailTrackNameTv == null) {
        break missingId;
      }

      id = R.id.order_detail_track_time_tv;
      TextView orderDetailTrackTimeTv = rootView.findViewById(id);
      if (orderDetailTrackTimeTv == null) {
        break missingId;
      }

      id = R.id.order_red_packet_btn;
      ImageView orderRedPacketBtn = rootView.findViewById(id);
      if (orderRedPacketBtn == null) {
        break missingId;
      }

      id = R.id.pullrefreshLayout;
      SwipeRefreshLayout pullrefreshLayout = rootView.findViewById(id);
      if (pullrefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvBottomOperation;
      RecyclerView rvBottomOperation = rootView.findViewById(id);
      if (rvBottomOperation == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NMWObservableScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.venue_ticket_got_comment_layout;
      LinearLayout venueTicketGotCommentLayout = rootView.findViewById(id);
      if (venueTicketGotCommentLayout == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null above, so every public field of the
      // result is set.
      return new OrderActivityOrderDetailBinding((RelativeLayout) rootView, audienceListLayout,
          bindingBottomOperationLayout, deleteBtn, ensureBuyKnownTv, ivCustomer, llDelete, mainView,
          odSaledDesc, odSaledLayout, odSaledNext, odSaledTitle, orderDetailAudiencesLayout,
          orderDetailStatusDescTv, orderDetailStatusLl, orderDetailStatusTv, orderDetailTopIv,
          orderDetailTrackNameTv, orderDetailTrackTimeTv, orderRedPacketBtn, pullrefreshLayout,
          rvBottomOperation, scrollview, titleBar, tvTitle, venueTicketGotCommentLayout);
    }
    // getResourceName turns the numeric id held in id into its resource name, so the message names
    // the view as it appears in the layout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
