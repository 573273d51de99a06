/*
 * Enum constants naming verification code use types; it has no fields or methods.
 */
package com.weltavan.niumowang.app.network.param;

public enum VerifyCodeUseType {
       verifyCodeUseType,
       USER_LOGIN,
       USER_DISABLED,
       NORMAL,

}
