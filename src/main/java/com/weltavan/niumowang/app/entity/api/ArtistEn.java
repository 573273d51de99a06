/*
 * Serializable artist record extending SearchData, with a list position and a one-bit flag marking
 * whether its exposure has been recorded.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import java.io.Serializable;

public class ArtistEn extends SearchData implements Serializable {

    private String artistId;
    //歌手图标
    public String artistIcon;
    //歌手背景图
    public String artistBackgroudUrl;
    public String artistName;
    //歌手简介
    public String artistIntroduce;
    public String artistSummarize;
    //演出总数
    public int showCount;

    public boolean hasFavorite;

    private String artistOID;

    //在上一级列表中的序号
    private int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Prefers artistOID when it is non-empty and falls back to artistId, so either field may carry
     * the id.
     */
    public String getArtistId() {
        if (TextUtils.isEmpty(artistOID)) return artistId;
        else return artistOID;
    }

    private int mFlag = 0x00000000;

    // bit 1: exposure already recorded
    public boolean isRecordExposure() {
        return (mFlag & 1) == 1;
    }

    /**
     * Sets bit 0; no method clears it, so once set the instance always reports exposure recorded.
     */
    public void setRecordExposure() {
        mFlag |= 1;
    }
}
