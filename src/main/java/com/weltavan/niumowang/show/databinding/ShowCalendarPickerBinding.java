package com.weltavan.niumowang.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.niumowang.app.widgets.timessquare.CalendarPickerView;
import com.weltavan.niumowang.show.R;

/**
 * A view binding class for the layout 'show_calendar_picker'.
 * It can be used in a few ways, see {@link #inflate} and
 * {@link #bind}.
 */
public final class ShowCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarPickerView calendarPickView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final TextView fridayTv;

  /**
   * Typed as plain View, so any view with this id is accepted.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Typed as plain View, so any view with this id is accepted.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView mondayTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView saturdayTv;

  @NonNull
  public final TextView showMonthTv;

  @NonNull
  public final TextView showWeekTv;

  @NonNull
  public final TextView showWeekendTv;

  @NonNull
  public final TextView sundayTv;

  @NonNull
  public final TextView thursdayTv;

  @NonNull
  public final TextView tuesdayTv;

  @NonNull
  public final TextView wednesdayTv;

  /**
   * The arguments follow the field order, which is alphabetical by id. The call in bind must pass
   * them in exactly this order, because most share the type TextView and a swap would still
   * compile.
   */
  private ShowCalendarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarPickerView calendarPickView, @NonNull TextView confirmTv,
      @NonNull LinearLayout dateLl, @NonNull TextView fridayTv, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull LinearLayout llContent, @NonNull TextView mondayTv,
      @NonNull TextView resetTv, @NonNull TextView saturdayTv, @NonNull TextView showMonthTv,
      @NonNull TextView showWeekTv, @NonNull TextView showWeekendTv, @NonNull TextView sundayTv,
      @NonNull TextView thursdayTv, @NonNull TextView tuesdayTv, @NonNull TextView wednesdayTv) {
    this.rootView = rootView;
    this.calendarPickView = calendarPickView;
    this.confirmTv = confirmTv;
    this.dateLl = dateLl;
    this.fridayTv = fridayTv;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.mondayTv = mondayTv;
    this.resetTv = resetTv;
    this.saturdayTv = saturdayTv;
    this.showMonthTv = showMonthTv;
    this.showWeekTv = showWeekTv;
    this.showWeekendTv = showWeekendTv;
    this.sundayTv = sundayTv;
    this.thursdayTv = thursdayTv;
    this.tuesdayTv = tuesdayTv;
    this.wednesdayTv = wednesdayTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ShowCalendarPickerBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @return an instance of {@link ShowCalendarPickerBinding} for {@code 'show_calendar_picker'}
   *     layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ShowCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ShowCalendarPickerBinding} from view tree.
   * <p>No additional binding setup is performed.</p>
   *
   * @param inflater {@link LayoutInflater} to use for inflating {@link View}
   * @param parent parent {@link View} to ensure correct resolution of added layout properties
   * @param attachToParent whether to make the inflated view a child of the parent
   * @return an instance of {@link ShowCalendarPickerBinding} for {@code 'show_calendar_picker'}
   *     layout
   * @throws NullPointerException if view to inflate has unexpected {@code null} views
   */
  @NonNull
  public static ShowCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. The parent only resolves
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.show_calendar_picker, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with a new instance of {@link ShowCalendarPickerBinding}.
   * If the provided {@link View} is incompatible with the binding layout, then the
   * {@link NullPointerException} gets thrown.
   *
   * @param rootView {@link View} to link binding to
   * @return {@link ShowCalendarPickerBinding} if provided {@link View} is compatible with binding,
   *     otherwise an exception gets thrown
   * @throws NullPointerException if provided {@link View} is incompatible during binding process
   */
  @NonNull
  public static ShowCalendarPickerBinding bind(@NonNull View rootView) {

    int id;
    // All seventeen ids are required, and id always holds the one being checked. The first absent
    // view in this alphabetical order is the only one reported. For example, with both resetTv and
    // sundayTv missing, the message names resetTv.
    missingId: {
      id = R.id.calendarPickView;
      // A view with this id that is not a CalendarPickerView throws ClassCastException on
      // assignment rather than breaking out. The same holds for each typed lookup below.
      CalendarPickerView calendarPickView = rootView.findViewById(id);
      if (calendarPickView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.dateLl;
      LinearLayout dateLl = rootView.findViewById(id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.fridayTv;
      TextView fridayTv = rootView.findViewById(id);
      if (fridayTv == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // No type is enforced for the two line views, so only their absence can fail.
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mondayTv;
      TextView mondayTv = rootView.findViewById(id);
      if (mondayTv == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.saturdayTv;
      TextView saturdayTv = rootView.findViewById(id);
      if (saturdayTv == null) {
        break missingId;
      }

      id = R.id.showMonthTv;
      TextView showMonthTv = rootView.findViewById(id);
      if (showMonthTv == null) {
        break missingId;
      }

      id = R.id.showWeekTv;
      TextView showWeekTv = rootView.findViewById(id);
      if (showWeekTv == null) {
        break missingId;
      }

      id = R.id.showWeekendTv;
      TextView showWeekendTv = rootView.findViewById(id);
      if (showWeekendTv == null) {
        break missingId;
      }

      id = R.id.sundayTv;
      TextView sundayTv = rootView.findViewById(id);
      if (sundayTv == null) {
        break missingId;
      }

      id = R.id.thursdayTv;
      TextView thursdayTv = rootView.findViewById(id);
      if (thursdayTv == null) {
        break missingId;
      }

      id = R.id.tuesdayTv;
      TextView tuesdayTv = rootView.findViewById(id);
      if (tuesdayTv == null) {
        break missingId;
      }

      id = R.id.wednesdayTv;
      TextView wednesdayTv = rootView.findViewById(id);
      if (wednesdayTv == null) {
        break missingId;
      }

      // The root is cast without a check. A non-LinearLayout root throws ClassCastException even
      // when every child id is present.
      return new ShowCalendarPickerBinding((LinearLayout) rootView, calendarPickView, confirmTv,
          dateLl, fridayTv, lineBottom, lineTop, llContent, mondayTv, resetTv, saturdayTv,
          showMonthTv, showWeekTv, showWeekendTv, sundayTv, thursdayTv, tuesdayTv, wednesdayTv);
    }
    // The message gives the full "package:id/name" resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
