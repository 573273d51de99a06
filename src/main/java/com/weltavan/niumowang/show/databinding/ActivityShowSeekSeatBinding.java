/*
 * Holds typed references to the views of the activity_show_seek_seat layout. inflate inflates the
 * layout without a parent attachment, adds it to the parent when asked, then calls bind. bind
 * looks up each of the eleven required ids in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. When every view is found, the root is
 * cast to ConstraintLayout and all the views are stored in final fields.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.widgets.agentWeb.AgentWebView;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;

public final class ActivityShowSeekSeatBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, while the child views are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQuoteContainer;

  @NonNull
  public final FrameLayout flSeekOperate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuoteTips;

  @NonNull
  public final ImageView ivSeatBuy;

  @NonNull
  public final View phBottomQuote;

  @NonNull
  public final View phQuoteHeight;

  @NonNull
  public final SmartTabLayout smartTab;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final AgentWebView webView;

  /**
   * Private, so bind is the only way to get an instance, and then only after every view has been
   * found.
   */
  private ActivityShowSeekSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQuoteContainer, @NonNull FrameLayout flSeekOperate,
      @NonNull ImageView ivBack, @NonNull ImageView ivQuoteTips, @NonNull ImageView ivSeatBuy,
      @NonNull View phBottomQuote, @NonNull View phQuoteHeight, @NonNull SmartTabLayout smartTab,
      @NonNull TextView tvSessionName, @NonNull TextView tvShowName,
      @NonNull AgentWebView webView) {
    this.rootView = rootView;
    this.flQuoteContainer = flQuoteContainer;
    this.flSeekOperate = flSeekOperate;
    this.ivBack = ivBack;
    this.ivQuoteTips = ivQuoteTips;
    this.ivSeatBuy = ivSeatBuy;
    this.phBottomQuote = phBottomQuote;
    this.phQuoteHeight = phQuoteHeight;
    this.smartTab = smartTab;
    this.tvSessionName = tvSessionName;
    this.tvShowName = tvShowName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSeekSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSeekSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when requested;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_seek_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSeekSeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable always holds the last id tried, so when a lookup fails and leaves the block,
    // the error names exactly the view that was missing.
    missingId: {
      id = R.id.flQuoteContainer;
      FrameLayout flQuoteContainer = rootView.findViewById(id);
      if (flQuoteContainer == null) {
        break missingId;
      }

      id = R.id.flSeekOperate;
      FrameLayout flSeekOperate = rootView.findViewById(id);
      if (flSeekOperate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQuoteTips;
      ImageView ivQuoteTips = rootView.findViewById(id);
      if (ivQuoteTips == null) {
        break missingId;
      }

      id = R.id.ivSeatBuy;
      ImageView ivSeatBuy = rootView.findViewById(id);
      if (ivSeatBuy == null) {
        break missingId;
      }

      id = R.id.phBottomQuote;
      View phBottomQuote = rootView.findViewById(id);
      if (phBottomQuote == null) {
        break missingId;
      }

      id = R.id.phQuoteHeight;
      View phQuoteHeight = rootView.findViewById(id);
      if (phQuoteHeight == null) {
        break missingId;
      }

      id = R.id.smartTab;
      SmartTabLayout smartTab = rootView.findViewById(id);
      if (smartTab == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = rootView.findViewById(id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.webView;
      AgentWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root view to be a ConstraintLayout.
      return new ActivityShowSeekSeatBinding((ConstraintLayout) rootView, flQuoteContainer,
          flSeekOperate, ivBack, ivQuoteTips, ivSeatBuy, phBottomQuote, phQuoteHeight, smartTab,
          tvSessionName, tvShowName, webView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
