/*
 * Event object carrying whether the user is now logged in.
 */
package com.weltavan.niumowang.app.event;

public class LoginStatusChangeMessage {

    public boolean isLogin;
    public LoginStatusChangeMessage(boolean isLogin){
        this.isLogin = isLogin;
    }
}
