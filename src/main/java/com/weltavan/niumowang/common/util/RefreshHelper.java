package com.weltavan.niumowang.common.util;

/**
 * Show content as the old show detail's web view shows it.
 */
public final class RefreshHelper {

    private RefreshHelper() {
    }

    /**
     * Wraps an HTML fragment in a page that fits the screen width: images shrink to the width.
     */
    public static String formatHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }
}
