/*
 * Paged list of orders; all fields come from BaseListEn.
 */
package com.weltavan.niumowang.entity;

public class OrderListEn extends BaseListEn<OrderEn>
{
}
