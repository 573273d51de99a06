/*
 * Holds one public string constant that other code uses as a shared key.
 */
package com.weltavan.niumowang.app.app;

public class NMWIntent {
    /**
     * 页面间通讯！
     */
    public static final String DATA = "intent:data";
}
