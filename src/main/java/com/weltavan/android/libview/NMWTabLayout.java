/*
 * Tab layout that reads a layout resource id from the tabCustomeViewId attribute and gives every
 * tab created through newTab that layout as its custom view; when the attribute is absent the id
 * is 0 and tabs keep the default view.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class NMWTabLayout extends TabLayout {

    final int customeViewId;
    public NMWTabLayout(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public NMWTabLayout(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMWTabLayout(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NMWView, defStyleAttr, 0);
        customeViewId = typedArray.getResourceId(R.styleable.NMWView_tabCustomeViewId, 0);
        typedArray.recycle();
    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = super.newTab();
        // A value of 0, the default when the attribute is missing, skips setting the custom view.
        if (customeViewId > 0) {
            tab.setCustomView(customeViewId);
        }
        return tab;
    }
}
