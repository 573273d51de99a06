/*
 * Route key constants, matched against paths given to DialogRoutManager.register.
 */
package com.weltavan.niumowang.app.route;

public class DialogUrl {

    public static final String PAYMENT_DIALOG = "payment_dialog";

}
