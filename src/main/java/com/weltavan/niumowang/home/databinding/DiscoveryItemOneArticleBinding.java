/*
 * Binds the one-article discovery item layout to typed references to its description, name and
 * view-count text views and its article image view. inflate always funnels into bind, which checks
 * the four ids in a fixed order. bind constructs the holder only when all four are found;
 * otherwise it throws with the name of the first missing id.
 */
package com.weltavan.niumowang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.ui.widget.ImageDraweeView;
import com.weltavan.niumowang.home.R;

public final class DiscoveryItemOneArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDescTv;

  @NonNull
  public final TextView articleNameTv;

  @NonNull
  public final ImageDraweeView articleSdv;

  @NonNull
  public final TextView articleViewNumTv;

  /**
   * Private, so instances come only from bind, which guarantees that each argument was found under
   * its id.
   */
  private DiscoveryItemOneArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDescTv, @NonNull TextView articleNameTv,
      @NonNull ImageDraweeView articleSdv, @NonNull TextView articleViewNumTv) {
    this.rootView = rootView;
    this.articleDescTv = articleDescTv;
    this.articleNameTv = articleNameTv;
    this.articleSdv = articleSdv;
    this.articleViewNumTv = articleViewNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryItemOneArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryItemOneArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // the parent's type without adding the view twice. A null parent combined with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.discovery_item_one_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryItemOneArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order description, name, image, view count. If several are missing,
      // only the first in this order is reported.
      id = R.id.article_desc_tv;
      TextView articleDescTv = rootView.findViewById(id);
      if (articleDescTv == null) {
        break missingId;
      }

      id = R.id.article_name_tv;
      TextView articleNameTv = rootView.findViewById(id);
      if (articleNameTv == null) {
        break missingId;
      }

      id = R.id.article_sdv;
      ImageDraweeView articleSdv = rootView.findViewById(id);
      if (articleSdv == null) {
        break missingId;
      }

      id = R.id.article_view_num_tv;
      TextView articleViewNumTv = rootView.findViewById(id);
      if (articleViewNumTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DiscoveryItemOneArticleBinding((LinearLayout) rootView, articleDescTv,
          articleNameTv, articleSdv, articleViewNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
