package com.weltavan.niumowang.ui.show;

/**
 * A running image load of the show detail; cancel stops its result from being used.
 */
class ImageTask {

    private boolean cancelled;

    void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
