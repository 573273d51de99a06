// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull-to-refresh. The first child that is a
// RefreshHeader sits above the top edge, the first other child is the content. Pulling the content down when it
// cannot scroll up drags both (at half the finger's distance, up to twice the header height); let go past the
// header's height and it refreshes (OnRefreshListener) until finishRefresh(). Every move of the header is reported
// to the OnMultiPurposeListener.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int touchSlop;
    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private OnMultiPurposeListener multiPurposeListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findHeaderAndContent();
    }

    private void findHeaderAndContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (content == null) {
            findHeaderAndContent();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header != null && child == header.getView()) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header != null && child == header.getView()) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (child == content) {
                child.layout(0, 0, width, height);
            } else {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            }
        }
        applyOffset(offset, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY() - offset * 2;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean pullingDown = ev.getY() - downY > touchSlop;
                if (header != null && !refreshing && pullingDown && content != null && !content.canScrollVertically(-1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) Math.max(0, (event.getY() - downY) / 2);
                // The pull is a straight half of the finger's travel, capped at twice the header
                // height; the library also starts at half, but it damps the pull past the header
                // and by default caps it at 2.5 header heights.
                applyOffset(Math.min(pulled, headerHeight() * 2), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= headerHeight() && headerHeight() > 0) {
                    startRefresh();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void applyOffset(int newOffset, boolean isDragging) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(newOffset);
        }
        int headerHeight = headerHeight();
        if (multiPurposeListener != null && header != null) {
            multiPurposeListener.onHeaderMoving(header, isDragging, headerHeight == 0 ? 0f : newOffset * 1f / headerHeight,
                    newOffset, headerHeight, headerHeight * 2);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void startRefresh() {
        refreshing = true;
        animateTo(headerHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /** Over-scroll bounce is the content's own overscroll glow/bounce at its edges. */
    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // Only the content's own over-scroll mode changes; in the library this switch makes the
        // layout itself bounce the content when a fling hits an edge.
        if (content != null) {
            content.setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        // Collapses at once, whereas the library first holds the header in its finished state for
        // the delay that the header's onFinish returns.
        animateTo(0);
        return this;
    }

    /** Refreshes as if pulled and let go; false while a refresh is already running. */
    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        // Calls the listener at once while the header is still animating open; the library calls
        // it only after the opening animation.
        startRefresh();
        return true;
    }
}
