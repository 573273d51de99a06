/*
 * Holds one media entry of a comment, with its type, content, display sequence and sensitivity
 * fields.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class ShowCommentMediaEn implements Serializable {
    public String commentOID;
    public TypeEn type;
    public String mediaurlOID;
    public String content;
    public int sequence;
    TypeEn hasSesitive;
    public String sesitiveContent;
}
