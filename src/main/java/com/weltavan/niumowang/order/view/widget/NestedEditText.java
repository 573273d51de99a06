package com.weltavan.niumowang.order.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The comment box of the ticket-got comment screen (order_activity_ticket_got_comment), an edit
 * text inside the screen's scroll view.
 */
public class NestedEditText extends AppCompatEditText {

    public NestedEditText(Context context) {
        super(context);
    }

    public NestedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
