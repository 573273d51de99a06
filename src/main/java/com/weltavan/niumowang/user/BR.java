package com.weltavan.niumowang.user;

/**
 * Data-binding variable ids of this module, which the build would generate: _all stands for every
 * variable, the rest are the variables its binding layouts declare.
 */
public class BR {
    public static final int _all = 0;

    public static final int presenter = 1;
}
