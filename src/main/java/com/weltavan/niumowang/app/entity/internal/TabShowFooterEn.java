/*
 * Serializable holder for a single public footer string, set by the constructor.
 */
package com.weltavan.niumowang.app.entity.internal;

import java.io.Serializable;

public class TabShowFooterEn implements Serializable {
    public String footerStr;

    public TabShowFooterEn(String footerStr) {
        this.footerStr = footerStr;
    }
}
