/*
 * Generic code-and-label value used for statuses, units and delivery modes. A display name comes
 * either from a literal string or from an Android string resource id, and the literal is
 * preferred. The delivery helpers compare code against entries in EntityConstants.
 * getEmptyInstance creates, on first use, one shared instance whose code is ERROR (-1), and
 * returns that same instance afterwards.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.entity.EntityConstants;

import java.io.Serializable;

public class TypeEn implements Serializable {

    public String name;
    public String text;
    public int code;
    //code 的字符串形式
    public String codeStr;
    public String displayName;
    public String desc;
    public String tag;
    public static final int ERROR = -1;

    /**
     * Created by the first getEmptyInstance call and reused after that.
     */
    static TypeEn emptyTypeEn;

    public TypeEn() {
        //don't delete me
    }

    public TypeEn(int code) {
        this.code = code;
    }

    public TypeEn(String name, int code) {
        this.code = code;
        this.displayName = name;
    }

    public TypeEn(int code, String key, String name) {
        this.name = key;
        this.code = code;
        this.displayName = name;
    }

    public TypeEn(String key, String name) {
        this.name = key;
        this.displayName = name;
    }

    /**
     * Only read when displayName is empty; a value of 0 or below means no resource.
     */
    private int displayNameStrId;

    /**
     * Differs from the (String, int) constructor by its first parameter's type: here the int is a
     * string resource id, resolved later through the application instance.
     */
    public TypeEn(int displayNameStrId, int code) {
        this.code = code;
        this.displayNameStrId = displayNameStrId;
    }

    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        // A resource id of 0 or below skips the lookup, so the result is displayName, which may be
        // null or empty.
        if (displayNameStrId > 0) {
            return MTLApplication.getInstance().getString(displayNameStrId);
        }
        return displayName;
    }

    public String getTrackDisplayName() {
        // A null or empty display name becomes five spaces, so tracking never receives an empty
        // label.
        return  TextUtils.isEmpty(getDisplayName()) ? "     " : getDisplayName();
    }
    public String getText() {
        return text;
    }

    public static TypeEn getEmptyInstance() {
        if (emptyTypeEn == null) {
            emptyTypeEn = new TypeEn(ERROR);
        }
        return emptyTypeEn;
    }

    public String getDeliveryType() {
        // The exact matches are checked before the e-ticket range; a code matching none of them
        // returns "".
        if (code == EntityConstants.DELIVERY_VISIT.code) {
            return "OFFLINE";
        } else if (code == EntityConstants.DELIVERY_EXPRESS.code) {
            return "EXPRESS";
        } else if (code == EntityConstants.DELIVERY_NOW.code) {
            return "VENUE";
        } else if (isETicket()) {
            return "E_TICKET";
        }
        return "";
    }

    /**
     * True whenever code lies between the two e-ticket constants, both included.
     */
    public boolean isETicket() {
        return code >= EntityConstants.DELIVERY_ETICKET.code && code <= EntityConstants.DELIVERY_ETICKET_MAX.code;
    }

    public boolean isExpress() {
        return code == EntityConstants.DELIVERY_EXPRESS.code;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }
}
