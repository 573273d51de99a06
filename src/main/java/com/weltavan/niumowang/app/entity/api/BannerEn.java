/*
 * A banner from the server that is passed between Android components as a Parcelable. Its getters
 * turn raw fields into display values: colours are parsed with a grey fallback, the poster URL
 * gets its last path segment encoded, visibility follows a start and end time window, and the link
 * kind is chosen by comparing the banner type code with EntityConstants. The track getters and
 * mergeTrackInfo supply analytics values, and writeToParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.weltavan.niumowang.app.entity.api;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.EntityConstants;
import com.weltavan.niumowang.app.helper.HttpUrlHelper;

import org.json.JSONObject;

@DoNotStrip
public class BannerEn implements Parcelable {
    public static final String TAG = "BannerEn";
    String bannerOID;
    String bannerName;
    TypeEn bannerType;
    String bannerUrl;
    String posterUrl;
    String mediaType;
    String description;
    TypeEn bannerCategory;
    TypeEn show_type;
    /**
     * Compared with System.currentTimeMillis() in isAvailable, so both hold epoch milliseconds.
     */
    long startTime_long;
    long endTime_long;
    String noticeTitle;
    String noticeContent;
    String colour;
    String blurColour;
    String bgUrl;
    /**
     * These three are parcelled last but left out of toString and mergeTrackInfo.
     */
    private long duration;
    private String fromPage;
    private int index;


    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getColour() {
        return parseColor(colour);
    }

    public TypeEn getBannerCategory() {
        return bannerCategory;
    }

    public void setBannerCategory(TypeEn bannerCategory) {
        this.bannerCategory = bannerCategory;
    }

    public TypeEn getShowType() {
        return show_type;
    }

    public boolean isAvailable() {
        long nowTime = System.currentTimeMillis();
        // Half-open window: with start 1000 and end 2000, now 1000 is available and now 2000 is
        // not; if both stay 0 the banner is never available.
        return this.startTime_long <= nowTime && this.endTime_long > nowTime;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public int getBlurColour() {
        return parseColor(blurColour);
    }

    public void setBlurColour(String blurColour) {
        this.blurColour = blurColour;
    }

    public boolean isToWeixin() {
        // Looks only at the URL prefix, not at bannerType, so it can be true together with isToWeb
        // or isToShowDetail.
        return bannerUrl != null && bannerUrl.startsWith("weixin:");
    }

    public boolean isToWeb() {
        return bannerType != null && bannerType.code == EntityConstants.BANNER_TYPE_ACTIVITY;
    }

    public boolean isToShowDetail() {
        return bannerType != null && bannerType.code == EntityConstants.BANNER_TYPE_SHOW;
    }

    public int getBannerCode() {
        // Gives -1 when the type is missing, which matches none of the banner codes 6, 7, 8 or 10.
        return bannerType != null ? bannerType.code : -1;
    }

    public TypeEn getBannerType() {
        // A new TypeEn is made on every call when the field is null and is not stored back, so two
        // calls give different objects.
        return bannerType == null ? new TypeEn() : bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    /**
     * Only the segment after the last '/' of the path is URL-encoded, for example
     * "/img/poster 1.png" becomes "/img/poster%201.png"; any query string is kept as is. With no
     * '/', the whole path is encoded. If encoding throws, the raw URL is returned; an empty or null
     * URL gives null.
     */
    public String getPosterUrl() {
        String postUrl = null;
        try {
            if (!StringUtils.isEmpty(posterUrl)) {
                postUrl = HttpUrlHelper.encodeLastSegment(posterUrl);
            }
        } catch (Exception e) {
            postUrl = posterUrl;
        }
        return postUrl;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives
     * 0xFFFF0000; an unparsable string such as "red1" makes it throw IllegalArgumentException,
     * which is logged with an empty tag before the same default grey is returned.
     */
    static public int parseColor(String colour) {
        if (StringUtils.isEmpty(colour)) {
            colour = "#95949D";
        }
        try {
            return Color.parseColor(colour);
        } catch (Exception e1) {
            Log.e("", "", e1);
            return Color.parseColor("#95949D");
        }
    }

    public String getBgUrl() {
        return bgUrl;
    }

    @Override
    public String toString() {
        return "BannerEn{" +
                "bannerOID='" + bannerOID + '\'' +
                ", bannerName='" + bannerName + '\'' +
                ", bannerType=" + bannerType +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", description='" + description + '\'' +
                ", bannerCategory=" + bannerCategory +
                ", show_type=" + show_type +
                ", colour='" + colour + '\'' +
                ", blurColour='" + blurColour + '\'' +
                ", startTime_long=" + startTime_long +
                ", endTime_long=" + endTime_long +
                '}';
    }

    public String getBannerOID() {
        return bannerOID;
    }

    //下面的三个Track方法,字段为空时返回占位空格
    public String getTrackBannerId() {
        // TextUtils.isEmpty is true only for null or zero length, so a whitespace-only id is
        // passed through unchanged.
        if (TextUtils.isEmpty(bannerOID)) {
            return "   ";
        }
        return bannerOID;
    }

    public String getTrackBannerName() {
        if (TextUtils.isEmpty(bannerName)) {
            return "   ";
        }
        return bannerName;
    }

    public String getTrackBannerUrl() {
        if (TextUtils.isEmpty(bannerUrl)) {
            return "   ";
        }
        return bannerUrl;
    }




    /**
     * Copies raw fields into the analytics object, so the key postUrl gets the unencoded posterUrl
     * rather than getPosterUrl(); org.json put with a null value removes the key, so a missing
     * bannerOID or bannerUrl leaves no entry instead of the placeholder the track getters give.
     */
    public void mergeTrackInfo(final JSONObject targetJO) throws Exception {
        targetJO.put("bannerOID", bannerOID);
        targetJO.put("bannerName", bannerName);
        // Type and category fields are added only when those objects exist; the show type
        // contributes only its display name.
        if (bannerType != null) {
            targetJO.put("bannerType_code", bannerType.code);
            targetJO.put("bannerType_displayName", bannerType.displayName);
        }
        if (bannerCategory != null) {
            targetJO.put("bannerCategory_displayName", bannerCategory.displayName);
            targetJO.put("bannerCategory_code", bannerCategory.code);
        }
        if (show_type != null) {
            targetJO.put("showType_displayName", show_type.displayName);
        }
        targetJO.put("bannerUrl", bannerUrl);
        targetJO.put("postUrl", posterUrl);
    }

    public BannerEn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerOID);
        dest.writeString(this.bannerName);
        // TypeEn is written with writeSerializable, so it must stay Serializable and is read back
        // as a copy, not the same instance.
        dest.writeSerializable(this.bannerType);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.posterUrl);
        dest.writeString(this.mediaType);
        dest.writeString(this.description);
        dest.writeSerializable(this.bannerCategory);
        dest.writeSerializable(this.show_type);
        dest.writeString(this.noticeTitle);
        dest.writeString(this.noticeContent);
        dest.writeString(this.colour);
        dest.writeString(this.blurColour);
        dest.writeString(this.bgUrl);
        dest.writeLong(this.startTime_long);
        dest.writeLong(this.endTime_long);
        dest.writeString(this.fromPage);
        dest.writeInt(this.index);
        dest.writeLong(this.duration);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; the casts rely on each of those slots
     * holding a TypeEn or null.
     */
    protected BannerEn(Parcel in) {
        this.bannerOID = in.readString();
        this.bannerName = in.readString();
        this.bannerType = (TypeEn) in.readSerializable();
        this.bannerUrl = in.readString();
        this.posterUrl = in.readString();
        this.mediaType = in.readString();
        this.description = in.readString();
        this.bannerCategory = (TypeEn) in.readSerializable();
        this.show_type = (TypeEn) in.readSerializable();
        this.noticeTitle = in.readString();
        this.noticeContent = in.readString();
        this.colour = in.readString();
        this.blurColour = in.readString();
        this.bgUrl = in.readString();
        this.startTime_long = in.readLong();
        this.endTime_long = in.readLong();
        this.fromPage = in.readString();
        this.index = in.readInt();
        this.duration = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild BannerEn objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<BannerEn> CREATOR = new Parcelable.Creator<BannerEn>() {
        @Override
        public BannerEn createFromParcel(Parcel source) {
            return new BannerEn(source);
        }

        @Override
        public BannerEn[] newArray(int size) {
            return new BannerEn[size];
        }
    };
}
