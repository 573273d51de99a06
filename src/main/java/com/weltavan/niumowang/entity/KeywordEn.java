/*
 * Holds one search keyword with its identifier and count.
 */
package com.weltavan.niumowang.entity;

public class KeywordEn {

    public String keyword;

    String keywordOID;
    Integer count;

}
