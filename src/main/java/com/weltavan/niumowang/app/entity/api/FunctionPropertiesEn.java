/*
 * Holds a guarantee-fee switch stored as the string "1" or "0" and exposes it to callers as a
 * boolean.
 */
package com.weltavan.niumowang.app.entity.api;

public class FunctionPropertiesEn {
    String guaranteeFeeSwitch;

    public boolean isGuaranteeFeeSwitchOpen() {
        return "1".equals(guaranteeFeeSwitch);
    }

    public void setGuaranteeFeeSwitch(boolean guaranteeFeeSwitchOpen) {
        this.guaranteeFeeSwitch = guaranteeFeeSwitchOpen ? "1" : "0";
    }
}
