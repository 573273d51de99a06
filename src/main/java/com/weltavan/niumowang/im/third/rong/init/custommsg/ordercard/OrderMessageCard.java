/*
 * A chat message content type that describes an order card: order id and number, creation time,
 * show name, status, original price, ticket count and poster. It also carries sender info and
 * burn-after-read settings from MessageContent. obtain builds a card to send, encode and the
 * byte[] constructor carry it as UTF-8 JSON, and writeToParcel with the Parcel constructor carries
 * it through an Android Parcel. The display getters turn raw fields into labelled strings.
 */
package com.weltavan.niumowang.im.third.rong.init.custommsg.ordercard;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.weltavan.module.utils.TimeMillisUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "CM:OrderCardMsg", flag = 1)
public class OrderMessageCard extends MessageContent {

    private static final String TAG = "OrderMessage";

    //订单数据
    private String orderId;
    private String orderNumber;//订单编号
    private long createTime;//创建时间
    private String showName;//演出名称
    private String orderStatus;//订单状态
    private BigDecimal originPrice;//原价
    private int totalCount;//数量
    private String showPoster;//演出图片

    private OrderMessageCard(String orderId, String orderNumber, long createTime, String showName,
                             String orderStatus, BigDecimal originPrice, int totalCount,
                             String showPoster) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.createTime = createTime;
        this.showName = showName;
        this.orderStatus = orderStatus;
        this.originPrice = originPrice;
        this.totalCount = totalCount;
        this.showPoster = showPoster;
        // Cards built through obtain start with burn-after-read on. The byte[] constructor instead
        // takes this from the isBurnAfterRead key when present, and the Parcel constructor takes
        // it from the parcel.
        setDestruct(true);
    }

    public static OrderMessageCard obtain(String orderId, String orderNumber, long createTime,
                                          String showName, String orderStatus,
                                          BigDecimal originPrice, int totalCount,
                                          String showPoster) {
        OrderMessageCard messageCard = new OrderMessageCard(orderId, orderNumber, createTime, showName,
                orderStatus, originPrice, totalCount, showPoster);
        return messageCard;
    }

    /**
     * The keys mirror the byte[] constructor. originPrice is stored as a JSON number. A null
     * price, like any null field, is dropped by put, so decoding leaves originPrice null and
     * getOriginPriceDisplay returns "".
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("orderId", orderId);
            jsonObj.put("orderNumber", orderNumber);
            // createTime is written as a long and read back with optLong, so a payload without the
            // key gives 0.
            jsonObj.put("createTime", createTime);
            jsonObj.put("showName", showName);
            jsonObj.put("orderStatus", orderStatus);
            jsonObj.put("originPrice", originPrice);
            jsonObj.put("totalCount", totalCount);
            jsonObj.put("showPoster", showPoster);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (Exception e) {
            // An exception here is logged, and the keys already put are still encoded.
            Log.e("OrderMessage", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getOrderCreateTime() {
        // Prefixes the order-time label to whatever TimeMillisUtils formats from createTime.
        return "下单时间：" + TimeMillisUtils.INSTANCE.timeMillisToMinute(createTime);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderNumberDisplay() {
        // Label plus the raw number. A card decoded without the key shows only the label, because
        // optString gives "".
        return "订单编号：" + orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOriginPriceDisplay() {
        // Only a null price gives an empty string. Otherwise the BigDecimal's own text follows the
        // currency sign, so a price parsed from "128.50" shows as "￥128.50".
        if (originPrice != null)
            return "￥" + originPrice;
        else
            return "";
    }

    public String getShowName() {
        return showName;
    }

    public String getShowPoster() {
        return showPoster;
    }

    public String getTotalCountDisplay() {
        // For example, totalCount 2 gives "共2张". A card decoded without the key shows 0.
        return "共" + totalCount + "张";
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowPoster(String showPoster) {
        this.showPoster = showPoster;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The field order here must match the Parcel constructor read for read: strings, the long
     * createTime, the BigDecimal through Java serialization, the int count, then user info, the
     * destruct flag as 1 or 0, and the destruct time.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeLong(createTime);
        dest.writeString(showName);
        dest.writeString(orderStatus);
        // writeSerializable takes null, so a card without a price comes back from the parcel with
        // a null price.
        dest.writeSerializable(originPrice);
        dest.writeInt(totalCount);
        dest.writeString(showPoster);

        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    public static final Parcelable.Creator<OrderMessageCard> CREATOR = new Parcelable.Creator<OrderMessageCard>() {
        @Override
        public OrderMessageCard createFromParcel(Parcel parcel) {
            return new OrderMessageCard(parcel);
        }

        @Override
        public OrderMessageCard[] newArray(int size) {
            return new OrderMessageCard[size];
        }
    };

    /**
     * Mirrors writeToParcel; CREATOR uses it to rebuild cards.
     */
    protected OrderMessageCard(Parcel in) {
        orderId = in.readString();
        orderNumber = in.readString();
        createTime = in.readLong();
        showName = in.readString();
        orderStatus = in.readString();
        // The cast holds because writeToParcel put a BigDecimal or null at this position.
        originPrice = (BigDecimal) in.readSerializable();
        totalCount = in.readInt();
        showPoster = in.readString();

        setUserInfo((UserInfo) ParcelUtils.readFromParcel(in, UserInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Decodes the JSON from encode. Missing string keys come back as "", missing createTime and
     * totalCount as 0, and originPrice stays null unless its key is present.
     */
    public OrderMessageCard(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            setOrderId(jsonObject.optString("orderId"));
            setOrderNumber(jsonObject.optString("orderNumber"));
            setCreateTime(jsonObject.optLong("createTime"));
            setShowName(jsonObject.optString("showName"));
            setOrderStatus(jsonObject.optString("orderStatus"));
            // parsed JSON numbers are Integer/Long/Double, never BigDecimal
            if (jsonObject.has("originPrice"))
                setOriginPrice(new BigDecimal(jsonObject.optString("originPrice")));
            setTotalCount(jsonObject.optInt("totalCount"));
            setShowPoster(jsonObject.optString("showPoster"));
            if (jsonObject.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

            if (jsonObject.has("isBurnAfterRead"))
                setDestruct(jsonObject.getBoolean("isBurnAfterRead"));
            if (jsonObject.has("burnDuration"))
                setDestructTime(jsonObject.getLong("burnDuration"));

        } catch (JSONException e) {
            // Other parse errors are logged, and fields not yet reached keep their defaults.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
