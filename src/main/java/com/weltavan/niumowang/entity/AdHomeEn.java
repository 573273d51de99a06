/*
 * Holds one home-page promotion: its ID, page URL, redirect type and poster URL. The two
 * predicates choose the target kind from redirectType, ignoring case. getPosterURI URL-encodes the
 * poster's last path segment before parsing it.
 */
package com.weltavan.niumowang.entity;

import android.net.Uri;

import com.weltavan.module.utils.java.StringUtils;
import java.net.URLEncoder;

public class AdHomeEn
{
    //    公共字段：<br>
//    activityOID    活动ID<br>
//    activityURL    活动界面URL<br>
    public String activityOID;
    public String activityURL;

    //    redirectType    动作参数<br>
//
//    若为show，则跳转剧目详情<br>
//    若为URL，则跳转web页面<br>
    public String redirectType;

    //    posterURL    活动海报URL<br>
    public String posterURL;

    public boolean isToShowDetail()
    {
        // "Show" and "SHOW" both match, and a null type matches neither predicate.
        return redirectType != null && redirectType.toLowerCase().equals("show");
    }

    public boolean isToWeb()
    {
        return redirectType != null && redirectType.toLowerCase().equals("url");
    }

    public Uri getPosterURI()
    {
        String str = null;
        try
        {
            if(!StringUtils.isEmpty(posterURL))
            {
                int index = posterURL.lastIndexOf("/");
                String ss = posterURL.substring(0, index + 1) + URLEncoder.encode(posterURL.substring(index + 1), "utf-8");
                str = ss;
            }
        }
        catch (Exception e)
        {
            // If encoding fails, the raw URL is used unchanged.
            str = posterURL;
        }
        // When the isEmpty check skipped encoding, str is still null and null is returned.
        return str == null ? null : Uri.parse(str);
    }

}
