/*
 * Gives typed access to the seat-view screen's layout, a RelativeLayout holding a title row,
 * buttons, a notice text, a Fresco SimpleDraweeView and a com.tencent.smtt.sdk WebView. inflate
 * builds the tree and passes it to bind, which resolves the eight children in order and throws
 * naming the first missing id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.show.R;
import com.tencent.smtt.sdk.WebView;

public final class ShowActivitySeatVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView showAr360Btn;

  @NonNull
  public final TextView showArArBtn;

  @NonNull
  public final ImageView showArBackBtn;

  @NonNull
  public final TextView showArNoticeTv;

  /**
   * A Fresco view; the layout must declare this class, since the assignment in bind casts to it.
   */
  @NonNull
  public final SimpleDraweeView showSeatVrStaticImageview;

  /**
   * This is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the layout tag must
   * name that class or bind throws ClassCastException.
   */
  @NonNull
  public final WebView showSeatVrWebview;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private ShowActivitySeatVrBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView showAr360Btn, @NonNull TextView showArArBtn,
      @NonNull ImageView showArBackBtn, @NonNull TextView showArNoticeTv,
      @NonNull SimpleDraweeView showSeatVrStaticImageview, @NonNull WebView showSeatVrWebview,
      @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.showAr360Btn = showAr360Btn;
    this.showArArBtn = showArArBtn;
    this.showArBackBtn = showArBackBtn;
    this.showArNoticeTv = showArNoticeTv;
    this.showSeatVrStaticImageview = showSeatVrStaticImageview;
    this.showSeatVrWebview = showSeatVrWebview;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowActivitySeatVrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored, because there is no container
    // to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivitySeatVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root for bind; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.show_activity_seat_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivitySeatVrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id always holds the lookup being tried, so the code after the block reports the first absent
    // view in this order.
    missingId: {
      id = R.id.show_ar_360_btn;
      TextView showAr360Btn = ViewBindings.findChildViewById(rootView, id);
      if (showAr360Btn == null) {
        break missingId;
      }

      id = R.id.show_ar_ar_btn;
      TextView showArArBtn = ViewBindings.findChildViewById(rootView, id);
      if (showArArBtn == null) {
        break missingId;
      }

      id = R.id.show_ar_back_btn;
      ImageView showArBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (showArBackBtn == null) {
        break missingId;
      }

      id = R.id.show_ar_notice_tv;
      TextView showArNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (showArNoticeTv == null) {
        break missingId;
      }

      id = R.id.show_seat_vr_static_imageview;
      SimpleDraweeView showSeatVrStaticImageview = ViewBindings.findChildViewById(rootView, id);
      if (showSeatVrStaticImageview == null) {
        break missingId;
      }

      id = R.id.show_seat_vr_webview;
      WebView showSeatVrWebview = ViewBindings.findChildViewById(rootView, id);
      if (showSeatVrWebview == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new ShowActivitySeatVrBinding((RelativeLayout) rootView, showAr360Btn, showArArBtn,
          showArBackBtn, showArNoticeTv, showSeatVrStaticImageview, showSeatVrWebview, titleLl,
          titleTv);
    }
    // getResourceName gives the id's full resource name for the message; this is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
