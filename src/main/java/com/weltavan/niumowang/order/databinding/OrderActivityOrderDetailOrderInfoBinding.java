/*
 * Holds typed references to the comment, order number and creation time views of the order info
 * layout. inflate creates the layout and hands it to bind, which looks up each view by id in a
 * fixed order and throws at the first missing one, naming its resource. The private constructor
 * only stores what bind found, so every field is non-null once an instance exists.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.order.R;

public final class OrderActivityOrderDetailOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextView commentTitleTv;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView orderCreateTimeTitleTv;

  @NonNull
  public final TextView orderCreateTimeTv;

  @NonNull
  public final TextView orderNumTitleTv;

  @NonNull
  public final TextView orderNumTv;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private OrderActivityOrderDetailOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull TextView commentTitleTv,
      @NonNull TextView commentTv, @NonNull TextView orderCreateTimeTitleTv,
      @NonNull TextView orderCreateTimeTv, @NonNull TextView orderNumTitleTv,
      @NonNull TextView orderNumTv) {
    this.rootLayout = rootView;
    this.commentLayout = commentLayout;
    this.commentTitleTv = commentTitleTv;
    this.commentTv = commentTv;
    this.orderCreateTimeTitleTv = orderCreateTimeTitleTv;
    this.orderCreateTimeTv = orderCreateTimeTv;
    this.orderNumTitleTv = orderNumTitleTv;
    this.orderNumTv = orderNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderActivityOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityOrderDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout parameters; attaching is done by the addView
    // below when asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.order_activity_order_detail_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityOrderDetailOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.comment_layout;
      // The comment row is cast to RelativeLayout, so a different container class at this id
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout commentLayout = (RelativeLayout) rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = (TextView) rootView.findViewById(id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = (TextView) rootView.findViewById(id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.order_create_time_title_tv;
      TextView orderCreateTimeTitleTv = (TextView) rootView.findViewById(id);
      if (orderCreateTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.order_create_time_tv;
      TextView orderCreateTimeTv = (TextView) rootView.findViewById(id);
      if (orderCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.order_num_title_tv;
      TextView orderNumTitleTv = (TextView) rootView.findViewById(id);
      if (orderNumTitleTv == null) {
        break missingId;
      }

      id = R.id.order_num_tv;
      TextView orderNumTv = (TextView) rootView.findViewById(id);
      if (orderNumTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast is checked only after all seven lookups
      // succeed.
      return new OrderActivityOrderDetailOrderInfoBinding((LinearLayout) rootView, commentLayout,
          commentTitleTv, commentTv, orderCreateTimeTitleTv, orderCreateTimeTv, orderNumTitleTv,
          orderNumTv);
    }
    // Only the first missing id is reported; for example, if both comment_tv and order_num_tv are
    // absent, the message names comment_tv alone, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
