/*
 * Names the kinds of data kept in DataTb rows. Each constant's type string goes into the type
 * column and is what DataServiceImpl passes to lookups.
 */
package com.weltavan.niumowang.home.db.vo;

public enum  DataEnum {
    HOT_KEYWORD("hot_keyword"),//返回 ArrayList<KeywordEn>
    HOME_FLOOR_LIST_V2("home_floor_list_v2"),//返回 ArrayList<HomeFloorEn>
    HOME_RECOMMEND_SHOW_V2("home_recommend_show_v2"),//返回 ArrayList<ShowV2En>
    LOADING_AD("loading_ad");//返回 BannerEn

    DataEnum(String type){
        this.type =type;
    }
    String type;
    @Override
    public String toString() {
        return this.type;
    }
}
