/*
 * Sets accessibility content descriptions on UI text: the title TextView inside a Toolbar, and the
 * tab labels inside a SmartTabLayout. The resource-ID Toolbar overload resolves the string and
 * delegates to the String overload, which reaches the title view by reflection. The SmartTabLayout
 * overload walks down the view tree to find the labels and formats each description from a string
 * resource.
 */
package com.weltavan.niumowang.app.util.uitest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;

import java.lang.reflect.Field;

public class UiTest {
    public static void setTitleContentDescription(@NonNull Context context, @NonNull Toolbar toolbar, @StringRes int resId) {
        // Resolves the string through the application context, so the text comes from that
        // context's resources.
        String text = context.getApplicationContext().getString(resId);
        setTitleContentDescription(toolbar, text);
    }

    public static void setTitleContentDescription(@NonNull Toolbar toolbar, String text) {
        Class<? extends Toolbar> toolbarClass = toolbar.getClass();
        try {
            // Reads the Toolbar's private title field by reflection. getDeclaredField searches
            // only the runtime class itself, so for a Toolbar subclass it throws
            // NoSuchFieldException. That exception, and a NullPointerException when the field
            // holds null, are both caught and printed, leaving the description unset.
            Field titleTextViewField = toolbarClass.getDeclaredField("mTitleTextView");
            titleTextViewField.setAccessible(true);
            TextView titleTextView = (TextView) titleTextViewField.get(toolbar);
            titleTextView.setContentDescription(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTitleContentDescription(@NonNull SmartTabLayout layout, @StringRes int format) {
        View lastView = layout;
        // Follows first children downward until it reaches a ViewGroup whose first child is a
        // TextView, then labels every TextView among that group's children. Because a TextView is
        // not a ViewGroup, the loop ends right after that level. It also stops at an empty group
        // or at a first child that is neither a ViewGroup nor a TextView.
        while (lastView instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) lastView);
            if (viewGroup.getChildCount() <= 0) break;
            lastView = viewGroup.getChildAt(0);
            if (lastView instanceof TextView) {
                String text;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    if (!(child instanceof TextView)) continue;
                    TextView textView = ((TextView) child);
                    text = textView.getText().toString();
                    // The tab text fills the format resource; if that resource were "%s tab", a
                    // tab showing Home would get the description "Home tab". Children that are not
                    // TextViews were skipped above.
                    textView.setContentDescription(String.format(layout.getResources().getString(format), text));
                }
            }
        }
    }
}
