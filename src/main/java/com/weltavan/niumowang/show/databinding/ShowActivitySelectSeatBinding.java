/*
 * Binds the show_activity_select_seat layout to seventeen typed fields. These cover a card, a
 * countdown view, drag-widget parts, a seat image and its frame, filter, plan, session card and
 * ticket list views, a tips label and arrow, and a web view. The inflate overloads build the tree
 * and pass it to bind. bind looks up all seventeen children in a fixed alphabetical order and
 * returns the holder only if every one is present. The first absent child stops the search and is
 * named in a NullPointerException. The root must be a LinearLayout, which is checked only after
 * all lookups.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatCardView;
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatCountdownView;
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatFilterView;
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatPlanExpandView;
import com.weltavan.niumowang.show.showbooking.selectseat.view.SelectSeatTicketListView;

public final class ShowActivitySelectSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView backSeatPickCard;

  @NonNull
  public final SelectSeatCountdownView countDownView;

  /**
   * Declared as plain View, so any view class under this id is accepted, and only the id's absence
   * is caught; the same holds for the two drag lines and statusBar.
   */
  @NonNull
  public final View dragTopView;

  @NonNull
  public final View dragWidgetCenterLine;

  @NonNull
  public final RelativeLayout dragWidgetLayout;

  @NonNull
  public final View dragWidgetTopLine;

  @NonNull
  public final TextView pickSeatTips;

  @NonNull
  public final MFImageView seatImage;

  @NonNull
  public final FrameLayout seatImageLayout;

  @NonNull
  public final SelectSeatFilterView seatModeFilterLayout;

  @NonNull
  public final SelectSeatPlanExpandView seatPlanExpandView;

  @NonNull
  public final FrameLayout seatRootLayout;

  @NonNull
  public final SelectSeatCardView showSessionCardView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SelectSeatTicketListView ticketListView;

  @NonNull
  public final ImageView tipsArron;

  @NonNull
  public final WebView webview;

  /**
   * Private; every instance comes from bind with all seventeen views already found and non-null.
   */
  private ShowActivitySelectSeatBinding(@NonNull LinearLayout rootView,
      @NonNull CardView backSeatPickCard, @NonNull SelectSeatCountdownView countDownView,
      @NonNull View dragTopView, @NonNull View dragWidgetCenterLine,
      @NonNull RelativeLayout dragWidgetLayout, @NonNull View dragWidgetTopLine,
      @NonNull TextView pickSeatTips, @NonNull MFImageView seatImage,
      @NonNull FrameLayout seatImageLayout, @NonNull SelectSeatFilterView seatModeFilterLayout,
      @NonNull SelectSeatPlanExpandView seatPlanExpandView, @NonNull FrameLayout seatRootLayout,
      @NonNull SelectSeatCardView showSessionCardView, @NonNull View statusBar,
      @NonNull SelectSeatTicketListView ticketListView, @NonNull ImageView tipsArron,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backSeatPickCard = backSeatPickCard;
    this.countDownView = countDownView;
    this.dragTopView = dragTopView;
    this.dragWidgetCenterLine = dragWidgetCenterLine;
    this.dragWidgetLayout = dragWidgetLayout;
    this.dragWidgetTopLine = dragWidgetTopLine;
    this.pickSeatTips = pickSeatTips;
    this.seatImage = seatImage;
    this.seatImageLayout = seatImageLayout;
    this.seatModeFilterLayout = seatModeFilterLayout;
    this.seatPlanExpandView = seatPlanExpandView;
    this.seatRootLayout = seatRootLayout;
    this.showSessionCardView = showSessionCardView;
    this.statusBar = statusBar;
    this.ticketListView = ticketListView;
    this.tipsArron = tipsArron;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which is the same view that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static ShowActivitySelectSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowActivitySelectSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by addView
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.show_activity_select_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowActivitySelectSeatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.backSeatPickCard;
      // Each typed lookup fails with ClassCastException on assignment if the view under this id
      // has another class; only an absent id leads to the missing-view message.
      CardView backSeatPickCard = ViewBindings.findChildViewById(rootView, id);
      if (backSeatPickCard == null) {
        break missingId;
      }

      id = R.id.countDownView;
      SelectSeatCountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.dragTopView;
      View dragTopView = ViewBindings.findChildViewById(rootView, id);
      if (dragTopView == null) {
        break missingId;
      }

      id = R.id.dragWidgetCenterLine;
      View dragWidgetCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (dragWidgetCenterLine == null) {
        break missingId;
      }

      id = R.id.dragWidgetLayout;
      // dragWidgetLayout is checked after dragTopView and dragWidgetCenterLine, so it can be
      // reported missing only when both of those exist.
      RelativeLayout dragWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragWidgetLayout == null) {
        break missingId;
      }

      id = R.id.dragWidgetTopLine;
      View dragWidgetTopLine = ViewBindings.findChildViewById(rootView, id);
      if (dragWidgetTopLine == null) {
        break missingId;
      }

      id = R.id.pickSeatTips;
      TextView pickSeatTips = ViewBindings.findChildViewById(rootView, id);
      if (pickSeatTips == null) {
        break missingId;
      }

      id = R.id.seatImage;
      MFImageView seatImage = ViewBindings.findChildViewById(rootView, id);
      if (seatImage == null) {
        break missingId;
      }

      id = R.id.seatImageLayout;
      FrameLayout seatImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatImageLayout == null) {
        break missingId;
      }

      id = R.id.seatModeFilterLayout;
      SelectSeatFilterView seatModeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatModeFilterLayout == null) {
        break missingId;
      }

      id = R.id.seatPlanExpandView;
      SelectSeatPlanExpandView seatPlanExpandView = ViewBindings.findChildViewById(rootView, id);
      if (seatPlanExpandView == null) {
        break missingId;
      }

      id = R.id.seatRootLayout;
      FrameLayout seatRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatRootLayout == null) {
        break missingId;
      }

      id = R.id.showSessionCardView;
      SelectSeatCardView showSessionCardView = ViewBindings.findChildViewById(rootView, id);
      if (showSessionCardView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.ticketListView;
      SelectSeatTicketListView ticketListView = ViewBindings.findChildViewById(rootView, id);
      if (ticketListView == null) {
        break missingId;
      }

      id = R.id.tipsArron;
      ImageView tipsArron = ViewBindings.findChildViewById(rootView, id);
      if (tipsArron == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last check; reaching the return means all seventeen children were found.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of another type passes all
      // seventeen checks and then throws ClassCastException.
      return new ShowActivitySelectSeatBinding((LinearLayout) rootView, backSeatPickCard,
          countDownView, dragTopView, dragWidgetCenterLine, dragWidgetLayout, dragWidgetTopLine,
          pickSeatTips, seatImage, seatImageLayout, seatModeFilterLayout, seatPlanExpandView,
          seatRootLayout, showSessionCardView, statusBar, ticketListView, tipsArron, webview);
    }
    // Names only the first absent child in check order: if seatImage and webview are both absent,
    // the search stops at seatImage with id holding R.id.seatImage, and webview is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
