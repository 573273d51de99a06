package com.weltavan.android.libimage.photodraweeview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee that shows a whole photo fitted into the view and reports single taps.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private OnViewTapListener onViewTapListener;
    private final GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return onViewTapListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    /**
     * Called with the loaded image's size; the hierarchy fits the image into the view, so the view
     * is laid out and drawn again.
     */
    public void update(int imageWidth, int imageHeight) {
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
