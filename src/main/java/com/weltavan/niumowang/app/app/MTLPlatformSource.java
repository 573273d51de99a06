/*
 * Tells whether an order came from the H5 page or from the native app.
 */
package com.weltavan.niumowang.app.app;

import java.io.Serializable;

public enum MTLPlatformSource implements Serializable {
    /**
     * 在H5上的订单
     */
    H5,
    /**
     * 在本应应用上的订单
     */
    NATIVE
}
