package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;

/**
 * Wraps a FrameLayout footer that holds one result TextView. Both inflate paths go through bind,
 * which returns the holder or throws when footer_result cannot be found.
 */
public final class LayoutFooterViewTabShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView footerResult;

  private LayoutFooterViewTabShowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView footerResult) {
    this.rootView = rootView;
    this.footerResult = footerResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterViewTabShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewTabShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Parent still sizes the root's layout
    // params, and addView below attaches it on request.
    View root = inflater.inflate(R.layout.layout_footer_view_tab_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewTabShowBinding bind(@NonNull View rootView) {
    // Set before the lookup so the throw below can name the id when the break is taken.
    int id;
    missingId: {
      id = R.id.footer_result;
      TextView footerResult = ViewBindings.findChildViewById(rootView, id);
      if (footerResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutFooterViewTabShowBinding((FrameLayout) rootView, footerResult);
    }
    // Only footer_result can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
