package com.weltavan.niumowang.app.widgets.vlayout;

/**
 * How a delegate adapter's rows are laid out in the home list. The floor adapters only hand one
 * back from onCreateLayoutHelper.
 */
public abstract class LayoutHelper {
}
