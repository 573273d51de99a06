/*
 * Binds the footer row of the session calendar from show_select_session_calendar_footer_item. Its
 * ConstraintLayout root is exposed both as rootView and as footerItemLl, alongside one footer_tv
 * text view. ShowActivitySelectSessionBinding.bind uses this class's bind for its included
 * calendarFooter view, so a footer without footer_tv makes binding of that whole screen fail.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ShowSelectSessionCalendarFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout footerItemLl;

  @NonNull
  public final TextView footerTv;

  private ShowSelectSessionCalendarFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerItemLl, @NonNull TextView footerTv) {
    this.rootView = rootView;
    this.footerItemLl = footerItemLl;
    this.footerTv = footerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionCalendarFooterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionCalendarFooterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed only for layout params; attaching, when requested, is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.show_select_session_calendar_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionCalendarFooterItemBinding bind(@NonNull View rootView) {
    ConstraintLayout footerItemLl = (ConstraintLayout) rootView;

    int id;
    // footer_tv is the single lookup; if it is null, the break leads to the throw with its
    // resource name.
    missingId: {
      id = R.id.footer_tv;
      TextView footerTv = (TextView) rootView.findViewById(id);
      if (footerTv == null) {
        break missingId;
      }

      return new ShowSelectSessionCalendarFooterItemBinding((ConstraintLayout) rootView,
          footerItemLl, footerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
