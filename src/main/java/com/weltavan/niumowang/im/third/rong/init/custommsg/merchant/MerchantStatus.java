/*
 * A chat message content type that carries four text fields: title, subtitle, action text and a
 * router value. It also carries the sender info and burn-after-read settings inherited from
 * MessageContent. It travels two ways: encode and the byte[] constructor turn it into and out of
 * UTF-8 JSON, and writeToParcel with CREATOR, the Parcel constructor or readFromParcel copy it
 * through an Android Parcel. In each pair, both sides must agree on the JSON keys or on the field
 * order.
 */
package com.weltavan.niumowang.im.third.rong.init.custommsg.merchant;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "mtl:RouterNotice", flag = 3)
public class MerchantStatus extends MessageContent {
    private static final String TAG = "MerchantStatus";

    private String title;
    private String subTitle;
    private String actText;
    private String mtlRouter;

    /**
     * Private, so instances come only from obtain, the Parcel constructor or the byte[]
     * constructor.
     */
    private MerchantStatus(String title,String subTitle,String actText,String mtlRouter) {
        this.title = title;
        this.subTitle = subTitle;
        this.actText = actText;
        this.mtlRouter = mtlRouter;
    }

    public static MerchantStatus obtain(String title,String subTitle,String actText,String mtlRouter) {
        return new MerchantStatus(title,subTitle,actText,mtlRouter);
    }

    /**
     * Builds the JSON payload that the byte[] constructor reads back. If a field is null,
     * org.json's put drops its key, and optString then decodes it as an empty string. For example,
     * a null actText encodes with no actText key and comes back as "".
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", title);
            jsonObj.put("subTitle", subTitle);
            jsonObj.put("actText", actText);
            jsonObj.put("mtlRouter", mtlRouter);

            // The user key is written only when sender info is set, which matches the has("user")
            // check on decode.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            // The burn settings are written every time, so a decoded copy takes them from the
            // payload rather than from its defaults.
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (Exception e) {
            // Any exception part-way through is logged, and the keys already put are still
            // encoded.
            Log.e("MerchantStatus", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getActText() {
        return actText;
    }

    public String getMtlRouter() {
        return mtlRouter;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads in the same order writeToParcel writes: four strings, user info, the destruct flag as
     * an int, then the destruct time. Changing one side alone misaligns every later read.
     */
    public void readFromParcel(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.actText = in.readString();
        this.mtlRouter = in.readString();
        setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    public void setActText(String actText) {
        this.actText = actText;
    }

    public void setMtlRouter(String mtlRouter) {
        this.mtlRouter = mtlRouter;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(actText);
        dest.writeString(mtlRouter);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        // The boolean is written as 1 or 0, since every reader compares the int with 1.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    public static final Parcelable.Creator<MerchantStatus> CREATOR = new Parcelable.Creator<MerchantStatus>() {
        @Override
        public MerchantStatus createFromParcel(Parcel parcel) {
            return new MerchantStatus(parcel);
        }

        @Override
        public MerchantStatus[] newArray(int size) {
            return new MerchantStatus[size];
        }
    };

    /**
     * Follows the same read sequence as readFromParcel; CREATOR uses it to rebuild instances.
     */
    protected MerchantStatus(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        actText = in.readString();
        mtlRouter = in.readString();
        setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Parses the JSON made by encode. A missing text key becomes "" through optString. Missing
     * user, isBurnAfterRead or burnDuration keys leave the inherited values untouched.
     */
    public MerchantStatus(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            setTitle(jsonObject.optString("title"));
            setSubTitle(jsonObject.optString("subTitle"));
            setActText(jsonObject.optString("actText"));
            setMtlRouter(jsonObject.optString("mtlRouter"));

            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            if (jsonObject.has("isBurnAfterRead"))
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            if (jsonObject.has("burnDuration"))
                setDestructTime(jsonObject.getLong("burnDuration"));
        } catch (JSONException e) {
            // A parse error is logged and swallowed, so the object keeps whatever setters ran
            // before it. For example, a user value that is not an object stops parsing before the
            // burn fields are read.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
