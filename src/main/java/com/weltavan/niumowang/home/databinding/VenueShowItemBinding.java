/*
 * Binds the venue show item layout by looking up its child views by id and keeping them in final
 * fields. Use inflate to create a fresh view tree, or bind to wrap one already inflated. Only bind
 * checks ids, in a fixed order, and the first missing view aborts the whole binding with an
 * exception naming that id.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.home.R;

public final class VenueShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVenuePoster;

  @NonNull
  public final ImageView ivVenueShow;

  /**
   * Same object as rootView: bind casts the root to LinearLayout rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llShowItem;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvVenueComment;

  @NonNull
  public final TextView tvVenueName;

  @NonNull
  public final TextView tvVenueShowName;

  @NonNull
  public final LinearLayout venueLayout;

  private VenueShowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVenuePoster,
      @NonNull ImageView ivVenueShow, @NonNull LinearLayout llShowItem,
      @NonNull LinearLayout showLayout, @NonNull TextView tvShowTime,
      @NonNull TextView tvVenueComment, @NonNull TextView tvVenueName,
      @NonNull TextView tvVenueShowName, @NonNull LinearLayout venueLayout) {
    this.rootView = rootView;
    this.ivVenuePoster = ivVenuePoster;
    this.ivVenueShow = ivVenueShow;
    this.llShowItem = llShowItem;
    this.showLayout = showLayout;
    this.tvShowTime = tvShowTime;
    this.tvVenueComment = tvVenueComment;
    this.tvVenueName = tvVenueName;
    this.tvVenueShowName = tvVenueShowName;
    this.venueLayout = venueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so the parent's layout params
   * apply while bind still receives the item root; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static VenueShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.venue_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueShowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups search the whole subtree under rootView, so a matching id nested at any depth is
      // accepted, and the first view found with that id wins.
      id = R.id.iv_venue_poster;
      ImageView ivVenuePoster = rootView.findViewById(id);
      if (ivVenuePoster == null) {
        break missingId;
      }

      id = R.id.iv_venue_show;
      ImageView ivVenueShow = rootView.findViewById(id);
      if (ivVenueShow == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a LinearLayout fails with ClassCastException
      // instead of the missing-view message.
      LinearLayout llShowItem = (LinearLayout) rootView;

      id = R.id.show_layout;
      LinearLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      id = R.id.tv_venue_comment;
      TextView tvVenueComment = rootView.findViewById(id);
      if (tvVenueComment == null) {
        break missingId;
      }

      id = R.id.tv_venue_name;
      TextView tvVenueName = rootView.findViewById(id);
      if (tvVenueName == null) {
        break missingId;
      }

      id = R.id.tv_venue_show_name;
      TextView tvVenueShowName = rootView.findViewById(id);
      if (tvVenueShowName == null) {
        break missingId;
      }

      id = R.id.venue_layout;
      LinearLayout venueLayout = rootView.findViewById(id);
      if (venueLayout == null) {
        break missingId;
      }

      // Reached only when all eight id lookups returned a view, so every field of the binding is
      // non-null.
      return new VenueShowItemBinding((LinearLayout) rootView, ivVenuePoster, ivVenueShow,
          llShowItem, showLayout, tvShowTime, tvVenueComment, tvVenueName, tvVenueShowName,
          venueLayout);
    }
    // Example: if tv_show_time is absent, id still holds R.id.tv_show_time, and getResourceName
    // yields its full "package:id/tv_show_time" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
