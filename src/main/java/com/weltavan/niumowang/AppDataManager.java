package com.weltavan.niumowang;

import com.weltavan.module.MFAccountService;

/**
 * The logged-in user as the old screens ask for it; the account service holds the user.
 */
public class AppDataManager {

    private static final AppDataManager INSTANCE = new AppDataManager();

    private AppDataManager() {
    }

    public static AppDataManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return MFAccountService.INSTANCE.isLogin();
    }

    public String getUserOID() {
        return MFAccountService.INSTANCE.getLoginUserId();
    }

    public String getUserName() {
        return MFAccountService.INSTANCE.getLoginNickName();
    }
}
