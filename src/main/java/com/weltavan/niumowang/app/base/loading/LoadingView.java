package com.weltavan.niumowang.app.base.loading;

/**
 * A screen's loading state: it starts in loading and reports to its callback. The old buy screen
 * (order BuyActivity) makes one in init().
 */
public class LoadingView {

    /**
     * What a screen does when the loading state changes; every hook is optional.
     */
    public interface LoadingViewCallback {
    }

    private final LoadingViewCallback callback;
    private boolean loading = true;

    public LoadingView(LoadingViewCallback callback) {
        this.callback = callback;
    }

    public LoadingViewCallback getCallback() {
        return callback;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
