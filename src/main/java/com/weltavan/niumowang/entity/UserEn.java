/*
 * A user profile; getUserName returns cellPhone, not the userName field.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class UserEn implements Serializable
{
    public String userName;
    public String nickName;
    public String userOID;
    public String cellPhone;

    public String getUserName() {
        return cellPhone;
    }
}
