/*
 * Binds the fragment_order_order_ticket layout, whose FrameLayout root holds ticket details, a QR
 * code image, address, seller, navigation and confirm rows, into one object with a final field per
 * view. inflate creates the tree and hands its root to bind. bind looks up every child id in a
 * fixed order and, on the first one it cannot find, throws a NullPointerException naming it. Only
 * when every lookup succeeds does it build the binding, passing the same FrameLayout as both the
 * private root and the public rootView field.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class FragmentOrderTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView QRCodeIv;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final TextView addressTv;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id and callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final LinearLayout callSellerLl;

  @NonNull
  public final TextView callSellerTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView gotTicketTv;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final LinearLayout llCabinetEmptyTop;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llNavigator;

  @NonNull
  public final ImageView radiusLeftIv;

  @NonNull
  public final ImageView radiusRightIv;

  /**
   * Public handle on the layout root; bind passes the same cast object here and to rootLayout, so
   * both refer to one view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView seatTv;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final TextView showTitleTv;

  @NonNull
  public final TextView ticketTimeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNavigator;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTicketAddress;

  @NonNull
  public final TextView tvTicketCodeTips;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance, and every field has passed its null
   * check before the constructor runs.
   */
  private FragmentOrderTicketBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView QRCodeIv, @NonNull LinearLayout addressLl, @NonNull TextView addressTv,
      @NonNull View bottomLayout, @NonNull LinearLayout callSellerLl,
      @NonNull TextView callSellerTv, @NonNull TextView codeTv, @NonNull LinearLayout contentLayout,
      @NonNull TextView gotTicketTv, @NonNull LinearLayout guideLayout, @NonNull TextView helpTv,
      @NonNull LinearLayout llCabinetEmptyTop, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llNavigator, @NonNull ImageView radiusLeftIv,
      @NonNull ImageView radiusRightIv, @NonNull FrameLayout rootView, @NonNull TextView seatTv,
      @NonNull TextView showTimeTv, @NonNull TextView showTitleTv, @NonNull TextView ticketTimeTv,
      @NonNull TextView tipsTv, @NonNull TextView tvBack, @NonNull TextView tvNavigator,
      @NonNull TextView tvPrice, @NonNull TextView tvTicketAddress,
      @NonNull TextView tvTicketCodeTips, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.QRCodeIv = QRCodeIv;
    this.addressLl = addressLl;
    this.addressTv = addressTv;
    this.bottomLayout = bottomLayout;
    this.callSellerLl = callSellerLl;
    this.callSellerTv = callSellerTv;
    this.codeTv = codeTv;
    this.contentLayout = contentLayout;
    this.gotTicketTv = gotTicketTv;
    this.guideLayout = guideLayout;
    this.helpTv = helpTv;
    this.llCabinetEmptyTop = llCabinetEmptyTop;
    this.llConfirm = llConfirm;
    this.llNavigator = llNavigator;
    this.radiusLeftIv = radiusLeftIv;
    this.radiusRightIv = radiusRightIv;
    this.rootView = rootView;
    this.seatTv = seatTv;
    this.showTimeTv = showTimeTv;
    this.showTitleTv = showTitleTv;
    this.ticketTimeTv = ticketTimeTv;
    this.tipsTv = tipsTv;
    this.tvBack = tvBack;
    this.tvNavigator = tvNavigator;
    this.tvPrice = tvPrice;
    this.tvTicketAddress = tvTicketAddress;
    this.tvTicketCodeTips = tvTicketCodeTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the layout was inflated into, which is the object bind received.
    return rootLayout;
  }

  @NonNull
  public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is used only to work out layout params. When
    // attachToParent is true the root is added afterwards, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_order_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, so after a break id holds
    // the first missing view's id. For example, if QRCodeIv through contentLayout are found but
    // gotTicketTv is not, no later view is searched and the message ends in a name such as
    // package:id/gotTicketTv.
    missingId: {
      id = R.id.QRCodeIv;
      ImageView QRCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (QRCodeIv == null) {
        break missingId;
      }

      id = R.id.addressLl;
      LinearLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.callSellerLl;
      LinearLayout callSellerLl = ViewBindings.findChildViewById(rootView, id);
      if (callSellerLl == null) {
        break missingId;
      }

      id = R.id.callSellerTv;
      TextView callSellerTv = ViewBindings.findChildViewById(rootView, id);
      if (callSellerTv == null) {
        break missingId;
      }

      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gotTicketTv;
      TextView gotTicketTv = ViewBindings.findChildViewById(rootView, id);
      if (gotTicketTv == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.llCabinetEmptyTop;
      LinearLayout llCabinetEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (llCabinetEmptyTop == null) {
        break missingId;
      }

      id = R.id.llConfirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.llNavigator;
      LinearLayout llNavigator = ViewBindings.findChildViewById(rootView, id);
      if (llNavigator == null) {
        break missingId;
      }

      id = R.id.radiusLeftIv;
      ImageView radiusLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (radiusLeftIv == null) {
        break missingId;
      }

      id = R.id.radiusRightIv;
      ImageView radiusRightIv = ViewBindings.findChildViewById(rootView, id);
      if (radiusRightIv == null) {
        break missingId;
      }

      // The root is cast only after the first sixteen lookups succeed. A non-FrameLayout root
      // therefore raises ClassCastException only if those views exist; otherwise the missing-view
      // exception comes first.
      FrameLayout rootViewLayout = (FrameLayout) rootView;

      id = R.id.seatTv;
      TextView seatTv = ViewBindings.findChildViewById(rootView, id);
      if (seatTv == null) {
        break missingId;
      }

      id = R.id.showTimeTv;
      TextView showTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (showTimeTv == null) {
        break missingId;
      }

      id = R.id.showTitleTv;
      TextView showTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (showTitleTv == null) {
        break missingId;
      }

      id = R.id.ticketTimeTv;
      TextView ticketTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvNavigator;
      TextView tvNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigator == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTicketAddress;
      TextView tvTicketAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAddress == null) {
        break missingId;
      }

      id = R.id.tvTicketCodeTips;
      TextView tvTicketCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketCodeTips == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Like bottomLayout, taken as a plain View, so any view type under this id satisfies the
      // check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootViewLayout fills both the first and the eighteenth argument, so getRoot() and the
      // rootView field return the same object.
      return new FragmentOrderTicketBinding(rootViewLayout, QRCodeIv, addressLl, addressTv,
          bottomLayout, callSellerLl, callSellerTv, codeTv, contentLayout, gotTicketTv,
          guideLayout, helpTv, llCabinetEmptyTop, llConfirm, llNavigator, radiusLeftIv,
          radiusRightIv, rootViewLayout, seatTv, showTimeTv, showTitleTv, ticketTimeTv, tipsTv,
          tvBack, tvNavigator, tvPrice, tvTicketAddress, tvTicketCodeTips, viewLine);
    }
    // getResourceName returns package:type/entry for the id; if the id itself is not a resource,
    // this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
