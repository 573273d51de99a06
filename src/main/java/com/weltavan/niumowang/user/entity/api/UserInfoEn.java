/*
 * Plain data holder of per-user counts for coupons, slices, followed artists, commentable orders
 * and unpaid orders.
 */
package com.weltavan.niumowang.user.entity.api;

public class UserInfoEn {

    public int couponCount;

    public int sliceCount;

    public int followArtistCount;

    public int commentableOrderCount;

    public int unPaidOrderCount;
}
