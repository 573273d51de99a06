package com.weltavan.niumowang.util.common;

import java.util.List;

/**
 * Rules of the old show list.
 */
public final class ShowListHelper {

    private ShowListHelper() {
    }

    /**
     * A list with shows gets the footer row (loading or no more data); an empty one does not.
     */
    public static boolean needsFooter(List<?> shows) {
        return shows != null && !shows.isEmpty();
    }
}
