/*
 * Serializable record linking a user to a liked comment, with a cancelled flag.
 */
package com.weltavan.niumowang.app.entity;

import java.io.Serializable;

public class UserLikeCommentEn implements Serializable {
    public String commentLikeOID;
    public String commentOID;
    public String userOID;
    public boolean isCanceled;
}
