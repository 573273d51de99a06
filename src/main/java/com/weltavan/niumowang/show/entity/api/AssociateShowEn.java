/*
 * Serializable show summary whose getters fall back between paired fields: the OID uses showId
 * when showOID is empty, and the show time prefers showDate, then the first and last show times,
 * then a fixed placeholder text.
 */
package com.weltavan.niumowang.show.entity.api;

import android.text.TextUtils;

import com.weltavan.module.utils.java.StringUtils;

import java.io.Serializable;

public class AssociateShowEn implements Serializable {
    String firstShowTime;
    private String shortShowDate;
    String lastShowTime;
    private String showDate;
    String showName;
    String venueName;
    private String showOID;
    private String showId;

    public String getShowOID() {
        // TextUtils.isEmpty covers both null and "", so either yields showId, which may itself be
        // null.
        return TextUtils.isEmpty(showOID)?showId:showOID;
    }

    public String getShowTime() {
        if(StringUtils.isNotEmpty(showDate)){
            return showDate;
        } else {
            if (StringUtils.isEmpty(firstShowTime)) {
                return "时间待定";
            } else {
                if (firstShowTime.equals(lastShowTime)) {
                    return firstShowTime;
                } else {
                    // Reached only with differing times; a null lastShowTime gives the placeholder
                    // instead of an open range.
                    if (lastShowTime != null && !firstShowTime.equals(lastShowTime)) {
                        return firstShowTime + "-" + lastShowTime;
                    } else {
                        return "时间待定";
                    }
                }
            }
        }
    }

    public String getShowName() {
        return showName;
    }

    public String getVenueName() {
        return venueName;
    }
}
