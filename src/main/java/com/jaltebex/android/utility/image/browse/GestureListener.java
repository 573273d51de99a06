package com.jaltebex.android.utility.image.browse;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double tap on a ZoomableImageView: a zoomed image goes back to its fitted size, a fitted one
 * zooms to the maximum about the tap.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ZoomableImageView view;

    GestureListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.getDrawable() == null) {
            return false;
        }
        if (view.isZoomed()) {
            view.resetMatrix();
        } else {
            view.scaleAt(e.getX(), e.getY(), view.getMaxScale());
        }
        return true;
    }
}
