package com.weltavan.niumowang.user.entity.api;

import java.io.Serializable;

public class UserDetailInfoEn implements Serializable {

    public String cellPhone;
    public String faviconUrl;
    public String nickname;
    public int sex;
    public String city;
    public String cityOID;
    public long birthday;
    public boolean completed;

    public String getUserName() {
        // A null nickname gives "". For example "\ u0041\ u0042" (without the spaces) becomes
        // "AB".
        return nickname != null ? unicodeToCn(nickname) : "";
    }


    private static String unicodeToCn(String unicode) {
        /** 以 \ u 分割，因为java注释也能识别unicode，因此中间加了一个空格*/
        String[] strs = unicode.split("\\\\u");
        String returnStr = strs[0];
        // strs[0] is the text before the first \ u and is kept as is.
        for (int i = 1; i < strs.length; i++) {
            try {
                // The first four characters of each part are parsed as hex and cast to a single
                // char; the rest of the part is kept as is.
                int end = Math.min(4, strs[i].length());
                returnStr += (char) Integer.valueOf(strs[i].substring(0, end), 16).intValue();
                returnStr += strs[i].substring(end);
            } catch (Exception e) {
                // parts that are not a valid hex code point are skipped
            }
        }
        return returnStr;
    }
}
