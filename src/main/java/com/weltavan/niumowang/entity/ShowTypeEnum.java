/*
 * Show categories, each with a display name, a numeric code and an image id. ALL (code 0) uses the
 * two-argument constructor, so its imageId stays 0. getType builds a new TypeEn using the name as
 * its displayName.
 */
package com.weltavan.niumowang.entity;

public enum ShowTypeEnum
{
    SINGING_MEETING("演唱会",1, 2130837674), CONCERT("音乐会",2,2130837675), OPERA("话剧歌剧",3,2130837676),
    QUYI("曲艺杂谈",4,2130837680),
    BALLET("舞蹈芭蕾",5,2130837679),
    PE("体育赛事",6,2130837678),
    DISPLAY("展览展示",7,2130837681),
    QINZI("儿童亲子",9,2130837677),
    ALL("全部类型", 0);
    public String name;
    public int code;
    public int imageId;
    ShowTypeEnum(String _name, int _code,int imageId)
    {
        this.imageId = imageId;
        name = _name;
        code = _code;
    }

    ShowTypeEnum(String _name, int _code)
    {
        name = _name;
        code = _code;
    }

    public TypeEn getType()
    {
        return new TypeEn(name,code);
    }
}
