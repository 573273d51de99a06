package com.jaltebex.android.utility.image.browse;

/**
 * Touch state of ZoomableImageView: at rest, or following a one-finger drag.
 */
enum ZoomState {
    INIT, DRAG
}
