/*
 * Binds one day item layout, a LinearLayout root with four TextViews and a plain View, all
 * required. Inflation goes through bind, which looks up the five children by id. It either returns
 * a binding or throws, naming the first missing one.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSessionDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTv;

  /**
   * Declared as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View indicatorLine;

  @NonNull
  public final TextView lowestPrice;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView weekTv;

  private ShowSelectSessionDayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTv,
      @NonNull View indicatorLine, @NonNull TextView lowestPrice, @NonNull TextView priceTv,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.indicatorLine = indicatorLine;
    this.lowestPrice = lowestPrice;
    this.priceTv = priceTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent;
    // a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.show_select_session_day_item, parent, false);
    if (attachToParent) {
      // Fails on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionDayItemBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing, for the error message.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failed child. If only
    // priceTv is missing, dayTv, indicatorLine and lowestPrice are found first, the message names
    // priceTv, and weekTv is never looked up.
    missingId: {
      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.indicatorLine;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.lowestPrice;
      TextView lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.weekTv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ShowSelectSessionDayItemBinding((LinearLayout) rootView, dayTv, indicatorLine,
          lowestPrice, priceTv, weekTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
