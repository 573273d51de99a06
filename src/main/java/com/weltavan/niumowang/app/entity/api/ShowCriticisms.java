/*
 * Holds one critique: its id, title, summary, author nickname and avatar, and the shows it covers.
 * The fields are package-private with no setters, so only same-package code or reflection can fill
 * them.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

public class ShowCriticisms implements Serializable {

    String criticismOID;
    String criticismTitle;
    String criticismSummary;
    List<ShowEn> shows;
    String clientAvatar;
    String nickName;

    public String getClientAvatar() {
        return clientAvatar;
    }

    public String getCriticismOID() {
        return criticismOID;
    }

    public String getCriticismSummary() {
        return criticismSummary;
    }

    public String getCriticismTitle() {
        return criticismTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public List<ShowEn> getShows() {
        return shows;
    }
}
