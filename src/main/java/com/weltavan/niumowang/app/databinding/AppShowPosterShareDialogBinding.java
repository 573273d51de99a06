/*
 * Binds the app_show_poster_share_dialog layout: a LinearLayout root holding ten required views,
 * namely four TextViews, three ImageViews, a RecyclerView, a CardView and a SimpleDraweeView.
 * inflate creates the tree and hands it to bind, which finds each child by id inside a labelled
 * block. It either builds the binding from all ten, or leaves the block at the first missing view
 * and throws a NullPointerException naming that view's resource.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.R;

public final class AppShowPosterShareDialogBinding implements ViewBinding {
  /**
   * The same object getRoot returns, received already cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView shareRecyclerview;

  @NonNull
  public final TextView shareShowNameTv;

  @NonNull
  public final ImageView shareShowPosterBgIv;

  @NonNull
  public final CardView shareShowPosterCardview;

  @NonNull
  public final SimpleDraweeView shareShowPosterSdv;

  @NonNull
  public final TextView shareShowTimeTv;

  @NonNull
  public final TextView shareShowVenueTv;

  @NonNull
  public final ImageView showPosterContentBgIv;

  @NonNull
  public final ImageView showQrcodeIv;

  private AppShowPosterShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RecyclerView shareRecyclerview,
      @NonNull TextView shareShowNameTv, @NonNull ImageView shareShowPosterBgIv,
      @NonNull CardView shareShowPosterCardview, @NonNull SimpleDraweeView shareShowPosterSdv,
      @NonNull TextView shareShowTimeTv, @NonNull TextView shareShowVenueTv,
      @NonNull ImageView showPosterContentBgIv, @NonNull ImageView showQrcodeIv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.shareRecyclerview = shareRecyclerview;
    this.shareShowNameTv = shareShowNameTv;
    this.shareShowPosterBgIv = shareShowPosterBgIv;
    this.shareShowPosterCardview = shareShowPosterCardview;
    this.shareShowPosterSdv = shareShowPosterSdv;
    this.shareShowTimeTv = shareShowTimeTv;
    this.shareShowVenueTv = shareShowVenueTv;
    this.showPosterContentBgIv = showPosterContentBgIv;
    this.showQrcodeIv = showQrcodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppShowPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that never attaches: parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppShowPosterShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, with attachment done by hand afterwards;
    // inflating with the parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.app_show_poster_share_dialog, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppShowPosterShareDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups follow the order of the constructor arguments, and only the first missing view is
      // reported even when several are absent.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.share_recyclerview;
      RecyclerView shareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerview == null) {
        break missingId;
      }

      id = R.id.share_show_name_tv;
      TextView shareShowNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shareShowNameTv == null) {
        break missingId;
      }

      id = R.id.share_show_poster_bg_iv;
      ImageView shareShowPosterBgIv = ViewBindings.findChildViewById(rootView, id);
      if (shareShowPosterBgIv == null) {
        break missingId;
      }

      id = R.id.share_show_poster_cardview;
      CardView shareShowPosterCardview = ViewBindings.findChildViewById(rootView, id);
      if (shareShowPosterCardview == null) {
        break missingId;
      }

      id = R.id.share_show_poster_sdv;
      SimpleDraweeView shareShowPosterSdv = ViewBindings.findChildViewById(rootView, id);
      if (shareShowPosterSdv == null) {
        break missingId;
      }

      id = R.id.share_show_time_tv;
      TextView shareShowTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shareShowTimeTv == null) {
        break missingId;
      }

      id = R.id.share_show_venue_tv;
      TextView shareShowVenueTv = ViewBindings.findChildViewById(rootView, id);
      if (shareShowVenueTv == null) {
        break missingId;
      }

      id = R.id.show_poster_content_bg_iv;
      ImageView showPosterContentBgIv = ViewBindings.findChildViewById(rootView, id);
      if (showPosterContentBgIv == null) {
        break missingId;
      }

      id = R.id.show_qrcode_iv;
      ImageView showQrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (showQrcodeIv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new AppShowPosterShareDialogBinding((LinearLayout) rootView, cancelBtn,
          shareRecyclerview, shareShowNameTv, shareShowPosterBgIv, shareShowPosterCardview,
          shareShowPosterSdv, shareShowTimeTv, shareShowVenueTv, showPosterContentBgIv,
          showQrcodeIv);
    }
    // For example, if show_qrcode_iv is absent, the nine earlier lookups pass, id holds
    // R.id.show_qrcode_iv, and getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
