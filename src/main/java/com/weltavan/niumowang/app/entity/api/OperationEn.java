/*
 * An operation switch with name, display name, code, on/off flag, optional location list and
 * status string; newPerform builds one from an OperateV2Enum.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.Nullable;

import com.weltavan.module.strata.operate.OperateV2Enum;

import java.io.Serializable;
import java.util.List;

public class OperationEn implements Serializable {

    /**
     * enable : 1表示开放, 其他值表示未开放
     */
    public String name;
    public String displayName;
    public int code;
    public int enable;
    @Nullable
    public List<String> location;
    private String operationStatus;


    /**
     * True only for "FINISHED"; hasDoneOperation also accepts "1".
     */
    public boolean isOperateStatusFinished() {
        return "FINISHED".equals(operationStatus);
    }

    public boolean hasDoneOperation() {
        return "FINISHED".equals(operationStatus) || "1".equals(operationStatus);
    }

    public boolean isEnable() {
        return enable == 1;
    }


    public static class Location {
        public static final String BASE = "BASE";
        public static final String PERFORMANCE = "PERFORMANCE";
        public static final String POSTER = "POSTER";
        public static final String VIEW_INVOICE = "VIEW_INVOICE";
        public static final String GUARANTEE_PANEL = "GUARANTEE_PANEL";
    }

    /**
     * A null argument yields an instance with null name, code 0 and enable 0, so isEnable returns
     * false.
     */
    public static OperationEn newPerform(OperateV2Enum ove) {
        OperationEn en = new OperationEn();
        if (ove != null) {
            en.name = ove.getNameKey();
            en.code = ove.getCode();
        }
        return en;
    }
}
