/*
 * Binds the city head layout: inflate creates it, optionally adds it to a parent, and passes the
 * root to bind. bind looks up a NoScrollGridView and then a TextView by id. It throws a
 * NullPointerException with the resource name of the first one it cannot find, and otherwise
 * returns both views with the LinearLayout root.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.view.NoScrollGridView;
import com.weltavan.niumowang.user.R;

public final class UserCityHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollGridView hotCityGridView;

  @NonNull
  public final TextView letterTv;

  private UserCityHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView hotCityGridView, @NonNull TextView letterTv) {
    this.rootView = rootView;
    this.hotCityGridView = hotCityGridView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCityHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCityHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent; the root is added
    // by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.user_city_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCityHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps id set to the lookup that failed, so the message
    // names that view.
    missingId: {
      id = R.id.hot_city_gridView;
      NoScrollGridView hotCityGridView = rootView.findViewById(id);
      if (hotCityGridView == null) {
        break missingId;
      }

      id = R.id.letter_tv;
      TextView letterTv = rootView.findViewById(id);
      if (letterTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UserCityHeadViewBinding((LinearLayout) rootView, hotCityGridView, letterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
