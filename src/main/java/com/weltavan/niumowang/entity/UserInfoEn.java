/*
 * Holds per-user counters, among them the number of unpaid orders.
 */
package com.weltavan.niumowang.entity;

public class UserInfoEn {

    public int unPaidOrderCount;
    public int couponCount;//有效的优惠券数量

}
