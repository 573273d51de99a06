/*
 * Holds one promotion offered for an order: its ids, type, rule text, reason it cannot be used,
 * selection flag and discount amount. The type checks compare the nested enum by identity. The
 * enum maps a type code to its display name.
 */
package com.weltavan.niumowang.app.entity.api;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PromotionEn implements Serializable {
    public String showId;
    public String promotionId;
    public String promotionTypeName; //扩展使用
    public PromotionType promotionType;
    public String ruleDesc;
    public String unUsableReason;
    public boolean isSelected;  //记录是否选中
    public int promotion;  //优惠价
    private boolean defaultPromotion;

    public boolean isDefaultPromotion() {
        return defaultPromotion;
    }

    public boolean isConditionReduction() {
        return promotionType == PromotionType.condition_reduction;
    }

    public boolean isReducation() {
        return promotionType == PromotionType.reduction;
    }

    public enum PromotionType implements Serializable {
        condition_reduction("condition_reduction", "满减"),
        reduction("reduction", "立减");
        private String name;
        private String type;

        public String getName() {
            return name;
        }


        PromotionType(String type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Any code other than the condition_reduction code yields the reduction name, including
         * null, because equals is called on the constant.
         */
        public static String getNameByType(String type) {
            if (condition_reduction.type.equals(type)) {
                return condition_reduction.name;
            }
            return reduction.name;
        }

        @NonNull
        @Override
        public String toString() {
            // Returns the type code rather than the display name, so string concatenation of a
            // constant gives its code.
            return type;
        }
    }
}
