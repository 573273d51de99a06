/*
 * A plain AppCompatTextView subclass: each of its three constructors only hands its arguments to
 * the matching super constructor, so it inflates and takes styles exactly like a text view.
 */
package com.weltavan.niumowang.app.widgets.Bubble;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The tip text of the membership-buy popup (order_popup_vip_buy).
 */
public class BubbleTextView extends AppCompatTextView {

    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
