/*
 * Binds the show_select_session_count_view layout: a LinearLayout root holding a NumberChoiceView
 * from the project's own view package, an AppCompatImageView and a LinearLayout. Both inflate
 * overloads funnel into bind. bind looks up the three children by id in order and returns the
 * holder only if all are found. Otherwise it throws with the name of the first missing id.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.ui.view.NumberChoiceView;

public final class ShowSelectSessionCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's own view class; bind only checks that a child with this id exists,
   * and the assignment requires it to be of this class.
   */
  @NonNull
  public final NumberChoiceView bottomNumChoice;

  @NonNull
  public final AppCompatImageView bottomSwitchImage;

  @NonNull
  public final LinearLayout bottomSwitchLayout;

  private ShowSelectSessionCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull NumberChoiceView bottomNumChoice, @NonNull AppCompatImageView bottomSwitchImage,
      @NonNull LinearLayout bottomSwitchLayout) {
    this.rootView = rootView;
    this.bottomNumChoice = bottomNumChoice;
    this.bottomSwitchImage = bottomSwitchImage;
    this.bottomSwitchLayout = bottomSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowSelectSessionCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowSelectSessionCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the layout root. The flag is applied by
    // hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.show_select_session_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowSelectSessionCountViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // bottomNumChoice is checked first, so its absence is reported even if the other two views
      // are also missing.
      id = R.id.bottomNumChoice;
      NumberChoiceView bottomNumChoice = ViewBindings.findChildViewById(rootView, id);
      if (bottomNumChoice == null) {
        break missingId;
      }

      id = R.id.bottomSwitchImage;
      AppCompatImageView bottomSwitchImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchImage == null) {
        break missingId;
      }

      id = R.id.bottomSwitchLayout;
      LinearLayout bottomSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ShowSelectSessionCountViewBinding((LinearLayout) rootView, bottomNumChoice,
          bottomSwitchImage, bottomSwitchLayout);
    }
    // id holds whichever of the three ids was set just before the break, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
