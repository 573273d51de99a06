/*
 * Holds one point transaction record and derives a signed amount, a pending flag and an order
 * number, each by reading the code of a TypeEn field.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.android.utility.utils.app.LogUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPointDetailInfoEn implements Serializable {
    public String createTime;
    public String updateTime;
    public String userOID;
    public String transactionTimestamp;
    public TypeEn transactionStatus;
    public TypeEn transactionType;
    public int amount;
    public String desc;
    public TypeEn awardPointType;
    public String awardSourceOID;
    public String awardTransactionOID;
    public String awardSourceDetail;

    /**
     * A positive transactionType code gives a plus sign, and zero or below a minus: amount 10 with
     * code 1 gives "+10", with code 0 "-10".
     */
    public String getPointValueStr(){
        return transactionType.code>0 ? "+"+amount:"-"+amount;
    }

    public boolean isPendingStatus(){
        return transactionStatus.code == 0;
    }

    public String getOrderOID(){
        return awardSourceOID;
    }

    /**
     * Parses awardSourceDetail as JSON only when the awardPointType code is 1. A parse error or a
     * missing orderNumber key is logged and returns null, and any other code returns null at once.
     */
    public String getOrderNumber(){
        if(awardPointType.code == 1){
            try {
                JSONObject jsonObject = new JSONObject(awardSourceDetail);
                return jsonObject.getString("orderNumber");
            } catch (JSONException e) {
                LogUtils.e("Exception",e.getMessage());
                return null;
            }
        }
        return null;
    }
}
