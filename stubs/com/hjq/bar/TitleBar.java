// Stand-in for TitleBar (com.hjq.bar): a title row with a left view (back icon), a centred title, a right view and
// a bottom line, styled by the global style. From XML it reads the attributes title, leftTitle, rightTitle,
// leftIcon, rightIcon and lineVisible. Clicks go to the OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.style.CommonBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static CommonBarStyle sGlobalStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private int leftIconWidth;
    private int leftIconHeight;
    private OnTitleBarListener listener;

    public static void setGlobalStyle(CommonBarStyle style) {
        sGlobalStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));
        leftView = newItem(context, Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = newItem(context, Gravity.CENTER);
        rightView = newItem(context, Gravity.END | Gravity.CENTER_VERTICAL);
        titleView.setSingleLine(true);
        int padding = (int) (12 * density);
        leftView.setPadding(padding, 0, padding, 0);
        rightView.setPadding(padding, 0, padding, 0);
        lineView = new View(context);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density), Gravity.BOTTOM));
        if (sGlobalStyle != null) {
            applyStyle(context, sGlobalStyle);
        }
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private TextView newItem(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private void applyStyle(Context context, CommonBarStyle style) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTitleSize(context));
        titleView.setTypeface(Typeface.defaultFromStyle(style.getTitleStyle(context)));
        setColor(titleView, style.getTitleColor(context));
        setColor(leftView, style.getLeftTitleColor(context));
        setColor(rightView, style.getRightTitleColor(context));
        leftIconWidth = style.getLeftIconWidth(context);
        leftIconHeight = style.getLeftIconHeight(context);
        int padding = style.getLeftHorizontalPadding(context);
        leftView.setPadding(padding, 0, padding, 0);
        setLeftIcon(style.getBackButtonDrawable(context));
        leftView.setBackground(style.getLeftTitleBackground(context));
        rightView.setBackground(style.getRightTitleBackground(context));
        setBackground(style.getTitleBarBackground(context));
        lineView.setBackground(style.getLineDrawable(context));
    }

    private static void setColor(TextView view, ColorStateList color) {
        if (color != null) {
            view.setTextColor(color);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int resId = attrs.getAttributeResourceValue(i, 0);
            // Attributes are matched by bare name in any namespace, and all others are ignored;
            // the library reads its own styleable set, which has many more attributes.
            switch (name) {
                case "title": titleView.setText(resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i)); break;
                case "leftTitle": leftView.setText(resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i)); break;
                case "rightTitle": rightView.setText(resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i)); break;
                case "leftIcon": if (resId != 0) setLeftIcon(resId); break;
                case "rightIcon": if (resId != 0) rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, resId), null); break;
                case "lineVisible": setLineVisible(attrs.getAttributeBooleanValue(i, true)); break;
                default: break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
            listener.onLeftClick(this);
        } else if (v == titleView) {
            listener.onTitleClick(v);
            listener.onTitleClick(this);
        } else if (v == rightView) {
            listener.onRightClick(v);
            listener.onRightClick(this);
        }
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public OnTitleBarListener getOnTitleBarListener() {
        return listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setLeftIcon(int resId) {
        setLeftIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    private void setLeftIcon(Drawable drawable) {
        if (drawable != null) {
            int width = leftIconWidth > 0 ? leftIconWidth : drawable.getIntrinsicWidth();
            int height = leftIconHeight > 0 ? leftIconHeight : drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, width, height);
        }
        leftView.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftBackground(int resId) {
        leftView.setBackgroundResource(resId);
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
