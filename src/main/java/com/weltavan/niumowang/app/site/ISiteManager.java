/*
 * Marker interface, with no methods, for site management types.
 */
package com.weltavan.niumowang.app.site;

public interface ISiteManager {}
