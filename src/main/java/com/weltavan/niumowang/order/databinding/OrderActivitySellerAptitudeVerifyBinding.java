/*
 * Base data binding type for the seller aptitude verification layout, exposing six of its views as
 * final fields. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout
 * id, and the bind overloads reach ViewDataBinding.bind with the same id. Overloads that take no
 * component fill in DataBindingUtil's default one. The concrete subclass is
 * OrderActivitySellerAptitudeVerifyBindingImpl, which locates the views and passes them to the
 * constructor.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.order.R;

public abstract class OrderActivitySellerAptitudeVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView sellerAptitudeChangeImgTv;

  @NonNull
  public final Button sellerAptitudeConfirmBtn;

  @NonNull
  public final ImageView sellerAptitudeVerifyIv;

  @NonNull
  public final EditText sellerAptitudeVerityEdittext;

  @NonNull
  public final SimpleDraweeView sellerCertificationSdv;

  @NonNull
  public final LinearLayout verifyCodeOperationLayout;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * fields the binding tracks, and the Impl passes 0.
   */
  protected OrderActivitySellerAptitudeVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sellerAptitudeChangeImgTv, Button sellerAptitudeConfirmBtn,
      ImageView sellerAptitudeVerifyIv, EditText sellerAptitudeVerityEdittext,
      SimpleDraweeView sellerCertificationSdv, LinearLayout verifyCodeOperationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sellerAptitudeChangeImgTv = sellerAptitudeChangeImgTv;
    this.sellerAptitudeConfirmBtn = sellerAptitudeConfirmBtn;
    this.sellerAptitudeVerifyIv = sellerAptitudeVerifyIv;
    this.sellerAptitudeVerityEdittext = sellerAptitudeVerityEdittext;
    this.sellerCertificationSdv = sellerCertificationSdv;
    this.verifyCodeOperationLayout = verifyCodeOperationLayout;
  }

  @NonNull
  public static OrderActivitySellerAptitudeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so root and attachToRoot keep
    // their meaning for placement.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderActivitySellerAptitudeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the two-argument component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderActivitySellerAptitudeVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivitySellerAptitudeVerifyBinding>inflateInternal(inflater, R.layout.order_activity_seller_aptitude_verify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderActivitySellerAptitudeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivitySellerAptitudeVerifyBinding>inflateInternal(inflater, R.layout.order_activity_seller_aptitude_verify, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static OrderActivitySellerAptitudeVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivitySellerAptitudeVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which holds only for a view
    // inflated from order_activity_seller_aptitude_verify.
    return (OrderActivitySellerAptitudeVerifyBinding)bind(component, view, R.layout.order_activity_seller_aptitude_verify);
  }
}
