package com.jaltebex.android.utility.image.loader;

import java.io.Serializable;

/**
 * An image to show. Its cache key is its address (a URI), under which it is loaded and cached; the
 * view tag goes on the view that shows it.
 */
public interface ImageSource extends Serializable {

    String getCacheKey();

    Object getViewTag();
}
