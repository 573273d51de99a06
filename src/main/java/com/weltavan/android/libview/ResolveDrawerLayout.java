/*
 * Watches vertical swipes over a vertical LinearLayout and switches its first child between
 * VISIBLE and GONE. onInterceptTouchEvent takes a gesture from the children only when it is a
 * mostly vertical move, past the touch slop, in the direction that would change the state.
 * onTouchEvent then decides on ACTION_UP whether to collapse or expand. Both handlers share the
 * down coordinates. setCollapsiable(false) passes every event to LinearLayout unchanged.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a drawer: a swipe up over the layout collapses it (hides the
 * first child), a swipe down expands it again. Each change is reported to the listener.
 */
public class ResolveDrawerLayout extends LinearLayout {

    public enum CollapseStatus {
        EXPANDED, COLLAPSED
    }

    public interface OnCollapseChangedListener {
        void onCollapsed(CollapseStatus status);
    }

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Starts EXPANDED. After each change, setStatus keeps the first child's visibility in step
     * with this value.
     */
    private CollapseStatus status = CollapseStatus.EXPANDED;
    private OnCollapseChangedListener onCollapseChangedListener;
    private boolean collapsible = true;

    public ResolveDrawerLayout(Context context) {
        this(context, null);
    }

    public ResolveDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Distance in pixels a finger must move before the movement counts as a swipe.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCollapseChangedListener(OnCollapseChangedListener listener) {
        this.onCollapseChangedListener = listener;
    }

    /**
     * false: swipes no longer collapse or expand the drawer.
     */
    public void setCollapsiable(boolean collapsible) {
        this.collapsible = collapsible;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!collapsible) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Saved here because onTouchEvent never sees the ACTION_DOWN of a gesture that is
                // taken over on ACTION_MOVE, yet it measures the swipe from this point.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 8: a move with dy -20 and dx 5 is taken while EXPANDED,
                // but the same move stays with the children while COLLAPSED.
                float dy = ev.getY() - downY;
                // Only a vertical swipe that would change the state is taken from the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && (dy < 0 ? status == CollapseStatus.EXPANDED : status == CollapseStatus.COLLAPSED)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!collapsible) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on ACTION_DOWN keeps the rest of a gesture that no child handled,
                // so its up event arrives here.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                // A negative dy is an upward swipe. A swipe within the slop in either direction
                // changes nothing, but it is still consumed.
                if (dy < -touchSlop) {
                    setStatus(CollapseStatus.COLLAPSED);
                } else if (dy > touchSlop) {
                    setStatus(CollapseStatus.EXPANDED);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setStatus(CollapseStatus newStatus) {
        // Asking for the current state does nothing and sends no notification; with no children
        // there is no drawer to hide.
        if (status == newStatus || getChildCount() == 0) {
            return;
        }
        status = newStatus;
        View drawer = getChildAt(0);
        drawer.setVisibility(newStatus == CollapseStatus.COLLAPSED ? View.GONE : View.VISIBLE);
        if (onCollapseChangedListener != null) {
            onCollapseChangedListener.onCollapsed(newStatus);
        }
    }
}
