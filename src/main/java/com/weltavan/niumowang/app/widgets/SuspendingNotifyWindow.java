/*
 * Shows a hint text in a popup that floats just above a given anchor view. show measures the
 * content against the screen to learn its size, shifts it left relative to the anchor and narrows
 * it if it would run past the right screen edge. It then places the popup's bottom edge at the
 * anchor's top.
 */
package com.weltavan.niumowang.app.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.niumowang.app.R;

public class SuspendingNotifyWindow {
    Activity mActivity;
    PopupWindow mPopupWindow;
    View mPendingView;

    private void initWindow() {}

    public SuspendingNotifyWindow(Activity activity, View pendingView) {
        mActivity = activity;
        mPendingView = pendingView;
        initWindow();
    }

    public void show(String hitMessage) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.app_popup_window_layout, null);
        TextView contentTv = contentView.findViewById(R.id.popup_window_content_tv);
        contentTv.setText(hitMessage);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets a tap outside the
        // popup dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());


        int[] drawLocations = new int[2];
        mPendingView.getLocationInWindow(drawLocations);
        DisplayMetrics displayMetrics = MobileUtils.getScreenDisplayMetrics(mActivity);
        // 此处的宽高，暂时使用当前屏幕的宽高
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST);
        // Measuring before showing gives the wrapped size used for placement. AT_MOST lets the
        // content be smaller than the screen.
        contentView.measure(widthMeasureSpec, heightMeasureSpec);
        int popupWindowWidth = contentView.getMeasuredWidth();
        int popupWindowHeight = contentView.getMeasuredHeight();

        int x = 94;
        int extraX = x - (mPendingView.getMeasuredWidth() / 2);
        int xx = drawLocations[0] - extraX;
        // Example: on a screen 1080 wide, an anchor at x 1000 that is 40 wide gives extraX 74 and
        // xx 926. A 300-wide popup would end at 1226, so its width becomes 154, and the content is
        // remeasured at exactly that width to get its taller wrapped height.
        if (popupWindowWidth + xx > displayMetrics.widthPixels) {
            mPopupWindow.setWidth(displayMetrics.widthPixels - xx);
            contentView.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels - xx, View.MeasureSpec.EXACTLY), heightMeasureSpec);
            popupWindowHeight = contentView.getMeasuredHeight();
        }
        // tmpY is negative when the anchor is closer to the top than the popup is tall.
        int tmpY = drawLocations[1] - popupWindowHeight;

        mPopupWindow.showAtLocation(mPendingView, Gravity.NO_GRAVITY, drawLocations[0] - extraX, tmpY);
    }
}
