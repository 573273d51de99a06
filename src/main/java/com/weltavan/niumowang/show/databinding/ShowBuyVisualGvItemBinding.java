/*
 * Binds a grid item layout, giving typed fields for its card, texts, flag image and
 * TriangleLabelView label. Callers inflate through either inflate overload, or wrap an existing
 * view with bind. bind checks all eight child views in declared order and throws with the first
 * missing view's resource name.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.widget.TriangleLabelView;

/**
 * Instances exist only through bind, so every field is non-null once the binding is built.
 */
public final class ShowBuyVisualGvItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView eticketTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TriangleLabelView icon;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final TextView overflow;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ShowBuyVisualGvItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView eticketTv, @NonNull ImageView flagIv, @NonNull TriangleLabelView icon,
      @NonNull TextView minPrice, @NonNull TextView overflow, @NonNull TextView subText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eticketTv = eticketTv;
    this.flagIv = flagIv;
    this.icon = icon;
    this.minPrice = minPrice;
    this.overflow = overflow;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowBuyVisualGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowBuyVisualGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false in the inflater call so the parent only shapes layout params; the
    // add below needs a non-null parent.
    View root = inflater.inflate(R.layout.show_buy_visual_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowBuyVisualGvItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // The eight lookups run in a fixed order; for example, if both minPrice and text are absent,
    // the error names minPrice because it is checked first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eticket_tv;
      TextView eticketTv = rootView.findViewById(id);
      if (eticketTv == null) {
        break missingId;
      }

      id = R.id.flag_iv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.icon;
      // A view that has this id but is of another type is not treated as missing; the assignment
      // throws ClassCastException instead.
      TriangleLabelView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.minPrice;
      TextView minPrice = rootView.findViewById(id);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.overflow;
      TextView overflow = rootView.findViewById(id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type makes this cast throw.
      return new ShowBuyVisualGvItemBinding((RelativeLayout) rootView, cardView, eticketTv, flagIv,
          icon, minPrice, overflow, subText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
