/*
 * Wraps the customer message layout: three matching rows labelled A, B and C, each an item
 * container with an icon and a content text, plus a title, a questions container and a
 * RecyclerView. bind looks up each child in a fixed order and stops at the first one absent, so a
 * returned binding has all thirteen public fields set. Both inflate methods parse the layout and
 * hand the root to bind, and getRoot returns that root.
 */
package com.weltavan.niumowang.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.im.R;

public final class ImCustommsgCustomerBinding implements ViewBinding {
  /**
   * bind passes the same root into both this field and customMsgCustomer, so the two always refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ccAContent;

  @NonNull
  public final MFImageView ccAIcon;

  @NonNull
  public final LinearLayout ccAItem;

  @NonNull
  public final TextView ccBContent;

  @NonNull
  public final MFImageView ccBIcon;

  @NonNull
  public final LinearLayout ccBItem;

  @NonNull
  public final TextView ccCContent;

  @NonNull
  public final MFImageView ccCIcon;

  @NonNull
  public final LinearLayout ccCItem;

  @NonNull
  public final LinearLayout customMsgCustomer;

  @NonNull
  public final TextView customerTitle;

  @NonNull
  public final LinearLayout questionsContainer;

  @NonNull
  public final RecyclerView questionsRecyclerView;

  private ImCustommsgCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView ccAContent,
      @NonNull MFImageView ccAIcon, @NonNull LinearLayout ccAItem, @NonNull TextView ccBContent,
      @NonNull MFImageView ccBIcon, @NonNull LinearLayout ccBItem, @NonNull TextView ccCContent,
      @NonNull MFImageView ccCIcon, @NonNull LinearLayout ccCItem,
      @NonNull LinearLayout customMsgCustomer, @NonNull TextView customerTitle,
      @NonNull LinearLayout questionsContainer, @NonNull RecyclerView questionsRecyclerView) {
    this.rootView = rootView;
    this.ccAContent = ccAContent;
    this.ccAIcon = ccAIcon;
    this.ccAItem = ccAItem;
    this.ccBContent = ccBContent;
    this.ccBIcon = ccBIcon;
    this.ccBItem = ccBItem;
    this.ccCContent = ccCContent;
    this.ccCIcon = ccCIcon;
    this.ccCItem = ccCItem;
    this.customMsgCustomer = customMsgCustomer;
    this.customerTitle = customerTitle;
    this.questionsContainer = questionsContainer;
    this.questionsRecyclerView = questionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImCustommsgCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCustommsgCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here because attachToRoot is false; the view
    // is added by hand when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.im_custommsg_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCustommsgCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID, so the exception names
    // it; when several views are absent, only the earliest in this order is reported, e.g. ccAIcon
    // before ccBItem.
    missingId: {
      id = R.id.ccAContent;
      TextView ccAContent = ViewBindings.findChildViewById(rootView, id);
      if (ccAContent == null) {
        break missingId;
      }

      id = R.id.ccAIcon;
      // findChildViewById returns a generic view that is cast to MFImageView on assignment, so a
      // view with this ID but of another type throws ClassCastException rather than reaching the
      // null check.
      MFImageView ccAIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccAIcon == null) {
        break missingId;
      }

      id = R.id.ccAItem;
      LinearLayout ccAItem = ViewBindings.findChildViewById(rootView, id);
      if (ccAItem == null) {
        break missingId;
      }

      id = R.id.ccBContent;
      TextView ccBContent = ViewBindings.findChildViewById(rootView, id);
      if (ccBContent == null) {
        break missingId;
      }

      id = R.id.ccBIcon;
      MFImageView ccBIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccBIcon == null) {
        break missingId;
      }

      id = R.id.ccBItem;
      LinearLayout ccBItem = ViewBindings.findChildViewById(rootView, id);
      if (ccBItem == null) {
        break missingId;
      }

      id = R.id.ccCContent;
      TextView ccCContent = ViewBindings.findChildViewById(rootView, id);
      if (ccCContent == null) {
        break missingId;
      }

      id = R.id.ccCIcon;
      MFImageView ccCIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccCIcon == null) {
        break missingId;
      }

      id = R.id.ccCItem;
      LinearLayout ccCItem = ViewBindings.findChildViewById(rootView, id);
      if (ccCItem == null) {
        break missingId;
      }

      // No lookup is made for customMsgCustomer: the root is taken as that view, so the layout's
      // root must be a LinearLayout or this cast throws ClassCastException.
      LinearLayout customMsgCustomer = (LinearLayout) rootView;

      id = R.id.customerTitle;
      TextView customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      return new ImCustommsgCustomerBinding((LinearLayout) rootView, ccAContent, ccAIcon, ccAItem,
          ccBContent, ccBIcon, ccBItem, ccCContent, ccCIcon, ccCItem, customMsgCustomer,
          customerTitle, questionsContainer, questionsRecyclerView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and can
    // itself throw Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
