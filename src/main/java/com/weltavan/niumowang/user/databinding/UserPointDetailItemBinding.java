/*
 * Binds the views of the point-detail item layout into typed fields, so callers can reach them
 * without repeated lookups. inflate inflates the layout and passes the result to bind, or callers
 * can call bind directly on an existing view. bind looks up eight child views by id in a fixed
 * order and builds the binding only if every one is found. The first missing id stops the lookups
 * and is reported by resource name in a NullPointerException. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.user.R;

public final class UserPointDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView pointGotDescTv;

  @NonNull
  public final TextView pointGotTimeTv;

  @NonNull
  public final TextView pointOrderNumTitleTv;

  @NonNull
  public final TextView pointOrderNumTv;

  @NonNull
  public final TextView pointStatusTv;

  @NonNull
  public final TextView pointValueTv;

  @NonNull
  public final View topLine;

  private UserPointDetailItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView pointGotDescTv, @NonNull TextView pointGotTimeTv,
      @NonNull TextView pointOrderNumTitleTv, @NonNull TextView pointOrderNumTv,
      @NonNull TextView pointStatusTv, @NonNull TextView pointValueTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.pointGotDescTv = pointGotDescTv;
    this.pointGotTimeTv = pointGotTimeTv;
    this.pointOrderNumTitleTv = pointOrderNumTitleTv;
    this.pointOrderNumTv = pointOrderNumTv;
    this.pointStatusTv = pointStatusTv;
    this.pointValueTv = pointValueTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPointDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root gets no parent layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPointDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added to the parent by hand only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_point_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPointDetailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the shared error
    // path with id still holding the failed id. For example, if point_status_tv is absent, the
    // first five lookups succeed, id ends as R.id.point_status_tv, and the message names that
    // resource.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.point_got_desc_tv;
      TextView pointGotDescTv = rootView.findViewById(id);
      if (pointGotDescTv == null) {
        break missingId;
      }

      id = R.id.point_got_time_tv;
      TextView pointGotTimeTv = rootView.findViewById(id);
      if (pointGotTimeTv == null) {
        break missingId;
      }

      id = R.id.point_order_num_title_tv;
      TextView pointOrderNumTitleTv = rootView.findViewById(id);
      if (pointOrderNumTitleTv == null) {
        break missingId;
      }

      id = R.id.point_order_num_tv;
      TextView pointOrderNumTv = rootView.findViewById(id);
      if (pointOrderNumTv == null) {
        break missingId;
      }

      id = R.id.point_status_tv;
      TextView pointStatusTv = rootView.findViewById(id);
      if (pointStatusTv == null) {
        break missingId;
      }

      id = R.id.point_value_tv;
      TextView pointValueTv = rootView.findViewById(id);
      if (pointValueTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new UserPointDetailItemBinding((LinearLayout) rootView, bottomLine, pointGotDescTv,
          pointGotTimeTv, pointOrderNumTitleTv, pointOrderNumTv, pointStatusTv, pointValueTv,
          topLine);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
