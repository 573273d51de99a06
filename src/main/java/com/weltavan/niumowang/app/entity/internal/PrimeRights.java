/*
 * Serializable holder for one right's text fields, business code and flags (core, enabled,
 * upgrade), filled and read through plain setter and getter pairs with no checks or defaults
 * beyond Java's, so strings start null and flags false. All fields are Strings or booleans, so
 * default Java serialization covers the whole object.
 */
package com.weltavan.niumowang.app.entity.internal;

import java.io.Serializable;

public class PrimeRights implements Serializable {

    private String rightName;
    private String rightDesc;
    private String rightComment;
    private boolean rightIsCore;
    private String rightValue;
    private boolean enabled;

    private String bizCode;
    private boolean isUpgrade;

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public String getRightDesc() {
        return rightDesc;
    }

    public void setRightComment(String rightComment) {
        this.rightComment = rightComment;
    }

    public String getRightComment() {
        return rightComment;
    }

    public void setRightIsCore(boolean rightIsCore) {
        this.rightIsCore = rightIsCore;
    }

    /**
     * Boolean accessors in this class use the get prefix (getRightIsCore, getEnabled,
     * getIsUpgrade) rather than is.
     */
    public boolean getRightIsCore() {
        return rightIsCore;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public boolean getIsUpgrade() {
        return isUpgrade;
    }
}
