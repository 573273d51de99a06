/*
 * Holds one user comment on a show as a serializable record: its author, rating, media and audit
 * state. Two getters add fallbacks, taking text from attached media and reading a missing rating
 * as zero. mergeTrackInfo copies some of the fields into tracking JSON.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;

public class ShowUserComment implements Serializable {
    public String content;
    public String abbriviation;
    public String commentId;
    public String commenter;
    public String icon;
    public boolean praised;
    public int likeCount;
    public boolean prefer;
    public String nickname;
    public TypeEn hasSesitive;
    public int rating;
    public String showName;
    public String showOID;
    public String showPoster;
    //评论来源
    public String channelSource;
    public String cellphone;
    public BigDecimal showRating;

    public String commentOID;
    public List<ShowCommentMediaEn> showCommentMedia;

    //审核状态
    public TypeEn auditStatus;
    //拒绝原因类型
    public TypeEn auditDennyType;
    public String auditComment;
    //评论的序号
    public int commentNo;

    //演出时间
    public String showTime;
    //所属剧院名称
    public String venueName;

    public String getContent() {
        // If text is present, it is returned at once without the media being scanned.
        if (content != null) {
            return content;
        }
        if (this.showCommentMedia != null) {
            // 无文字内容时取类型为3的媒体内容
            for (ShowCommentMediaEn commentMediaEn : showCommentMedia) {
                if (commentMediaEn.type.code == 3) {
                    // Writes the matched media content back into content, so later calls return it
                    // without scanning again. With no text and no match, the method returns null.
                    content = commentMediaEn.content;
                    break;
                }
            }
        }
        return content;
    }

    public float getShowRating() {
        // A missing BigDecimal rating reads as 0, so callers always get a number.
        if (this.showRating == null) {
            return 0;
        } else {
            return showRating.floatValue();
        }
    }

    /**
     * Writes only identity and engagement fields; the comment text, media and audit fields are
     * left out of the tracking object.
     */
    public void mergeTrackInfo(JSONObject jsonObject) throws Exception {
        jsonObject.put("abbriviation", abbriviation);
        jsonObject.put("commentOID", commentOID);
        jsonObject.put("likeCount", likeCount);
        jsonObject.put("nickname", nickname);
        jsonObject.put("prefer", prefer);
        jsonObject.put("rating", rating);
        jsonObject.put("showName", showName);
        jsonObject.put("showOID", showOID);
    }

}
