/*
 * Gives typed access to the views of the order_layout_ensure_buy_grap_ticket_got_mode layout. Both
 * inflate overloads end in bind, which finds each of the twelve child ids under one root, casts
 * each result to its declared widget type and passes them all to the private constructor. Since
 * only bind builds an instance, every public field is non-null once a binding exists. A missing id
 * ends in a NullPointerException that names that id, and no partly filled object is returned.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderLayoutEnsureBuyGrapTicketGotModeBinding implements ViewBinding {
  /**
   * The exact view handed to bind, narrowed to LinearLayout; getRoot returns it, and every child
   * field was found at or below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressNickNameLL;

  @NonNull
  public final TextView cellphone;

  @NonNull
  public final EditText cellphoneEt;

  @NonNull
  public final TextView defaultAddressFlag;

  @NonNull
  public final LinearLayout layoutDeliveryExpress;

  @NonNull
  public final LinearLayout noExpressLayout;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout selectedAddress;

  @NonNull
  public final LinearLayout toSelectAddress;

  @NonNull
  public final EditText userNameEt;

  private OrderLayoutEnsureBuyGrapTicketGotModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressNickNameLL,
      @NonNull TextView cellphone, @NonNull EditText cellphoneEt,
      @NonNull TextView defaultAddressFlag, @NonNull LinearLayout layoutDeliveryExpress,
      @NonNull LinearLayout noExpressLayout, @NonNull TextView receiver, @NonNull ImageView right,
      @NonNull RelativeLayout selectedAddress, @NonNull LinearLayout toSelectAddress,
      @NonNull EditText userNameEt) {
    this.rootView = rootView;
    this.address = address;
    this.addressNickNameLL = addressNickNameLL;
    this.cellphone = cellphone;
    this.cellphoneEt = cellphoneEt;
    this.defaultAddressFlag = defaultAddressFlag;
    this.layoutDeliveryExpress = layoutDeliveryExpress;
    this.noExpressLayout = noExpressLayout;
    this.receiver = receiver;
    this.right = right;
    this.selectedAddress = selectedAddress;
    this.toSelectAddress = toSelectAddress;
    this.userNameEt = userNameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are dropped until a caller adds the view somewhere.
   */
  @NonNull
  public static OrderLayoutEnsureBuyGrapTicketGotModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutEnsureBuyGrapTicketGotModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of parent's type
    // without adding the view. Attaching by hand below keeps bind receiving the layout's own root;
    // with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.order_layout_ensure_buy_grap_ticket_got_mode, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the final constructor call, and
   * findViewById also matches rootView itself. An id that exists on a view of another widget type
   * throws ClassCastException at its cast and never reaches the missing-view path.
   */
  @NonNull
  public static OrderLayoutEnsureBuyGrapTicketGotModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores id before looking it up, so after a break id still holds the lookup that
    // failed. For example, if cellphone_et is absent, address, addressNickNameLL and cellphone
    // succeed, id is R.id.cellphone_et, and that is the name reported.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressNickNameLL;
      LinearLayout addressNickNameLL = (LinearLayout) rootView.findViewById(id);
      if (addressNickNameLL == null) {
        break missingId;
      }

      id = R.id.cellphone;
      TextView cellphone = (TextView) rootView.findViewById(id);
      if (cellphone == null) {
        break missingId;
      }

      id = R.id.cellphone_et;
      EditText cellphoneEt = (EditText) rootView.findViewById(id);
      if (cellphoneEt == null) {
        break missingId;
      }

      id = R.id.default_address_flag;
      TextView defaultAddressFlag = (TextView) rootView.findViewById(id);
      if (defaultAddressFlag == null) {
        break missingId;
      }

      id = R.id.layout_delivery_express;
      LinearLayout layoutDeliveryExpress = (LinearLayout) rootView.findViewById(id);
      if (layoutDeliveryExpress == null) {
        break missingId;
      }

      id = R.id.no_express_layout;
      LinearLayout noExpressLayout = (LinearLayout) rootView.findViewById(id);
      if (noExpressLayout == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = (TextView) rootView.findViewById(id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = (ImageView) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.selectedAddress;
      RelativeLayout selectedAddress = (RelativeLayout) rootView.findViewById(id);
      if (selectedAddress == null) {
        break missingId;
      }

      id = R.id.toSelectAddress;
      LinearLayout toSelectAddress = (LinearLayout) rootView.findViewById(id);
      if (toSelectAddress == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      EditText userNameEt = (EditText) rootView.findViewById(id);
      if (userNameEt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; any break skips this return and drops to
      // the throw after the block.
      return new OrderLayoutEnsureBuyGrapTicketGotModeBinding((LinearLayout) rootView, address,
          addressNickNameLL, cellphone, cellphoneEt, defaultAddressFlag, layoutDeliveryExpress,
          noExpressLayout, receiver, right, selectedAddress, toSelectAddress, userNameEt);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if rootView's resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
