/*
 * Binds the mine tab layout, a LinearLayout root, to thirty-three public final view fields that
 * include TextViews, ImageViews, nested layouts, an MFImageView avatar and a MineOrderCardView.
 * Both inflate overloads create the view tree and pass it to bind. bind resolves thirty-two of
 * those views as descendants of the root by resource id, in field order. It stops at the first one
 * it cannot find and otherwise hands all of them to the private constructor. The root itself fills
 * two fields, rootView and mineMainLayout, so both always refer to the same object.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.tabmine.view.MineOrderCardView;

public final class UserFragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as mineMainLayout, because bind supplies the root
   * for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MFImageView, so the view under R.id.avatar in the layout must be that class or a
   * subclass; any other class makes bind fail with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final MFImageView avatar;

  @NonNull
  public final TextView couponTv;

  @NonNull
  public final ConstraintLayout flVip;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final ImageView ivNotifyClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView mineAddressTv;

  @NonNull
  public final TextView mineIntegralTv;

  /**
   * Kept as a plain View, so any view class under R.id.mineLineV satisfies bind.
   */
  @NonNull
  public final View mineLineV;

  /**
   * Filled from the root cast in bind rather than from a lookup, which is why bind has no R.id
   * search for this field.
   */
  @NonNull
  public final LinearLayout mineMainLayout;

  /**
   * A view class from the tabmine package; the layout must place this type or a subclass under
   * R.id.mineOrderCardView.
   */
  @NonNull
  public final MineOrderCardView mineOrderCardView;

  @NonNull
  public final LinearLayout minePointLayout;

  @NonNull
  public final TextView minePointText;

  @NonNull
  public final AppCompatImageView minePointTriangle;

  @NonNull
  public final ImageView mineSettingBtn;

  @NonNull
  public final LinearLayout myAddressManager;

  @NonNull
  public final LinearLayout myAudienceManager;

  @NonNull
  public final LinearLayout myCoupon;

  @NonNull
  public final LinearLayout myFavour;

  @NonNull
  public final LinearLayout myTransferOrder;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final LinearLayout onlineService;

  @NonNull
  public final TextView openNotificationBtn;

  @NonNull
  public final MFImageView pointImage;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A plain View like mineLineV; only its presence under R.id.statusBar is required.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipRight;

  @NonNull
  public final LinearLayout userLoginLayout;

  @NonNull
  public final TextView userNotifyTv;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, passing the views in the same order as the parameters; many parameters
   * share a type, such as the TextViews and LinearLayouts, so a reordering in either place would
   * still compile and would put views into the wrong fields.
   */
  private UserFragmentMineBinding(@NonNull LinearLayout rootView, @NonNull MFImageView avatar,
      @NonNull TextView couponTv, @NonNull ConstraintLayout flVip,
      @NonNull LinearLayout integralLayout, @NonNull ImageView ivNotifyClose,
      @NonNull ImageView ivVip, @NonNull TextView mineAddressTv, @NonNull TextView mineIntegralTv,
      @NonNull View mineLineV, @NonNull LinearLayout mineMainLayout,
      @NonNull MineOrderCardView mineOrderCardView, @NonNull LinearLayout minePointLayout,
      @NonNull TextView minePointText, @NonNull AppCompatImageView minePointTriangle,
      @NonNull ImageView mineSettingBtn, @NonNull LinearLayout myAddressManager,
      @NonNull LinearLayout myAudienceManager, @NonNull LinearLayout myCoupon,
      @NonNull LinearLayout myFavour, @NonNull LinearLayout myTransferOrder,
      @NonNull FrameLayout notificationLayout, @NonNull LinearLayout onlineService,
      @NonNull TextView openNotificationBtn, @NonNull MFImageView pointImage,
      @NonNull LinearLayout question, @NonNull NestedScrollView scrollView,
      @NonNull View statusBar, @NonNull ConstraintLayout titleBar, @NonNull TextView tvVipName,
      @NonNull TextView tvVipRight, @NonNull LinearLayout userLoginLayout,
      @NonNull TextView userNotifyTv, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.couponTv = couponTv;
    this.flVip = flVip;
    this.integralLayout = integralLayout;
    this.ivNotifyClose = ivNotifyClose;
    this.ivVip = ivVip;
    this.mineAddressTv = mineAddressTv;
    this.mineIntegralTv = mineIntegralTv;
    this.mineLineV = mineLineV;
    this.mineMainLayout = mineMainLayout;
    this.mineOrderCardView = mineOrderCardView;
    this.minePointLayout = minePointLayout;
    this.minePointText = minePointText;
    this.minePointTriangle = minePointTriangle;
    this.mineSettingBtn = mineSettingBtn;
    this.myAddressManager = myAddressManager;
    this.myAudienceManager = myAudienceManager;
    this.myCoupon = myCoupon;
    this.myFavour = myFavour;
    this.myTransferOrder = myTransferOrder;
    this.notificationLayout = notificationLayout;
    this.onlineService = onlineService;
    this.openNotificationBtn = openNotificationBtn;
    this.pointImage = pointImage;
    this.question = question;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvVipName = tvVipName;
    this.tvVipRight = tvVipRight;
    this.userLoginLayout = userLoginLayout;
    this.userNotifyTv = userNotifyTv;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params, and attaching is done by
    // addView below; attachToParent true with a null parent therefore throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id into id before searching, and a null result breaks out of
    // the labeled block. Control therefore reaches the code after the block holding the id of the
    // first view not found, while a full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic over the result type, so the cast to MFImageView happens on
      // assignment and a view of another class raises ClassCastException here instead of a
      // missing-view error.
      MFImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.couponTv;
      TextView couponTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTv == null) {
        break missingId;
      }

      id = R.id.flVip;
      ConstraintLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.integralLayout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.ivNotifyClose;
      ImageView ivNotifyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyClose == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mineAddressTv;
      TextView mineAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (mineAddressTv == null) {
        break missingId;
      }

      id = R.id.mineIntegralTv;
      TextView mineIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (mineIntegralTv == null) {
        break missingId;
      }

      id = R.id.mineLineV;
      View mineLineV = ViewBindings.findChildViewById(rootView, id);
      if (mineLineV == null) {
        break missingId;
      }

      // The root carries this field's view, and findChildViewById searches only the root's
      // descendants, so the root is cast directly; this line has no null check and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mineMainLayout = (LinearLayout) rootView;

      id = R.id.mineOrderCardView;
      // The custom view was constructed when the layout was inflated; this step only finds it and
      // casts it to MineOrderCardView.
      MineOrderCardView mineOrderCardView = ViewBindings.findChildViewById(rootView, id);
      if (mineOrderCardView == null) {
        break missingId;
      }

      id = R.id.minePointLayout;
      LinearLayout minePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (minePointLayout == null) {
        break missingId;
      }

      id = R.id.minePointText;
      TextView minePointText = ViewBindings.findChildViewById(rootView, id);
      if (minePointText == null) {
        break missingId;
      }

      id = R.id.minePointTriangle;
      AppCompatImageView minePointTriangle = ViewBindings.findChildViewById(rootView, id);
      if (minePointTriangle == null) {
        break missingId;
      }

      id = R.id.mineSettingBtn;
      ImageView mineSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingBtn == null) {
        break missingId;
      }

      id = R.id.myAddressManager;
      LinearLayout myAddressManager = ViewBindings.findChildViewById(rootView, id);
      if (myAddressManager == null) {
        break missingId;
      }

      id = R.id.myAudienceManager;
      LinearLayout myAudienceManager = ViewBindings.findChildViewById(rootView, id);
      if (myAudienceManager == null) {
        break missingId;
      }

      id = R.id.myCoupon;
      LinearLayout myCoupon = ViewBindings.findChildViewById(rootView, id);
      if (myCoupon == null) {
        break missingId;
      }

      id = R.id.myFavour;
      LinearLayout myFavour = ViewBindings.findChildViewById(rootView, id);
      if (myFavour == null) {
        break missingId;
      }

      id = R.id.myTransferOrder;
      LinearLayout myTransferOrder = ViewBindings.findChildViewById(rootView, id);
      if (myTransferOrder == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      FrameLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.onlineService;
      LinearLayout onlineService = ViewBindings.findChildViewById(rootView, id);
      if (onlineService == null) {
        break missingId;
      }

      id = R.id.openNotificationBtn;
      TextView openNotificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationBtn == null) {
        break missingId;
      }

      id = R.id.pointImage;
      MFImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.question;
      LinearLayout question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Views nested at any depth, for example inside this NestedScrollView, can be found because
      // each search descends through the root's children and their subtrees.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tvVipRight;
      TextView tvVipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRight == null) {
        break missingId;
      }

      id = R.id.userLoginLayout;
      LinearLayout userLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLoginLayout == null) {
        break missingId;
      }

      id = R.id.userNotifyTv;
      TextView userNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (userNotifyTv == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null, so every field of the new
      // binding is set; rootView is cast again here for the first parameter, while mineMainLayout
      // carries the earlier cast of the same object.
      return new UserFragmentMineBinding((LinearLayout) rootView, avatar, couponTv, flVip,
          integralLayout, ivNotifyClose, ivVip, mineAddressTv, mineIntegralTv, mineLineV,
          mineMainLayout, mineOrderCardView, minePointLayout, minePointText, minePointTriangle,
          mineSettingBtn, myAddressManager, myAudienceManager, myCoupon, myFavour,
          myTransferOrder, notificationLayout, onlineService, openNotificationBtn, pointImage,
          question, scrollView, statusBar, titleBar, tvVipName, tvVipRight, userLoginLayout,
          userNotifyTv, username);
    }
    // Worked case: if avatar, couponTv and flVip are found but integralLayout is not, id still
    // equals R.id.integralLayout when the block exits, and getResourceName turns it into the
    // package-qualified name placed in the message. Only that first missing view is reported, even
    // when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that catches binding errors has to catch that
    // type; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
