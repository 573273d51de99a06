/*
 * Binds one entry of the address list, inflated from R.layout.address_layout_address_item, to its
 * eight child views under a RelativeLayout root. Passing a parent with attachToParent false gives
 * the entry layout params suited to that parent while leaving the adding to the caller. bind
 * checks the children in declaration order and either returns a binding holding all eight or
 * throws on the first missing id.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.other.R;

public final class AddressLayoutAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressEditIv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addressLine;

  @NonNull
  public final RelativeLayout addressTipsLayout;

  @NonNull
  public final TextView cellphone;

  /**
   * The field name is the camel-case form of the layout id default_address_flag. The lookup in
   * bind goes by that id, not by the field name.
   */
  @NonNull
  public final TextView defaultAddressFlag;

  @NonNull
  public final LinearLayout nameAndPhoneLayout;

  @NonNull
  public final TextView receiver;

  private AddressLayoutAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressEditIv, @NonNull View addressLine,
      @NonNull RelativeLayout addressTipsLayout, @NonNull TextView cellphone,
      @NonNull TextView defaultAddressFlag, @NonNull LinearLayout nameAndPhoneLayout,
      @NonNull TextView receiver) {
    this.rootView = rootView;
    this.address = address;
    this.addressEditIv = addressEditIv;
    this.addressLine = addressLine;
    this.addressTipsLayout = addressTipsLayout;
    this.cellphone = cellphone;
    this.defaultAddressFlag = defaultAddressFlag;
    this.nameAndPhoneLayout = nameAndPhoneLayout;
    this.receiver = receiver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_layout_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when the search returns null the break leaves
    // the failing id for the message. For example, a layout lacking addressEditIv passes the
    // address lookup, stops at addressEditIv and reports that id.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressEditIv;
      ImageView addressEditIv = ViewBindings.findChildViewById(rootView, id);
      if (addressEditIv == null) {
        break missingId;
      }

      id = R.id.addressLine;
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.addressTipsLayout;
      RelativeLayout addressTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTipsLayout == null) {
        break missingId;
      }

      id = R.id.cellphone;
      TextView cellphone = ViewBindings.findChildViewById(rootView, id);
      if (cellphone == null) {
        break missingId;
      }

      // This is the only id in this layout written with underscores. The R.id constant follows the
      // XML id as written, so renaming it there changes this reference.
      id = R.id.default_address_flag;
      TextView defaultAddressFlag = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddressFlag == null) {
        break missingId;
      }

      id = R.id.nameAndPhoneLayout;
      LinearLayout nameAndPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndPhoneLayout == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns; a different root type throws
      // ClassCastException.
      return new AddressLayoutAddressItemBinding((RelativeLayout) rootView, address, addressEditIv,
          addressLine, addressTipsLayout, cellphone, defaultAddressFlag, nameAndPhoneLayout,
          receiver);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
