package com.weltavan.niumowang.app.widgets;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow placed relative to an anchor view: above, below or level with it, and centred on,
 * left or right of it, or aligned with one of its edges.
 */
public class RelativePopupWindow extends PopupWindow {

    /** Vertical positions for showOnAnchor. */
    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int VERTICAL_ALIGN_TOP = 3;
    public static final int VERTICAL_ALIGN_BOTTOM = 4;

    /** Horizontal positions for showOnAnchor. */
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Shows the popup at vertPos/horizPos relative to anchor (the constants above). The content
     * is measured first, so WRAP_CONTENT sizes place it correctly.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // Offsets are from the anchor's bottom-left corner, as showAsDropDown takes them.
        int yOff;
        switch (vertPos) {
            case VERTICAL_ABOVE:
                yOff = -anchorHeight - popupHeight;
                break;
            case VERTICAL_BELOW:
                yOff = 0;
                break;
            case VERTICAL_ALIGN_TOP:
                yOff = -anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                yOff = -popupHeight;
                break;
            case VERTICAL_CENTER:
            default:
                yOff = -anchorHeight / 2 - popupHeight / 2;
                break;
        }
        int xOff;
        switch (horizPos) {
            case HORIZONTAL_LEFT:
                xOff = -popupWidth;
                break;
            case HORIZONTAL_RIGHT:
                xOff = anchorWidth;
                break;
            case HORIZONTAL_ALIGN_LEFT:
                xOff = 0;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                xOff = anchorWidth - popupWidth;
                break;
            case HORIZONTAL_CENTER:
            default:
                xOff = (anchorWidth - popupWidth) / 2;
                break;
        }
        showAsDropDown(anchor, xOff, yOff);
    }
}
