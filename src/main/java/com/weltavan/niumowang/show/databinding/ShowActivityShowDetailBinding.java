/*
 * Binds the view tree of the show_activity_show_detail layout to typed fields, so callers reach
 * each child view without looking it up again. A caller gets an instance in one of two ways:
 * inflate, which inflates the layout and then calls bind, or bind on a view tree it already holds.
 * bind looks up every required id beneath the root in a fixed order. The private constructor runs
 * only after every lookup returns a view, so every public field of a returned binding is non-null.
 * If a lookup fails, bind throws with the resource name of that id instead of returning a partial
 * binding.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.module.view.custom.PerformClickRecyclerView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailBriefView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailCouponView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailFAQView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailGuaranteeView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailNextOperateView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailNoticeView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailRefundView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailTopInfoView;
import com.weltavan.niumowang.show.showdetail.widget.ShowDetailTourSowView;

/**
 * Holds one reference per required child view plus the root. All fields are final and set once in
 * the constructor, so a binding stays tied to the single view tree that was passed to bind.
 */
public final class ShowActivityShowDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as showDetailRoot, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anchorSecond;

  @NonNull
  public final LinearLayout anchorThird;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ShowDetailCouponView couponView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ShowDetailGuaranteeView guaranteeView;

  @NonNull
  public final MFImageView headerPictureView;

  @NonNull
  public final ImageView lookMapIcon;

  @NonNull
  public final LinearLayout lookMapLayout;

  @NonNull
  public final ShowDetailNextOperateView nextOperateView;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView relateRecyclerView;

  @NonNull
  public final TextView relativeShowTitle;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final PerformClickRecyclerView showApRuleTagRecycler;

  @NonNull
  public final LinearLayout showDetailAnchorIndicate;

  @NonNull
  public final LinearLayout showDetailAnchorPointLayout;

  @NonNull
  public final AppCompatImageView showDetailBack;

  @NonNull
  public final ShowDetailBriefView showDetailBriefView;

  @NonNull
  public final TextView showDetailDetailsTv;

  @NonNull
  public final ShowDetailFAQView showDetailFAQView;

  @NonNull
  public final LinearLayout showDetailIntroductionLl;

  @NonNull
  public final TextView showDetailIntroductionTv;

  @NonNull
  public final ShowDetailNoticeView showDetailNoticeView;

  @NonNull
  public final LinearLayout showDetailRecommendLayout;

  @NonNull
  public final LinearLayout showDetailRecommendLl;

  @NonNull
  public final TextView showDetailRecommendTv;

  @NonNull
  public final ShowDetailRefundView showDetailRefundView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout showDetailRoot;

  @NonNull
  public final TextView showDetailStatusTv;

  @NonNull
  public final TextView showNoticeTitleTv;

  @NonNull
  public final LinearLayout showRelateLayout;

  @NonNull
  public final FrameLayout showStatusLayout;

  @NonNull
  public final TextView showStatusTv;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final ShowDetailTopInfoView showTopInfoView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ShowDetailTourSowView tourRowLayout;

  @NonNull
  public final TextView venue;

  @NonNull
  public final TextView venueAddress;

  @NonNull
  public final TextView venueDistance;

  @NonNull
  public final RelativeLayout venueLayout;

  @NonNull
  public final View venueSplitLine;

  @NonNull
  public final View venueTextIconSplitLine;

  /**
   * Private, so instances come only from bind, which checks that every argument was found before
   * construction. The argument order must match the call at the end of bind exactly. Many
   * parameters share a type (LinearLayout, TextView, View), so a swap would still compile but bind
   * the wrong view to a field.
   */
  private ShowActivityShowDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout anchorSecond, @NonNull LinearLayout anchorThird,
      @NonNull View bottomLineView, @NonNull ShowDetailCouponView couponView,
      @NonNull TextView discountTv, @NonNull ShowDetailGuaranteeView guaranteeView,
      @NonNull MFImageView headerPictureView, @NonNull ImageView lookMapIcon,
      @NonNull LinearLayout lookMapLayout, @NonNull ShowDetailNextOperateView nextOperateView,
      @NonNull TextView price, @NonNull RecyclerView relateRecyclerView,
      @NonNull TextView relativeShowTitle, @NonNull ObservableScrollView scrollView,
      @NonNull LinearLayout serverLayout, @NonNull ImageView shareIv,
      @NonNull PerformClickRecyclerView showApRuleTagRecycler,
      @NonNull LinearLayout showDetailAnchorIndicate,
      @NonNull LinearLayout showDetailAnchorPointLayout, @NonNull AppCompatImageView showDetailBack,
      @NonNull ShowDetailBriefView showDetailBriefView, @NonNull TextView showDetailDetailsTv,
      @NonNull ShowDetailFAQView showDetailFAQView,
      @NonNull LinearLayout showDetailIntroductionLl,
      @NonNull TextView showDetailIntroductionTv,
      @NonNull ShowDetailNoticeView showDetailNoticeView,
      @NonNull LinearLayout showDetailRecommendLayout,
      @NonNull LinearLayout showDetailRecommendLl, @NonNull TextView showDetailRecommendTv,
      @NonNull ShowDetailRefundView showDetailRefundView, @NonNull RelativeLayout showDetailRoot,
      @NonNull TextView showDetailStatusTv, @NonNull TextView showNoticeTitleTv,
      @NonNull LinearLayout showRelateLayout, @NonNull FrameLayout showStatusLayout,
      @NonNull TextView showStatusTv, @NonNull TextView showTime,
      @NonNull ShowDetailTopInfoView showTopInfoView, @NonNull LinearLayout titleBar,
      @NonNull ShowDetailTourSowView tourRowLayout, @NonNull TextView venue,
      @NonNull TextView venueAddress, @NonNull TextView venueDistance,
      @NonNull RelativeLayout venueLayout, @NonNull View venueSplitLine,
      @NonNull View venueTextIconSplitLine) {
    // Only assignments happen here; no listener, text or image is set on any view, so all setup is
    // left to the caller after binding.
    this.rootView = rootView;
    this.anchorSecond = anchorSecond;
    this.anchorThird = anchorThird;
    this.bottomLineView = bottomLineView;
    this.couponView = couponView;
    this.discountTv = discountTv;
    this.guaranteeView = guaranteeView;
    this.headerPictureView = headerPictureView;
    this.lookMapIcon = lookMapIcon;
    this.lookMapLayout = lookMapLayout;
    this.nextOperateView = nextOperateView;
    this.price = price;
    this.relateRecyclerView = relateRecyclerView;
    this.relativeShowTitle = relativeShowTitle;
    this.scrollView = scrollView;
    this.serverLayout = serverLayout;
    this.shareIv = shareIv;
    this.showApRuleTagRecycler = showApRuleTagRecycler;
    this.showDetailAnchorIndicate = showDetailAnchorIndicate;
    this.showDetailAnchorPointLayout = showDetailAnchorPointLayout;
    this.showDetailBack = showDetailBack;
    this.showDetailBriefView = showDetailBriefView;
    this.showDetailDetailsTv = showDetailDetailsTv;
    this.showDetailFAQView = showDetailFAQView;
    this.showDetailIntroductionLl = showDetailIntroductionLl;
    this.showDetailIntroductionTv = showDetailIntroductionTv;
    this.showDetailNoticeView = showDetailNoticeView;
    this.showDetailRecommendLayout = showDetailRecommendLayout;
    this.showDetailRecommendLl = showDetailRecommendLl;
    this.showDetailRecommendTv = showDetailRecommendTv;
    this.showDetailRefundView = showDetailRefundView;
    this.showDetailRoot = showDetailRoot;
    this.showDetailStatusTv = showDetailStatusTv;
    this.showNoticeTitleTv = showNoticeTitleTv;
    this.showRelateLayout = showRelateLayout;
    this.showStatusLayout = showStatusLayout;
    this.showStatusTv = showStatusTv;
    this.showTime = showTime;
    this.showTopInfoView = showTopInfoView;
    this.titleBar = titleBar;
    this.tourRowLayout = tourRowLayout;
    this.venue = venue;
    this.venueAddress = venueAddress;
    this.venueDistance = venueDistance;
    this.venueLayout = venueLayout;
    this.venueSplitLine = venueSplitLine;
    this.venueTextIconSplitLine = venueTextIconSplitLine;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater builds no layout
   * params for the root from a parent view.
   */
  @NonNull
  public static ShowActivityShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static ShowActivityShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout's own root, and bind would then search from the wrong view. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.show_activity_show_detail, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout rather than at parent, so bind
    // below receives the layout's own root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If it throws for a missing id, the inflated tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere. It inflates
   * nothing: it only resolves ids beneath rootView, casts rootView to RelativeLayout and passes
   * the results to the constructor. Each lookup walks the tree under rootView, so binding once and
   * keeping the result avoids repeating that work.
   */
  @NonNull
  public static ShowActivityShowDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and skips the constructor call,
    // so reaching the return means every lookup succeeded. id is reassigned before each lookup, so
    // after a break it names the view that failed.
    missingId: {
      id = R.id.anchorSecond;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. Its generic result is cast to the local's declared type on assignment. A view with
      // this id but an unrelated class therefore fails with ClassCastException, not with the
      // missing-view error.
      LinearLayout anchorSecond = ViewBindings.findChildViewById(rootView, id);
      if (anchorSecond == null) {
        break missingId;
      }

      id = R.id.anchorThird;
      LinearLayout anchorThird = ViewBindings.findChildViewById(rootView, id);
      if (anchorThird == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.couponView;
      // Custom widget types follow the same rule. The view with id couponView must be a
      // ShowDetailCouponView or a subclass, or this assignment throws.
      ShowDetailCouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.guaranteeView;
      ShowDetailGuaranteeView guaranteeView = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeView == null) {
        break missingId;
      }

      id = R.id.headerPictureView;
      MFImageView headerPictureView = ViewBindings.findChildViewById(rootView, id);
      if (headerPictureView == null) {
        break missingId;
      }

      id = R.id.lookMapIcon;
      ImageView lookMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (lookMapIcon == null) {
        break missingId;
      }

      id = R.id.lookMapLayout;
      LinearLayout lookMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (lookMapLayout == null) {
        break missingId;
      }

      id = R.id.nextOperateView;
      ShowDetailNextOperateView nextOperateView = ViewBindings.findChildViewById(rootView, id);
      if (nextOperateView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.relateRecyclerView;
      RecyclerView relateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relateRecyclerView == null) {
        break missingId;
      }

      id = R.id.relativeShowTitle;
      TextView relativeShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeShowTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serverLayout;
      LinearLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.showApRuleTagRecycler;
      // The view with this id must be a PerformClickRecyclerView or a subclass. A plain
      // RecyclerView, as accepted for relateRecyclerView, would fail this assignment.
      PerformClickRecyclerView showApRuleTagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (showApRuleTagRecycler == null) {
        break missingId;
      }

      id = R.id.showDetailAnchorIndicate;
      LinearLayout showDetailAnchorIndicate = ViewBindings.findChildViewById(rootView, id);
      if (showDetailAnchorIndicate == null) {
        break missingId;
      }

      id = R.id.showDetailAnchorPointLayout;
      LinearLayout showDetailAnchorPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (showDetailAnchorPointLayout == null) {
        break missingId;
      }

      id = R.id.showDetailBack;
      AppCompatImageView showDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (showDetailBack == null) {
        break missingId;
      }

      id = R.id.showDetailBriefView;
      ShowDetailBriefView showDetailBriefView = ViewBindings.findChildViewById(rootView, id);
      if (showDetailBriefView == null) {
        break missingId;
      }

      id = R.id.showDetailDetailsTv;
      TextView showDetailDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailDetailsTv == null) {
        break missingId;
      }

      id = R.id.showDetailFAQView;
      ShowDetailFAQView showDetailFAQView = ViewBindings.findChildViewById(rootView, id);
      if (showDetailFAQView == null) {
        break missingId;
      }

      id = R.id.showDetailIntroductionLl;
      LinearLayout showDetailIntroductionLl = ViewBindings.findChildViewById(rootView, id);
      if (showDetailIntroductionLl == null) {
        break missingId;
      }

      id = R.id.showDetailIntroductionTv;
      TextView showDetailIntroductionTv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailIntroductionTv == null) {
        break missingId;
      }

      id = R.id.showDetailNoticeView;
      ShowDetailNoticeView showDetailNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (showDetailNoticeView == null) {
        break missingId;
      }

      id = R.id.showDetailRecommendLayout;
      LinearLayout showDetailRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (showDetailRecommendLayout == null) {
        break missingId;
      }

      id = R.id.showDetailRecommendLl;
      LinearLayout showDetailRecommendLl = ViewBindings.findChildViewById(rootView, id);
      if (showDetailRecommendLl == null) {
        break missingId;
      }

      id = R.id.showDetailRecommendTv;
      TextView showDetailRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailRecommendTv == null) {
        break missingId;
      }

      id = R.id.showDetailRefundView;
      ShowDetailRefundView showDetailRefundView = ViewBindings.findChildViewById(rootView, id);
      if (showDetailRefundView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches rootView
      // itself. The cast runs only after the lookups above succeed. So when a view earlier in the
      // order is missing, that id is reported first, and a root that is not a RelativeLayout
      // throws ClassCastException only if those lookups all succeeded.
      RelativeLayout showDetailRoot = (RelativeLayout) rootView;

      id = R.id.showDetailStatusTv;
      TextView showDetailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (showDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.showNoticeTitleTv;
      TextView showNoticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (showNoticeTitleTv == null) {
        break missingId;
      }

      id = R.id.showRelateLayout;
      LinearLayout showRelateLayout = ViewBindings.findChildViewById(rootView, id);
      if (showRelateLayout == null) {
        break missingId;
      }

      id = R.id.showStatusLayout;
      FrameLayout showStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (showStatusLayout == null) {
        break missingId;
      }

      id = R.id.showStatusTv;
      TextView showStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (showStatusTv == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showTopInfoView;
      ShowDetailTopInfoView showTopInfoView = ViewBindings.findChildViewById(rootView, id);
      if (showTopInfoView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tourRowLayout;
      ShowDetailTourSowView tourRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tourRowLayout == null) {
        break missingId;
      }

      // Order decides the report. If both discountTv and venue are absent, the block exits at
      // discountTv's check, venue is never looked up, and only discountTv appears in the message.
      id = R.id.venue;
      TextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.venueAddress;
      TextView venueAddress = ViewBindings.findChildViewById(rootView, id);
      if (venueAddress == null) {
        break missingId;
      }

      id = R.id.venueDistance;
      TextView venueDistance = ViewBindings.findChildViewById(rootView, id);
      if (venueDistance == null) {
        break missingId;
      }

      id = R.id.venueLayout;
      RelativeLayout venueLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueLayout == null) {
        break missingId;
      }

      // The R.id name uses underscores while the field is camelCase. The lookup must use the id
      // exactly as the layout declares it, whatever the field is called.
      id = R.id.venue_split_line;
      View venueSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (venueSplitLine == null) {
        break missingId;
      }

      id = R.id.venue_text_icon_split_line;
      View venueTextIconSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (venueTextIconSplitLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the first
      // argument, and showDetailRoot holds the same object, so getRoot and that field agree.
      return new ShowActivityShowDetailBinding((RelativeLayout) rootView, anchorSecond, anchorThird,
          bottomLineView, couponView, discountTv, guaranteeView, headerPictureView, lookMapIcon,
          lookMapLayout, nextOperateView, price, relateRecyclerView, relativeShowTitle, scrollView,
          serverLayout, shareIv, showApRuleTagRecycler, showDetailAnchorIndicate,
          showDetailAnchorPointLayout, showDetailBack, showDetailBriefView, showDetailDetailsTv,
          showDetailFAQView, showDetailIntroductionLl, showDetailIntroductionTv,
          showDetailNoticeView, showDetailRecommendLayout, showDetailRecommendLl,
          showDetailRecommendTv, showDetailRefundView, showDetailRoot, showDetailStatusTv,
          showNoticeTitleTv, showRelateLayout, showStatusLayout, showStatusTv, showTime,
          showTopInfoView, titleBar, tourRowLayout, venue, venueAddress, venueDistance, venueLayout,
          venueSplitLine, venueTextIconSplitLine);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // package:type/entry form, so a missing price view yields a name ending in ":id/price". It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    // The message carries the readable resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
