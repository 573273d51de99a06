/*
 * View binding for the ticket screenshot layout, exposing the title bar, page counter, notes, two
 * bottom buttons and the ViewPager. bind looks the six views up in a fixed order and fails with
 * the first missing one, and both inflate methods inflate the layout and then delegate to bind.
 */
package com.weltavan.niumowang.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.weltavan.niumowang.order.R;

public final class ActivityTicketScreenshotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvFirstBottom;
    @NonNull
    public final TextView tvImportantNotes;
    @NonNull
    public final TextView tvSecondBottom;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewPager;

    private ActivityTicketScreenshotBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvFirstBottom, @NonNull TextView tvImportantNotes, @NonNull TextView tvSecondBottom, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvFirstBottom = tvFirstBottom;
        this.tvImportantNotes = tvImportantNotes;
        this.tvSecondBottom = tvSecondBottom;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTicketScreenshotBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID, and the message below names the first missing view.
        int id = R.id.titleBar;
        TitleBar titleBar = (TitleBar)rootView.findViewById(id);
        if (titleBar != null) {
            id = R.id.tvFirstBottom;
            TextView tvFirstBottom = (TextView)rootView.findViewById(id);
            if (tvFirstBottom != null) {
                id = R.id.tvImportantNotes;
                TextView tvImportantNotes = (TextView)rootView.findViewById(id);
                if (tvImportantNotes != null) {
                    id = R.id.tvSecondBottom;
                    TextView tvSecondBottom = (TextView)rootView.findViewById(id);
                    if (tvSecondBottom != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView)rootView.findViewById(id);
                        if (tvTitle != null) {
                            id = R.id.viewPager;
                            ViewPager viewPager = (ViewPager)rootView.findViewById(id);
                            if (viewPager != null) {
                                // The root is cast to LinearLayout, so the layout's root must be a
                                // LinearLayout or this throws ClassCastException.
                                return new ActivityTicketScreenshotBinding((LinearLayout)rootView, titleBar, tvFirstBottom, tvImportantNotes, tvSecondBottom, tvTitle, viewPager);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityTicketScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityTicketScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the root's layout
        // params from the parent, while bind still receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_ticket_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
