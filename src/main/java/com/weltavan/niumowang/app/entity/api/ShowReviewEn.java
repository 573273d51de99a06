/*
 * Review block for a show made of a type, a background image URL and a list of criticisms, of
 * which only the first is read. Every accessor of criticism data returns an empty string when
 * ArrayUtils.isEmpty reports the list empty, so callers need no size check. getWebUrl builds a
 * link from the app's HTTP origin, the first criticism's id and, when present, the id of that
 * criticism's first show.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppManager;

import java.io.Serializable;
import java.util.List;

public class ShowReviewEn implements Serializable {
    TypeEn showType;
    String backgroundURL;
    List<ShowCriticisms> criticisms;


    /**
     * Returns the type's code, or 0 when showType is absent.
     */
    public int getShowType() {
        return showType != null ? showType.code : 0;
    }

    /**
     * Reads index 0 only; any later criticisms are not used by any accessor here.
     */
    public String getAvatarName() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        return criticisms.get(0).nickName;
    }

    public String getAvatarUrl() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        return criticisms.get(0).clientAvatar;
    }

    public String getBgImgUrl() {
        return backgroundURL;
    }

    public String getContent() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        return criticisms.get(0).criticismSummary;
    }

    public String getCriticismsOID() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        return criticisms.get(0).criticismOID;
    }

    public String getTitle() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        return criticisms.get(0).criticismTitle;
    }

    /**
     * Builds origin + "/criticism/" + criticism id, then appends "/" + show id when the first
     * criticism's first show has a non-empty id. With criticism id c1 and show id s9 the result is
     * <origin>/criticism/c1/s9, and with no show it is <origin>/criticism/c1.
     */
    public String getWebUrl() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        String showOID = "";

        String criticismsOID = criticisms.get(0).criticismOID;
        String url = NMWAppManager.get().getHttpUrlOrigin() + "/criticism/" + criticismsOID;

        List<ShowEn> shows = criticisms.get(0).getShows();
        if (ArrayUtils.isNotEmpty(shows)) {
            ShowEn show = shows.get(0);
            if (StringUtils.isNotEmpty(show.getShowOID())) {
                showOID = show.getShowOID();
                url = url + "/" + showOID;
            }
        }
        return url;
    }

    /**
     * Name of the first show of the first criticism, or "" when either list is empty.
     */
    public String getShowName() {
        if (ArrayUtils.isEmpty(criticisms)) return "";
        List<ShowEn> shows = criticisms.get(0).getShows();
        if (ArrayUtils.isEmpty(shows)) {
            return "";
        }
        return shows.get(0).showName;
    }
}
