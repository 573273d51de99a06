/*
 * A ticket price tier of a session, shown as a choosable option. The label is the formatted
 * original price with the "元区" suffix, followed by the comments on a second line when they are
 * set.
 */
package com.weltavan.niumowang.entity;

import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.module.utils.java.StringUtils;
import java.io.Serializable;
import java.util.List;

public class SeatPlanEn extends BaseValueEn implements Serializable
{
//    seatPlanOID	座位ID
//    originalPrice	原价
//    salePrice	售价
//    enabled	是否已上线
//    available	是否可购, 该字段由前端进行设定即可
//            comments	演出座位价格描述

    public String seatPlanOID = null;
    public float originalPrice;
    public float salePrice;
    public boolean enabled;
    public boolean available;//是否可购, 该字段由前端进行设定即可
    public String comments;

    public String showSessionOID; // 非服务端数据
    public List<String> prices; // 列表价格

    @Override
    public String getSecondValue()
    {
        return comments;
    }

    @Override
    public String getValue()
    {
        // Uses originalPrice, not salePrice.
        StringBuilder builder = new StringBuilder().append(PriceHelper.getFormatPrice(originalPrice)).append("元区");
        return builder.append(StringUtils.isEmpty(comments) ? "" : ("\r\n" + comments)).toString();
    }

    @Override
    public boolean isAvaliable()
    {
        // Replaces the default of true with the available flag, which the client sets rather than
        // the server.
        return available;
    }
}
