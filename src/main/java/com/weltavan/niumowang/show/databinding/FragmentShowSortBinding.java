package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.show.R;

/**
 * A view binding class for the layout 'fragment_show_sort'.
 * It can be used in a few ways, see {@link #inflate} and
 * {@link #bind}.
 */
public final class FragmentShowSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView showSortRv;

  private FragmentShowSortBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView showSortRv) {
    this.rootView = rootView;
    this.showSortRv = showSortRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link FragmentShowSortBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @return an instance of {@link FragmentShowSortBinding} for {@code 'fragment_show_sort'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static FragmentShowSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are resolved from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link FragmentShowSortBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @param parent parent {@link View} to ensure correct resolution of added layout properties
   * @param attachToParent whether to make the inflated view a child of the parent
   * @return an instance of {@link FragmentShowSortBinding} for {@code 'fragment_show_sort'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static FragmentShowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root itself, not the parent.
    // The parent still supplies layout params, and the manual addView below keeps that root as the
    // result.
    View root = inflater.inflate(R.layout.fragment_show_sort, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with a new instance of {@link FragmentShowSortBinding}.
   * If the provided {@link View} is incompatible with the binding layout, then the
   * {@link NullPointerException} gets thrown.
   *
   * @param rootView {@link View} to link binding to
   * @return {@link FragmentShowSortBinding} if provided {@link View} is compatible with binding,
   *     otherwise an exception gets thrown
   * @throws NullPointerException if provided {@link View} is incompatible during binding process
   */
  @NonNull
  public static FragmentShowSortBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the last id looked up, so breaking out leaves it naming the view that was
    // missing.
    missingId: {
      id = R.id.showSortRv;
      RecyclerView showSortRv = rootView.findViewById(id);
      if (showSortRv == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a LinearLayout throws ClassCastException
      // rather than the NullPointerException below.
      return new FragmentShowSortBinding((LinearLayout) rootView, showSortRv);
    }
    // getResourceName yields the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
