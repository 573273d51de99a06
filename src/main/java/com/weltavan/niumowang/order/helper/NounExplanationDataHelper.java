package com.weltavan.niumowang.order.helper;

import android.text.TextUtils;

import com.weltavan.module.api.entity.ShowApRules;
import com.weltavan.module.manager.property.normal.PropertyDescResEn;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.NounExplanationEn;
import com.weltavan.niumowang.app.entity.api.NounDescResEn;
import com.weltavan.niumowang.order.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The explanations NounExplanationFragment shows, by view type: 0 the service fee (the app
 * properties' delivery service fee texts), 1 the split-order fee, 2 the service guarantee of a
 * show's rules.
 */
public class NounExplanationDataHelper {
    public static final int TYPE_SERVICE_FEE = 0;
    public static final int TYPE_COMPENSATED_FEE = 1;
    public static final int TYPE_SERVICE_GUARANTEE = 2;

    /**
     * The explanation of a view type; null for a type with no fixed data (the dialog then shows
     * an empty list).
     */
    public static NounExplanationEn handleData(int type) {
        List<NounDescResEn> items = new ArrayList<>();
        switch (type) {
            case TYPE_SERVICE_FEE:
                List<PropertyDescResEn> descList = NMWAppManager.get().getProperties().getDeliveryServiceFeeDescV2();
                if (descList != null) {
                    for (PropertyDescResEn desc : descList) {
                        items.add(new NounDescResEn(desc.getTitle(), desc.getDetail(), null, 0));
                    }
                }
                return new NounExplanationEn("服务费说明", items);
            case TYPE_COMPENSATED_FEE:
                items.add(new NounDescResEn("拆单费",
                        "您所购买的数量，导致商家库存仅剩一张。由于演出票品的特殊性，剩下的单张门票将增加销售成本，因此供票商家要求额外的补偿费用，即“拆单费”。您可以增加一张购买数量来避免拆单费。",
                        null, 0));
                return new NounExplanationEn("", items);
            default:
                return null;
        }
    }

    /**
     * The service guarantee of a show: seat choice, real name, transfer and refund, each marked
     * supported or not, and the presale note when the show is on presale.
     */
    public static NounExplanationEn initServiceGuaranteeData(ShowApRules rules, Boolean showPreSale) {
        List<NounDescResEn> items = new ArrayList<>();
        if (Boolean.TRUE.equals(showPreSale)) {
            items.add(new NounDescResEn("预售", "本节目处于预售阶段，开票后按付款先后顺序配票。", null, R.drawable.mtl_support));
        }
        items.add(supportItem(rules.getSupportSeatPick(), "支持选座", "不支持选座"));
        items.add(supportItem(rules.getSupportRealName(), "实名购票", "无需实名"));
        items.add(supportItem(rules.getSupportTransfer(), "支持转让", "不支持转让"));
        if (rules.conditionRefund()) {
            String desc = !TextUtils.isEmpty(rules.getApRuleRefundDesc()) ? rules.getApRuleRefundDesc() : rules.getApRuleSummaryDesc();
            items.add(new NounDescResEn(TextUtils.isEmpty(rules.getRefundPolicyTitle()) ? "有条件退票" : rules.getRefundPolicyTitle(), desc, null, R.drawable.mtl_support));
        } else if (rules.noSupportRefund()) {
            items.add(new NounDescResEn(TextUtils.isEmpty(rules.getRefundPolicyTitle()) ? "不支持退票" : rules.getRefundPolicyTitle(), rules.getApRuleSummaryDesc(), null, R.drawable.mtl_no_support));
        }
        return new NounExplanationEn("服务说明", items);
    }

    private static NounDescResEn supportItem(boolean supported, String supportTitle, String noSupportTitle) {
        return new NounDescResEn(supported ? supportTitle : noSupportTitle, null, null,
                supported ? R.drawable.mtl_support : R.drawable.mtl_no_support);
    }
}
