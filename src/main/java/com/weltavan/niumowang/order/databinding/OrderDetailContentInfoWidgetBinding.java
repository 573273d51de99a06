package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderDetailContentInfoWidgetBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the given view to LinearLayout, so a root of
   * any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentExpandTarget;

  @NonNull
  public final LinearLayout contentInfoExpand;

  /**
   * Held as AppCompatImageView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView contentInfoExpandIcon;

  @NonNull
  public final TextView contentInfoExpandText;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final TextView deliveryAddressText;

  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final LinearLayout deliveryMethodLayout;

  @NonNull
  public final TextView deliveryMethodText;

  @NonNull
  public final LinearLayout deliveryReceiverLayout;

  @NonNull
  public final TextView deliveryReceiverText;

  @NonNull
  public final TextView deliveryReceiverTitle;

  @NonNull
  public final TextView detailCreateTimeText;

  @NonNull
  public final TextView detailNumberCopy;

  @NonNull
  public final TextView detailNumberText;

  /**
   * Private and reached only from bind, after every argument has passed its null check; the
   * arguments follow the field order.
   */
  private OrderDetailContentInfoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentExpandTarget, @NonNull LinearLayout contentInfoExpand,
      @NonNull AppCompatImageView contentInfoExpandIcon, @NonNull TextView contentInfoExpandText,
      @NonNull LinearLayout deliveryAddressLayout, @NonNull TextView deliveryAddressText,
      @NonNull TextView deliveryAddressTitle, @NonNull LinearLayout deliveryMethodLayout,
      @NonNull TextView deliveryMethodText, @NonNull LinearLayout deliveryReceiverLayout,
      @NonNull TextView deliveryReceiverText, @NonNull TextView deliveryReceiverTitle,
      @NonNull TextView detailCreateTimeText, @NonNull TextView detailNumberCopy,
      @NonNull TextView detailNumberText) {
    this.rootView = rootView;
    this.contentExpandTarget = contentExpandTarget;
    this.contentInfoExpand = contentInfoExpand;
    this.contentInfoExpandIcon = contentInfoExpandIcon;
    this.contentInfoExpandText = contentInfoExpandText;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryAddressText = deliveryAddressText;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryMethodLayout = deliveryMethodLayout;
    this.deliveryMethodText = deliveryMethodText;
    this.deliveryReceiverLayout = deliveryReceiverLayout;
    this.deliveryReceiverText = deliveryReceiverText;
    this.deliveryReceiverTitle = deliveryReceiverTitle;
    this.detailCreateTimeText = detailCreateTimeText;
    this.detailNumberCopy = detailNumberCopy;
    this.detailNumberText = detailNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailContentInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailContentInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and when attachToParent is true the root is added afterwards,
    // so bind always receives the inflated layout root, never parent. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.order_detail_content_info_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailContentInfoWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.contentExpandTarget;
      LinearLayout contentExpandTarget = rootView.findViewById(id);
      if (contentExpandTarget == null) {
        break missingId;
      }

      id = R.id.contentInfoExpand;
      LinearLayout contentInfoExpand = rootView.findViewById(id);
      if (contentInfoExpand == null) {
        break missingId;
      }

      id = R.id.contentInfoExpandIcon;
      AppCompatImageView contentInfoExpandIcon = rootView.findViewById(id);
      if (contentInfoExpandIcon == null) {
        break missingId;
      }

      id = R.id.contentInfoExpandText;
      TextView contentInfoExpandText = rootView.findViewById(id);
      if (contentInfoExpandText == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      LinearLayout deliveryAddressLayout = rootView.findViewById(id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.deliveryAddressText;
      TextView deliveryAddressText = rootView.findViewById(id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTitle;
      TextView deliveryAddressTitle = rootView.findViewById(id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.deliveryMethodLayout;
      LinearLayout deliveryMethodLayout = rootView.findViewById(id);
      if (deliveryMethodLayout == null) {
        break missingId;
      }

      id = R.id.deliveryMethodText;
      TextView deliveryMethodText = rootView.findViewById(id);
      if (deliveryMethodText == null) {
        break missingId;
      }

      id = R.id.deliveryReceiverLayout;
      LinearLayout deliveryReceiverLayout = rootView.findViewById(id);
      if (deliveryReceiverLayout == null) {
        break missingId;
      }

      id = R.id.deliveryReceiverText;
      TextView deliveryReceiverText = rootView.findViewById(id);
      if (deliveryReceiverText == null) {
        break missingId;
      }

      id = R.id.deliveryReceiverTitle;
      TextView deliveryReceiverTitle = rootView.findViewById(id);
      if (deliveryReceiverTitle == null) {
        break missingId;
      }

      id = R.id.detailCreateTimeText;
      TextView detailCreateTimeText = rootView.findViewById(id);
      if (detailCreateTimeText == null) {
        break missingId;
      }

      // Trace: if detailNumberCopy is absent, the thirteen earlier lookups succeed, id becomes
      // R.id.detailNumberCopy, the break skips detailNumberText, and the exception names
      // detailNumberCopy.
      id = R.id.detailNumberCopy;
      TextView detailNumberCopy = rootView.findViewById(id);
      if (detailNumberCopy == null) {
        break missingId;
      }

      id = R.id.detailNumberText;
      TextView detailNumberText = rootView.findViewById(id);
      if (detailNumberText == null) {
        break missingId;
      }

      // The same root object is passed as rootView, and this cast is the last point at which bind
      // can fail.
      return new OrderDetailContentInfoWidgetBinding((LinearLayout) rootView, contentExpandTarget,
          contentInfoExpand, contentInfoExpandIcon, contentInfoExpandText, deliveryAddressLayout,
          deliveryAddressText, deliveryAddressTitle, deliveryMethodLayout, deliveryMethodText,
          deliveryReceiverLayout, deliveryReceiverText, deliveryReceiverTitle,
          detailCreateTimeText, detailNumberCopy, detailNumberText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; the exception is a NullPointerException even though the cause is a layout that
    // lacks the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
