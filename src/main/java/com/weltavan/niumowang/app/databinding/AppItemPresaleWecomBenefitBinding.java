/*
 * View binding for one benefit row layout, a LinearLayout holding a single required TextView.
 * inflate builds the row and passes it to bind. bind finds the TextView by ID and throws a
 * NullPointerException naming that ID if it is absent; otherwise it wraps both views in a new
 * binding.
 */
package com.weltavan.niumowang.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltavan.niumowang.app.R;

public final class AppItemPresaleWecomBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appPresaleWecomBenefitText;

  private AppItemPresaleWecomBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appPresaleWecomBenefitText) {
    this.rootView = rootView;
    this.appPresaleWecomBenefitText = appPresaleWecomBenefitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPresaleWecomBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPresaleWecomBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand only when asked; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.app_item_presale_wecom_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPresaleWecomBenefitBinding bind(@NonNull View rootView) {
    int id = R.id.appPresaleWecomBenefitText;
    TextView appPresaleWecomBenefitText = ViewBindings.findChildViewById(rootView, id);
    if (appPresaleWecomBenefitText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the given view to LinearLayout; a root of any other type throws ClassCastException.
    return new AppItemPresaleWecomBenefitBinding((LinearLayout) rootView,
        appPresaleWecomBenefitText);
  }
}
