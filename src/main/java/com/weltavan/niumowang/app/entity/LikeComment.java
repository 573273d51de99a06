/*
 * Mutable bean holding whether a user has praised a comment, that comment's like count, and the
 * ids of the comment and the user.
 */
package com.weltavan.niumowang.app.entity;

public class LikeComment {
    private boolean praised;
    private int likeCount;
    private String commentOID;
    private String userOID;

    /**
     * Named getPraised rather than isPraised, so bean-style tools still read it as the property
     * praised.
     */
    public boolean getPraised() {
        return praised;
    }

    public void setPraised(boolean isPraised) {
        this.praised = isPraised;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentOID() {
        return commentOID;
    }

    public void setCommentOID(String commentOID) {
        this.commentOID = commentOID;
    }

    public String getUserOID() {
        return userOID;
    }

    public void setUserOID(String userOID) {
        this.userOID = userOID;
    }
}
