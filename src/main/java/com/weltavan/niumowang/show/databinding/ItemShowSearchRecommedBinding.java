/*
 * Binds the item_show_search_recommed layout, a LinearLayout root that contains a TextView with id
 * no_result_tv. inflate creates the view and passes it to bind, which casts the root, finds that
 * TextView and throws a NullPointerException naming its id if it is absent.
 */
package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

public final class ItemShowSearchRecommedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The same object as the root, because bind fills it by casting rootView rather than by looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final TextView noResultTv;

  private ItemShowSearchRecommedBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout noResultLayout, @NonNull TextView noResultTv) {
    this.root = root;
    this.noResultLayout = noResultLayout;
    this.noResultTv = noResultTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShowSearchRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowSearchRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout is returned; it is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.item_show_search_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowSearchRecommedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The root is itself this layout, so it is taken directly and no id lookup or id assignment
      // is needed for it.
      LinearLayout noResultLayout = (LinearLayout) rootView;

      id = R.id.no_result_tv;
      TextView noResultTv = rootView.findViewById(id);
      if (noResultTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed with ClassCastException at the cast
      // above, before the lookup.
      return new ItemShowSearchRecommedBinding((LinearLayout) rootView, noResultLayout,
          noResultTv);
    }
    // Only the no_result_tv lookup can break out, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
