package com.jaltebex.android.utility.image.browse;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of a ZoomableImageView: each scale step is applied about the pinch focus.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final ZoomableImageView view;

    ScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.scaleAt(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
        return true;
    }
}
