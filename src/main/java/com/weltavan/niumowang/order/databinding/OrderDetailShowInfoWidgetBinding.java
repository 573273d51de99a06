/*
 * Wraps the inflated order_detail_show_info_widget layout so callers reach its child views through
 * typed fields instead of repeated lookups. Control runs from either inflate overload into bind.
 * bind finds each required child by ID under the root and calls the private constructor only when
 * all of them are present. The first absent ID stops the lookups and becomes a
 * NullPointerException naming that resource. The root is kept privately and handed out through
 * getRoot, while the children are public final references that never change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.commonui.entityview.ServiceNoteTagView;
import com.weltavan.module.third.glide.MFImageView;
import com.weltavan.niumowang.order.R;

/**
 * Holds one fixed set of view references for one inflated view tree, so each new inflation of the
 * layout needs its own binding instance.
 */
public final class OrderDetailShowInfoWidgetBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout to match the cast in bind; getRoot is the only way to
   * read it.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field is assigned once in the constructor and is non-null because of the checks in
   * bind, so callers can use them without null checks for the life of the binding.
   */
  @NonNull
  public final RelativeLayout orderContentLayout;

  @NonNull
  public final TextView sellerAptitudeDesc;

  @NonNull
  public final LinearLayout sellerAptitudeLayout;

  @NonNull
  public final LinearLayout sellerProvider;

  @NonNull
  public final TextView sellerProviderText;

  @NonNull
  public final View showInfoDivider;

  @NonNull
  public final TextView showInfoPointIcon;

  @NonNull
  public final LinearLayout showInfoPointLayout;

  @NonNull
  public final TextView showInfoPointText;

  @NonNull
  public final RecyclerView showInfoRecycler;

  @NonNull
  public final ConstraintLayout showInfoRefundLayout;

  @NonNull
  public final AppCompatImageView showInfoRefundMore;

  @NonNull
  public final RecyclerView showInfoRefundTags;

  @NonNull
  public final LinearLayout showInfoSeatLayout;

  @NonNull
  public final ServiceNoteTagView showInfoTagView;

  @NonNull
  public final ConstraintLayout showLocation;

  @NonNull
  public final AppCompatImageView showLocationArrow;

  @NonNull
  public final AppCompatImageView showLocationIcon;

  @NonNull
  public final TextView showLocationText;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showNameCity;

  @NonNull
  public final ConstraintLayout showNameLayout;

  @NonNull
  public final TextView showNameUI;

  @NonNull
  public final TextView showPlanComments;

  @NonNull
  public final MFImageView showPoster;

  @NonNull
  public final TextView showSeatOrPrice;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final LinearLayout showTimeSession;

  @NonNull
  public final AppCompatImageView showTimeSessionIcon;

  @NonNull
  public final TextView showTimeSessionTag;

  @NonNull
  public final TextView showTimeSessionText;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument was found under rootView; the constructor only copies references and checks nothing
   * itself.
   */
  private OrderDetailShowInfoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout orderContentLayout, @NonNull TextView sellerAptitudeDesc,
      @NonNull LinearLayout sellerAptitudeLayout, @NonNull LinearLayout sellerProvider,
      @NonNull TextView sellerProviderText, @NonNull View showInfoDivider,
      @NonNull TextView showInfoPointIcon, @NonNull LinearLayout showInfoPointLayout,
      @NonNull TextView showInfoPointText, @NonNull RecyclerView showInfoRecycler,
      @NonNull ConstraintLayout showInfoRefundLayout, @NonNull AppCompatImageView showInfoRefundMore,
      @NonNull RecyclerView showInfoRefundTags, @NonNull LinearLayout showInfoSeatLayout,
      @NonNull ServiceNoteTagView showInfoTagView, @NonNull ConstraintLayout showLocation,
      @NonNull AppCompatImageView showLocationArrow, @NonNull AppCompatImageView showLocationIcon,
      @NonNull TextView showLocationText, @NonNull TextView showName, @NonNull TextView showNameCity,
      @NonNull ConstraintLayout showNameLayout, @NonNull TextView showNameUI,
      @NonNull TextView showPlanComments, @NonNull MFImageView showPoster,
      @NonNull TextView showSeatOrPrice, @NonNull TextView showTime,
      @NonNull LinearLayout showTimeSession, @NonNull AppCompatImageView showTimeSessionIcon,
      @NonNull TextView showTimeSessionTag, @NonNull TextView showTimeSessionText) {
    this.root = rootView;
    this.orderContentLayout = orderContentLayout;
    this.sellerAptitudeDesc = sellerAptitudeDesc;
    this.sellerAptitudeLayout = sellerAptitudeLayout;
    this.sellerProvider = sellerProvider;
    this.sellerProviderText = sellerProviderText;
    this.showInfoDivider = showInfoDivider;
    this.showInfoPointIcon = showInfoPointIcon;
    this.showInfoPointLayout = showInfoPointLayout;
    this.showInfoPointText = showInfoPointText;
    this.showInfoRecycler = showInfoRecycler;
    this.showInfoRefundLayout = showInfoRefundLayout;
    this.showInfoRefundMore = showInfoRefundMore;
    this.showInfoRefundTags = showInfoRefundTags;
    this.showInfoSeatLayout = showInfoSeatLayout;
    this.showInfoTagView = showInfoTagView;
    this.showLocation = showLocation;
    this.showLocationArrow = showLocationArrow;
    this.showLocationIcon = showLocationIcon;
    this.showLocationText = showLocationText;
    this.showName = showName;
    this.showNameCity = showNameCity;
    this.showNameLayout = showNameLayout;
    this.showNameUI = showNameUI;
    this.showPlanComments = showPlanComments;
    this.showPoster = showPoster;
    this.showSeatOrPrice = showSeatOrPrice;
    this.showTime = showTime;
    this.showTimeSession = showTimeSession;
    this.showTimeSessionIcon = showTimeSessionIcon;
    this.showTimeSessionTag = showTimeSessionTag;
    this.showTimeSessionText = showTimeSessionText;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers can
   * use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout parameters from a container and must
   * be added to one by the caller before it can be shown.
   */
  @NonNull
  public static OrderDetailShowInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * addView is then called on it directly.
   */
  @NonNull
  public static OrderDetailShowInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for that parent type while still returning the inflated root itself, so bind receives the
    // layout's own top view.
    View root = inflater.inflate(R.layout.order_detail_show_info_widget, parent, false);
    // Attaching by hand here, after inflation, means the returned binding wraps the inflated root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent before the lookups run, so if a required ID is missing it
    // stays attached when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's children, for example a root inflated
   * elsewhere, but rootView itself must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static OrderDetailShowInfoWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the failed ID; finishing the block without a break returns the new binding instead.
    missingId: {
      // id is set before each lookup so that at any break it names the view being searched for.
      id = R.id.orderContentLayout;
      // findViewById searches rootView and all of its descendants and returns the first match it
      // reaches; the result is cast to the local's type, so a view of another class under this ID
      // fails here with ClassCastException.
      RelativeLayout orderContentLayout = rootView.findViewById(id);
      // Lookups run in field order and stop at the first null, so if both orderContentLayout and
      // showTime were missing, only orderContentLayout would be reported.
      if (orderContentLayout == null) {
        break missingId;
      }

      id = R.id.sellerAptitudeDesc;
      TextView sellerAptitudeDesc = rootView.findViewById(id);
      if (sellerAptitudeDesc == null) {
        break missingId;
      }

      id = R.id.sellerAptitudeLayout;
      LinearLayout sellerAptitudeLayout = rootView.findViewById(id);
      if (sellerAptitudeLayout == null) {
        break missingId;
      }

      id = R.id.sellerProvider;
      LinearLayout sellerProvider = rootView.findViewById(id);
      if (sellerProvider == null) {
        break missingId;
      }

      id = R.id.sellerProviderText;
      TextView sellerProviderText = rootView.findViewById(id);
      if (sellerProviderText == null) {
        break missingId;
      }

      // Declared as a plain View, so a view of any class under this ID passes the lookup.
      id = R.id.showInfoDivider;
      View showInfoDivider = rootView.findViewById(id);
      if (showInfoDivider == null) {
        break missingId;
      }

      id = R.id.showInfoPointIcon;
      TextView showInfoPointIcon = rootView.findViewById(id);
      if (showInfoPointIcon == null) {
        break missingId;
      }

      id = R.id.showInfoPointLayout;
      LinearLayout showInfoPointLayout = rootView.findViewById(id);
      if (showInfoPointLayout == null) {
        break missingId;
      }

      id = R.id.showInfoPointText;
      TextView showInfoPointText = rootView.findViewById(id);
      if (showInfoPointText == null) {
        break missingId;
      }

      // Only the reference is looked up; no adapter or layout manager is set on this RecyclerView
      // or on showInfoRefundTags here.
      id = R.id.showInfoRecycler;
      RecyclerView showInfoRecycler = rootView.findViewById(id);
      if (showInfoRecycler == null) {
        break missingId;
      }

      id = R.id.showInfoRefundLayout;
      ConstraintLayout showInfoRefundLayout = rootView.findViewById(id);
      if (showInfoRefundLayout == null) {
        break missingId;
      }

      id = R.id.showInfoRefundMore;
      AppCompatImageView showInfoRefundMore = rootView.findViewById(id);
      if (showInfoRefundMore == null) {
        break missingId;
      }

      id = R.id.showInfoRefundTags;
      RecyclerView showInfoRefundTags = rootView.findViewById(id);
      if (showInfoRefundTags == null) {
        break missingId;
      }

      id = R.id.showInfoSeatLayout;
      LinearLayout showInfoSeatLayout = rootView.findViewById(id);
      if (showInfoSeatLayout == null) {
        break missingId;
      }

      id = R.id.showInfoTagView;
      ServiceNoteTagView showInfoTagView = rootView.findViewById(id);
      if (showInfoTagView == null) {
        break missingId;
      }

      id = R.id.showLocation;
      ConstraintLayout showLocation = rootView.findViewById(id);
      if (showLocation == null) {
        break missingId;
      }

      id = R.id.showLocationArrow;
      AppCompatImageView showLocationArrow = rootView.findViewById(id);
      if (showLocationArrow == null) {
        break missingId;
      }

      id = R.id.showLocationIcon;
      AppCompatImageView showLocationIcon = rootView.findViewById(id);
      if (showLocationIcon == null) {
        break missingId;
      }

      id = R.id.showLocationText;
      TextView showLocationText = rootView.findViewById(id);
      if (showLocationText == null) {
        break missingId;
      }

      id = R.id.showName;
      TextView showName = rootView.findViewById(id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.showNameCity;
      TextView showNameCity = rootView.findViewById(id);
      if (showNameCity == null) {
        break missingId;
      }

      id = R.id.showNameLayout;
      ConstraintLayout showNameLayout = rootView.findViewById(id);
      if (showNameLayout == null) {
        break missingId;
      }

      id = R.id.showNameUI;
      TextView showNameUI = rootView.findViewById(id);
      if (showNameUI == null) {
        break missingId;
      }

      id = R.id.showPlanComments;
      TextView showPlanComments = rootView.findViewById(id);
      if (showPlanComments == null) {
        break missingId;
      }

      id = R.id.showPoster;
      MFImageView showPoster = rootView.findViewById(id);
      if (showPoster == null) {
        break missingId;
      }

      id = R.id.showSeatOrPrice;
      TextView showSeatOrPrice = rootView.findViewById(id);
      if (showSeatOrPrice == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = rootView.findViewById(id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.showTimeSession;
      LinearLayout showTimeSession = rootView.findViewById(id);
      if (showTimeSession == null) {
        break missingId;
      }

      id = R.id.showTimeSessionIcon;
      AppCompatImageView showTimeSessionIcon = rootView.findViewById(id);
      if (showTimeSessionIcon == null) {
        break missingId;
      }

      id = R.id.showTimeSessionTag;
      TextView showTimeSessionTag = rootView.findViewById(id);
      if (showTimeSessionTag == null) {
        break missingId;
      }

      id = R.id.showTimeSessionText;
      TextView showTimeSessionText = rootView.findViewById(id);
      if (showTimeSessionText == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have succeeded; the cast assumes the layout's top
      // element is a LinearLayout.
      return new OrderDetailShowInfoWidgetBinding((LinearLayout) rootView, orderContentLayout,
          sellerAptitudeDesc, sellerAptitudeLayout, sellerProvider, sellerProviderText,
          showInfoDivider, showInfoPointIcon, showInfoPointLayout, showInfoPointText,
          showInfoRecycler, showInfoRefundLayout, showInfoRefundMore, showInfoRefundTags,
          showInfoSeatLayout, showInfoTagView, showLocation, showLocationArrow, showLocationIcon,
          showLocationText, showName, showNameCity, showNameLayout, showNameUI, showPlanComments,
          showPoster, showSeatOrPrice, showTime, showTimeSession, showTimeSessionIcon,
          showTimeSessionTag, showTimeSessionText);
    }
    // id holds the ID of the failed lookup, and getResourceName turns it into package:type/entry
    // form, so a missing showInfoRecycler gives a message ending in id/showInfoRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
