/*
 * Contract for the logged-in user: reading the user and phone numbers, checking login, logging
 * out, and storing, querying and syncing liked comments.
 */
package com.weltavan.niumowang.app.user;

import com.weltavan.niumowang.app.entity.LikeComment;
import com.weltavan.niumowang.app.entity.api.UserEn;

import java.util.List;

public interface IUserManager {

    UserEn getUser();

    String getCellphone();

    String getPickTicketCellPhone();

    String getLoginUserOID();

    boolean isHasLogined();

    void logout();

    //查询点赞的内容
    List<LikeComment> queryCommentLike(String showOID, List<String> listComomentOID);

    void insertLikeCount(LikeComment likeComment);

    void syncUserLikeComments();
}
