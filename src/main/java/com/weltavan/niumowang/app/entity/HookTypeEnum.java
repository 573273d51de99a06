/*
 * Four modes, each pairing display text with a code string spelled like the constant.
 */
package com.weltavan.niumowang.app.entity;

public enum HookTypeEnum {
    HELP_GRAB("代抢模式", "HELP_GRAB"),
    FULL("做市模式", "FULL"),
    HALF("混合模式", "HALF"),
    NONE("市价模式", "NONE");

    /**
     * Display text, which is distinct from Enum.name(); Enum.name() returns the same string as
     * code.
     */
    public final String name;
    public final String code;

    HookTypeEnum(String name, String code){
        this.name = name;
        this.code = code;
    }
}
