/*
 * Formats byte counts as one-decimal KB, MB or GB strings, and checks whether a string is an
 * eleven-digit mobile number against a pattern compiled once.
 */
package com.weltavan.android.update.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    public static final String TAG = "CommonUtils";
    /**
     * 手机号正则
     */
    public static String phoneRegex = "1(3|4|5|8|7)\\d{9}";
    /**
     * Compiled once from phoneRegex when the class loads, so later changes to that public field do
     * not affect validateCellPhone.
     */
    private static Pattern cellphonePattern = Pattern.compile(phoneRegex);


    /**
     * 字节数大小转换为字符串：为1个小数点。需要不是1个小数点的话自己调整
     *
     * @param size 大小 b
     * @return
     */
    public static String transforByte(int size) {
        if (size <= 0) {
            return "0KB";
        } else if (size / 1024 >= 1024) {
            int M = size / 1024 / 1024;
            if (M >= 1024) {
                int G = M / 1024;
                //取1位小数
                return String.format("%.1f", M * 1.0F / 1024) + "GB";
            }
            return String.format("%.1f", (size / 1024) * 1.0F / 1024) + "MB";
        } else {
            return String.format("%.1f", size * 1.0F / 1024) + "KB";
        }
    }

    /**
     * 校验手机号是否是cell
     *
     * @param number
     * @return
     */
    public static boolean validateCellPhone(String number) {
        if (number == null) {
            return false;
        }
        Matcher cellphoneMatcher = cellphonePattern.matcher(number);
        // matches() needs the whole string to fit: a 1, then 3, 4, 5, 7 or 8, then nine digits,
        // e.g. 13812345678.
        return cellphoneMatcher.matches();
    }

}
