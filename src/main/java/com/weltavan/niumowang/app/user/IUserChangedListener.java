/*
 * Callbacks for login and logout, each given the affected phone number.
 */
package com.weltavan.niumowang.app.user;

/**
 * 用户登录状态改变
 */
public interface IUserChangedListener {

    void login(String phoneNum);

    void logout(String phoneNum);
}
