/*
 * Gives typed access to the nineteen required views of a delivery-method section, whose ids fall
 * into method, address, cellphone and user-name groups under a LinearLayout root. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up every child in a fixed
 * order and throws on the first one that is missing. Otherwise it builds a holder whose fields
 * never change after construction. Callers then read and write the views, including the two
 * EditText fields, through these references, while getRoot returns the view that bind was given.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.order.R;

public final class OrderEnsureGrabDeliveryMethodViewBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout root of the item binding; bind casts the given
   * view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressEmptyLayout;

  @NonNull
  public final TextView addressObjAddress;

  @NonNull
  public final AppCompatImageView addressObjArrow;

  @NonNull
  public final TextView addressObjCellphone;

  @NonNull
  public final TextView addressObjFlag;

  @NonNull
  public final ConstraintLayout addressObjLayout;

  @NonNull
  public final TextView addressObjReceiver;

  @NonNull
  public final LinearLayout addressObjTitle;

  /**
   * Holds the input view itself, not its text, so current input must be read from it at the moment
   * it is needed.
   */
  @NonNull
  public final EditText cellphoneInput;

  @NonNull
  public final ConstraintLayout cellphoneLayout;

  @NonNull
  public final TextView cellphoneTitle;

  /**
   * Declared with the AppCompat subclass, so bind's generic lookup casts to it; a plain TextView
   * with this id would throw ClassCastException during binding.
   */
  @NonNull
  public final AppCompatTextView methodChoose;

  @NonNull
  public final AppCompatImageView methodChooseArrow;

  @NonNull
  public final TextView methodDesc;

  @NonNull
  public final ConstraintLayout methodLayout;

  @NonNull
  public final TextView methodName;

  @NonNull
  public final EditText userNameInput;

  @NonNull
  public final ConstraintLayout userNameLayout;

  @NonNull
  public final TextView userNameTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so every field is
   * non-null.
   */
  private OrderEnsureGrabDeliveryMethodViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressEmptyLayout, @NonNull TextView addressObjAddress,
      @NonNull AppCompatImageView addressObjArrow, @NonNull TextView addressObjCellphone,
      @NonNull TextView addressObjFlag, @NonNull ConstraintLayout addressObjLayout,
      @NonNull TextView addressObjReceiver, @NonNull LinearLayout addressObjTitle,
      @NonNull EditText cellphoneInput, @NonNull ConstraintLayout cellphoneLayout,
      @NonNull TextView cellphoneTitle, @NonNull AppCompatTextView methodChoose,
      @NonNull AppCompatImageView methodChooseArrow, @NonNull TextView methodDesc,
      @NonNull ConstraintLayout methodLayout, @NonNull TextView methodName,
      @NonNull EditText userNameInput, @NonNull ConstraintLayout userNameLayout,
      @NonNull TextView userNameTitle) {
    this.rootView = rootView;
    this.addressEmptyLayout = addressEmptyLayout;
    this.addressObjAddress = addressObjAddress;
    this.addressObjArrow = addressObjArrow;
    this.addressObjCellphone = addressObjCellphone;
    this.addressObjFlag = addressObjFlag;
    this.addressObjLayout = addressObjLayout;
    this.addressObjReceiver = addressObjReceiver;
    this.addressObjTitle = addressObjTitle;
    this.cellphoneInput = cellphoneInput;
    this.cellphoneLayout = cellphoneLayout;
    this.cellphoneTitle = cellphoneTitle;
    this.methodChoose = methodChoose;
    this.methodChooseArrow = methodChooseArrow;
    this.methodDesc = methodDesc;
    this.methodLayout = methodLayout;
    this.methodName = methodName;
    this.userNameInput = userNameInput;
    this.userNameLayout = userNameLayout;
    this.userNameTitle = userNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEnsureGrabDeliveryMethodViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEnsureGrabDeliveryMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards by hand, so bind
    // receives the inflated LinearLayout and not the parent. attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.order_ensure_grab_delivery_method_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEnsureGrabDeliveryMethodViewBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Lookups run in alphabetical id order. If both cellphoneInput and methodName were absent, the
    // message would name cellphoneInput because its search runs first and breaks out.
    missingId: {
      // Each step stores the id before searching, so a failed search leaves id pointing at the
      // missing view.
      id = R.id.addressEmptyLayout;
      LinearLayout addressEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEmptyLayout == null) {
        break missingId;
      }

      id = R.id.addressObjAddress;
      TextView addressObjAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressObjAddress == null) {
        break missingId;
      }

      id = R.id.addressObjArrow;
      AppCompatImageView addressObjArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressObjArrow == null) {
        break missingId;
      }

      id = R.id.addressObjCellphone;
      TextView addressObjCellphone = ViewBindings.findChildViewById(rootView, id);
      if (addressObjCellphone == null) {
        break missingId;
      }

      id = R.id.addressObjFlag;
      TextView addressObjFlag = ViewBindings.findChildViewById(rootView, id);
      if (addressObjFlag == null) {
        break missingId;
      }

      id = R.id.addressObjLayout;
      ConstraintLayout addressObjLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressObjLayout == null) {
        break missingId;
      }

      id = R.id.addressObjReceiver;
      TextView addressObjReceiver = ViewBindings.findChildViewById(rootView, id);
      if (addressObjReceiver == null) {
        break missingId;
      }

      id = R.id.addressObjTitle;
      LinearLayout addressObjTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressObjTitle == null) {
        break missingId;
      }

      id = R.id.cellphoneInput;
      EditText cellphoneInput = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneInput == null) {
        break missingId;
      }

      id = R.id.cellphoneLayout;
      ConstraintLayout cellphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneLayout == null) {
        break missingId;
      }

      id = R.id.cellphoneTitle;
      TextView cellphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneTitle == null) {
        break missingId;
      }

      id = R.id.methodChoose;
      AppCompatTextView methodChoose = ViewBindings.findChildViewById(rootView, id);
      if (methodChoose == null) {
        break missingId;
      }

      id = R.id.methodChooseArrow;
      AppCompatImageView methodChooseArrow = ViewBindings.findChildViewById(rootView, id);
      if (methodChooseArrow == null) {
        break missingId;
      }

      id = R.id.methodDesc;
      TextView methodDesc = ViewBindings.findChildViewById(rootView, id);
      if (methodDesc == null) {
        break missingId;
      }

      id = R.id.methodLayout;
      ConstraintLayout methodLayout = ViewBindings.findChildViewById(rootView, id);
      if (methodLayout == null) {
        break missingId;
      }

      id = R.id.methodName;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      EditText userNameInput = ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameTitle;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is of another type, even with all children present.
      return new OrderEnsureGrabDeliveryMethodViewBinding((LinearLayout) rootView,
          addressEmptyLayout, addressObjAddress, addressObjArrow, addressObjCellphone,
          addressObjFlag, addressObjLayout, addressObjReceiver, addressObjTitle, cellphoneInput,
          cellphoneLayout, cellphoneTitle, methodChoose, methodChooseArrow, methodDesc, methodLayout,
          methodName, userNameInput, userNameLayout, userNameTitle);
    }
    // Reached only through a break. The id is turned into its package:type/name resource name so
    // the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
