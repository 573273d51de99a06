package com.weltavan.android.libview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the main tabs: pages change only through setCurrentItem (the tab bar), never by
 * swiping, so horizontal gestures stay with the pages' own content.
 */
public class NMWViewPager extends ViewPager {

    public NMWViewPager(Context context) {
        super(context);
    }

    public NMWViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
