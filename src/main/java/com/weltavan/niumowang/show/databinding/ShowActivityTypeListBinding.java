package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.show.R;

/**
 * A view binding class for the layout 'show_activity_type_list'.
 * It can be used in a few ways, see {@link #inflate} and
 * {@link #bind}.
 */
public final class ShowActivityTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerLayout;

  @NonNull
  public final MFTitleView titleView;

  private ShowActivityTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerLayout, @NonNull MFTitleView titleView) {
    this.rootView = rootView;
    this.fragmentContainerLayout = fragmentContainerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ShowActivityTypeListBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @return an instance of {@link ShowActivityTypeListBinding} for
   *     {@code 'show_activity_type_list'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ShowActivityTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ShowActivityTypeListBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @param parent parent {@link View} to ensure correct resolution of added layout properties
   * @param attachToParent whether to make the inflated view a child of the parent
   * @return an instance of {@link ShowActivityTypeListBinding} for
   *     {@code 'show_activity_type_list'} layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ShowActivityTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. The parent only resolves layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.show_activity_type_list, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with a new instance of {@link ShowActivityTypeListBinding}.
   * If the provided {@link View} is incompatible with the binding layout, then the
   * {@link NullPointerException} gets thrown.
   *
   * @param rootView {@link View} to link binding to
   * @return {@link ShowActivityTypeListBinding} if provided {@link View} is compatible with binding,
   *     otherwise an exception gets thrown
   * @throws NullPointerException if provided {@link View} is incompatible during binding process
   */
  @NonNull
  public static ShowActivityTypeListBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the id being checked, so a break reports the first absent view.
    // fragment_container_layout is checked before titleView, so if both are missing only the
    // container is named.
    missingId: {
      id = R.id.fragment_container_layout;
      FrameLayout fragmentContainerLayout = rootView.findViewById(id);
      if (fragmentContainerLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      // A view with this id that is not an MFTitleView throws ClassCastException on assignment
      // instead of breaking out.
      MFTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast without a check. A non-LinearLayout root throws ClassCastException, not
      // the NullPointerException below.
      return new ShowActivityTypeListBinding((LinearLayout) rootView, fragmentContainerLayout,
          titleView);
    }
    // The message gives the full "package:id/name" resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
