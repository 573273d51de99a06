/*
 * Lists the stages of an order. Each stage pairs a TypeEn of numeric code and display name with a
 * position on the progress track, an icon drawable and a position in the order list.
 * getOrderProcess maps a code back to its stage by linear search and returns null for codes with
 * no stage, such as 8 or 9.
 */
package com.weltavan.niumowang.order.entity;

import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.order.R;

public enum OrderProcess {
    ORDER_PROCESS_ORDERED(1, "下单", 0, R.drawable.order_process_paided, 1),
    ORDER_PROCESS_PAIDED(2, "已付款", 1, R.drawable.order_process_paided, 2),
    ORDER_PROCESS_MATCHING(3, "配票中", 2, R.drawable.order_process_paided, 3),
    ORDER_PROCESS_TAKING(4, "待收票", 3, R.drawable.order_process_paided, 4),
    /**
     * Stages built with the four-argument constructor get orderListIndex 0; this covers COMPLETED,
     * CANCEL and REFUND.
     */
    ORDER_PROCESS_COMPLETED(5, "完成", 4, R.drawable.order_process_paided),
    /**
     * CANCEL and REFUND both use processIndex -1, which sets them apart from stages 0 to 4 on the
     * track.
     */
    ORDER_PROCESS_CANCEL(6, "结束", -1, R.drawable.order_process_cancel),
    ORDER_PROCESS_REFUND(7, "退款", -1, R.drawable.order_process_refunded),
    /**
     * Code 10 skips 8 and 9, and its processIndex of 10 does not follow on from COMPLETED's 4.
     */
    ORDER_PROCESS_COMMENT(10, "待评论", 10, R.drawable.order_process_paided, 5);

    TypeEn typeEn;
    int processIndex = 0;
    int imgId;
    /**
     * The default of -1 is always replaced, because both constructors set this field.
     */
    int orderListIndex = -1;

    OrderProcess(int code, String displayName, int processIndex, int imgId, int orderListIndex) {
        typeEn = new TypeEn(displayName, code);
        this.processIndex = processIndex;
        this.imgId = imgId;
        this.orderListIndex = orderListIndex;
    }

    OrderProcess(int code, String displayName, int processIndex, int imgId) {
        this(code, displayName, processIndex, imgId, 0);
    }

    public static OrderProcess getOrderProcess(int code) {
        for (OrderProcess orderProcess : values()) {
            // Codes 1 to 7 and 10 are unique, so the first match is the only match.
            if (orderProcess.typeEn.code == code) {
                return orderProcess;
            }
        }
        return null;
    }

    public TypeEn getTypeEn() {
        return typeEn;
    }

    public int getProcessIndex() {
        return processIndex;
    }

    public int getImgId() {
        return imgId;
    }

    public int getOrderListIndex() {
        return orderListIndex;
    }

}
