/*
 * Two search recommendation kinds, each holding a fixed description string returned by
 * getDescription.
 */
package com.weltavan.niumowang.app.entity;

public enum  SearchRecommendType {
    MARKET("营销"),
    ARTIST("艺人");

    private String description;

    SearchRecommendType(String description){
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
