/*
 * Holds a price split into prefix, yuan digits, cent digits and suffix, and can join the two
 * number parts into one decimal string.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceInfoEn implements Serializable {

    public String prefix; //前缀，如 : ￥
    public String yuanNum; //元字段的数据，如 : 666
    public String centNum; //分字段的数据，如 : 78
    public String suffix; //后缀 ，如 : 起

    public String getYuanNumCompat() {
        // Empty parts count as 0; cent digits shift two places left, so "666" and "78" give
        // 666.78, and "5" cents gives 0.05. A zero total returns ""; toPlainString after
        // stripTrailingZeros turns "10" with no cents into "10", not "1E+1".
        String yuan = TextUtils.isEmpty(yuanNum) ? "0" : yuanNum;
        String y = TextUtils.isEmpty(centNum) ? "0" : centNum;
        BigDecimal yuanB = new BigDecimal(yuan);
        BigDecimal cent = new BigDecimal(y);
        BigDecimal centB = cent.movePointLeft(2);
        if (centB.compareTo(BigDecimal.ZERO) != 0) {
            yuanB = yuanB.add(centB);
        }
        if (yuanB.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }
        return yuanB.stripTrailingZeros().toPlainString();
    }

}
