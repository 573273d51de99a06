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

/**
 * A view binding class for the layout 'item_recycle_show_groups'.
 * It can be used in a few ways, see {@link #inflate} and
 * {@link #bind}.
 */
public final class ItemRecycleShowGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemRecycleShowGroupsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRecycleShowGroupsBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @return an instance of {@link ItemRecycleShowGroupsBinding} for
   *     {@code 'item_recycle_show_groups'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ItemRecycleShowGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemRecycleShowGroupsBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @param parent parent {@link View} to ensure correct resolution of added layout properties
   * @param attachToParent whether to make the inflated view a child of the parent
   * @return an instance of {@link ItemRecycleShowGroupsBinding} for
   *     {@code 'item_recycle_show_groups'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ItemRecycleShowGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. The parent only resolves
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_recycle_show_groups, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with a new instance of {@link ItemRecycleShowGroupsBinding}.
   * If the provided {@link View} is incompatible with the binding layout, then the
   * {@link NullPointerException} gets thrown.
   *
   * @param rootView {@link View} to link binding to
   * @return {@link ItemRecycleShowGroupsBinding} if provided {@link View} is compatible with binding,
   *     otherwise an exception gets thrown
   * @throws NullPointerException if provided {@link View} is incompatible during binding process
   */
  @NonNull
  public static ItemRecycleShowGroupsBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the id being checked, so a break reports the first missing view. Checks run
    // tvDesc then tvTitle, so if both are absent only tvDesc is named.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast without a check. A non-LinearLayout root throws
      // ClassCastException, not the NullPointerException below.
      return new ItemRecycleShowGroupsBinding((LinearLayout) rootView, tvDesc, tvTitle);
    }
    // The message carries the full "package:id/name" resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
