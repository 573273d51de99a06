/*
 * Wraps the inflated city-list letter item layout, a RelativeLayout root holding one TextView, so
 * callers reach that view through a field instead of looking it up each time. Both inflate
 * overloads end in bind, which finds the view once, throws if it is absent, and otherwise returns
 * a holder whose fields never change.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserCityListLetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView letterTv;

  private UserCityListLetterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView letterTv) {
    this.rootView = rootView;
    this.letterTv = letterTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCityListLetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCityListLetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_city_list_letter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCityListLetterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup leaves it naming the view that was missing when the block is
    // left early, and that id feeds the message below.
    missingId: {
      id = R.id.letter_tv;
      TextView letterTv = ViewBindings.findChildViewById(rootView, id);
      if (letterTv == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new UserCityListLetterItemBinding((RelativeLayout) rootView, letterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
