package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

/**
 * A view binding class for the layout 'item_recycle_show_groups_title'.
 * It can be used in a few ways, see {@link #inflate} and
 * {@link #bind}.
 */
public final class ItemRecycleShowGroupsTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the root is held, because this layout exposes no child views.
   */
  private ItemRecycleShowGroupsTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRecycleShowGroupsTitleBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @return an instance of {@link ItemRecycleShowGroupsTitleBinding} for
   *     {@code 'item_recycle_show_groups_title'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ItemRecycleShowGroupsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemRecycleShowGroupsTitleBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @param parent parent {@link View} to ensure correct resolution of added layout properties
   * @param attachToParent whether to make the inflated view a child of the parent
   * @return an instance of {@link ItemRecycleShowGroupsTitleBinding} for
   *     {@code 'item_recycle_show_groups_title'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ItemRecycleShowGroupsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's root, not the parent. The parent only
    // resolves layout params.
    View root = inflater.inflate(R.layout.item_recycle_show_groups_title, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with a new instance of {@link ItemRecycleShowGroupsTitleBinding}.
   *
   * @param rootView {@link View} to link binding to
   * @return {@link ItemRecycleShowGroupsTitleBinding} for the provided {@link View}
   * @throws NullPointerException if provided {@link View} is {@code null}
   */
  @NonNull
  public static ItemRecycleShowGroupsTitleBinding bind(@NonNull View rootView) {
    // This is the only check here, since there are no required child ids to look up. A null root
    // fails with the message "rootView" instead of a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemRecycleShowGroupsTitleBinding((FrameLayout) rootView);
  }
}
