/*
 * Binds the add-address screen's layout to typed references to its views. inflate builds the view
 * tree from R.layout.address_activity_add_address and hands it to bind. bind looks up each of the
 * eleven child views by id and passes them, with the LinearLayout root, to the private
 * constructor. Callers may also call bind directly on a tree they inflated themselves. Every field
 * is final and set once in the constructor, so a binding either holds all views or is never
 * created.
 */
package com.weltavan.niumowang.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.other.R;

public final class AddressActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CheckBox addressDefaultCheckBox;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressSaveTv;

  @NonNull
  public final EditText cellphone;

  @NonNull
  public final ImageButton closeCellphone;

  @NonNull
  public final ImageButton closeDetail;

  @NonNull
  public final ImageButton closeName;

  @NonNull
  public final EditText detail;

  @NonNull
  public final EditText name;

  @NonNull
  public final MFTitleView titleView;

  private AddressActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull CheckBox addressDefaultCheckBox,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressSaveTv,
      @NonNull EditText cellphone, @NonNull ImageButton closeCellphone,
      @NonNull ImageButton closeDetail, @NonNull ImageButton closeName, @NonNull EditText detail,
      @NonNull EditText name, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.address = address;
    this.addressDefaultCheckBox = addressDefaultCheckBox;
    this.addressLayout = addressLayout;
    this.addressSaveTv = addressSaveTv;
    this.cellphone = cellphone;
    this.closeCellphone = closeCellphone;
    this.closeDetail = closeDetail;
    this.closeName = closeName;
    this.detail = detail;
    this.name = name;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root are not applied, and the root
    // is left detached for the caller to add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching stays
    // false here and is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.address_activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id that was not found. Lookups run in this fixed
    // order, so if both cellphone and name are absent the message names cellphone.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressDefaultCheckBox;
      CheckBox addressDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addressDefaultCheckBox == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressSaveTv;
      TextView addressSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (addressSaveTv == null) {
        break missingId;
      }

      id = R.id.cellphone;
      EditText cellphone = ViewBindings.findChildViewById(rootView, id);
      if (cellphone == null) {
        break missingId;
      }

      id = R.id.closeCellphone;
      ImageButton closeCellphone = ViewBindings.findChildViewById(rootView, id);
      if (closeCellphone == null) {
        break missingId;
      }

      id = R.id.closeDetail;
      ImageButton closeDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDetail == null) {
        break missingId;
      }

      id = R.id.closeName;
      ImageButton closeName = ViewBindings.findChildViewById(rootView, id);
      if (closeName == null) {
        break missingId;
      }

      id = R.id.detail;
      EditText detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.titleView;
      MFTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AddressActivityAddAddressBinding((LinearLayout) rootView, address,
          addressDefaultCheckBox, addressLayout, addressSaveTv, cellphone, closeCellphone,
          closeDetail, closeName, detail, name, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/closeName" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
