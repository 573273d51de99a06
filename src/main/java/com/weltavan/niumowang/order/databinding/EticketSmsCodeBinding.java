/*
 * Holds typed references to the SMS code input, made of a root RelativeLayout, one EditText and
 * four TextViews for the first to fourth code positions. bind resolves all five views or throws.
 * The lookups run in the order editTextCode, first, fourth, second, third, so when several are
 * missing the message names the earliest in that order, not the lowest position. Both inflate
 * overloads end in bind.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class EticketSmsCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only editable view, and the binding only exposes the four position TextViews
   * beside it.
   */
  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final TextView firstCode;

  @NonNull
  public final TextView fourthCode;

  @NonNull
  public final TextView secondCode;

  @NonNull
  public final TextView thirdCode;

  /**
   * The parameters follow field order rather than position order, so fourthCode comes before
   * secondCode. bind is the only caller and passes the views in this same order.
   */
  private EticketSmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextCode,
      @NonNull TextView firstCode, @NonNull TextView fourthCode, @NonNull TextView secondCode,
      @NonNull TextView thirdCode) {
    this.rootView = rootView;
    this.editTextCode = editTextCode;
    this.firstCode = firstCode;
    this.fourthCode = fourthCode;
    this.secondCode = secondCode;
    this.thirdCode = thirdCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EticketSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EticketSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so attachToParent true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.eticket_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EticketSmsCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextCode;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.first_code;
      TextView firstCode = ViewBindings.findChildViewById(rootView, id);
      if (firstCode == null) {
        break missingId;
      }

      // This is checked before second_code and third_code, so a layout missing both fourth_code
      // and second_code reports fourth_code.
      id = R.id.fourth_code;
      TextView fourthCode = ViewBindings.findChildViewById(rootView, id);
      if (fourthCode == null) {
        break missingId;
      }

      id = R.id.second_code;
      TextView secondCode = ViewBindings.findChildViewById(rootView, id);
      if (secondCode == null) {
        break missingId;
      }

      id = R.id.third_code;
      TextView thirdCode = ViewBindings.findChildViewById(rootView, id);
      if (thirdCode == null) {
        break missingId;
      }

      // This is reached only when all five lookups have succeeded, and the root cast still
      // requires a RelativeLayout.
      return new EticketSmsCodeBinding((RelativeLayout) rootView, editTextCode, firstCode,
          fourthCode, secondCode, thirdCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
