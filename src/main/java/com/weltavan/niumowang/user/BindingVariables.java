package com.weltavan.niumowang.user;

/**
 * Data-binding variable ids that the city-list binding names; the same ids as this module's BR.
 */
public class BindingVariables {
    public static final int presenter = BR.presenter;
}
