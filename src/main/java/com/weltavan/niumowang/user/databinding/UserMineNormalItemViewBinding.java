/*
 * Gives typed access to the five child views of the user_mine_normal_item_view layout, whose root
 * is a FrameLayout: left icon and text, right text, an arrow and a line view. Callers inflate
 * through either inflate overload or pass an existing root to bind. Each path ends in bind, which
 * is the only caller of the private constructor, so every instance has all fields set.
 */
package com.weltavan.niumowang.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.user.R;

public final class UserMineNormalItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemArrow;

  @NonNull
  public final ImageView itemLeftIcon;

  @NonNull
  public final TextView itemLeftText;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemRightText;

  private UserMineNormalItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemArrow, @NonNull ImageView itemLeftIcon,
      @NonNull TextView itemLeftText, @NonNull View itemLine, @NonNull TextView itemRightText) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.itemLeftIcon = itemLeftIcon;
    this.itemLeftText = itemLeftText;
    this.itemLine = itemLine;
    this.itemRightText = itemRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineNormalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineNormalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than parent, which is the
    // view bind must receive. Attaching afterwards by hand means attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.user_mine_normal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineNormalItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still naming that view, so only the first missing id
    // in this order is reported.
    missingId: {
      id = R.id.itemArrow;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself; a root that is not a ViewGroup yields null and ends the lookups at
      // once.
      AppCompatImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.itemLeftIcon;
      ImageView itemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftIcon == null) {
        break missingId;
      }

      id = R.id.itemLeftText;
      TextView itemLeftText = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftText == null) {
        break missingId;
      }

      id = R.id.itemLine;
      // Declared as a plain View, so any view type with this id passes; the other lookups fail
      // with ClassCastException if the found view has the wrong type.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.itemRightText;
      TextView itemRightText = ViewBindings.findChildViewById(rootView, id);
      if (itemRightText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new UserMineNormalItemViewBinding((FrameLayout) rootView, itemArrow, itemLeftIcon,
          itemLeftText, itemLine, itemRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. one ending in id/itemArrow when the first
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
