/*
 * String codes for venue help request types: the seller wants a ticket change or extra fare,
 * refuses to hand over tickets, cannot be contacted, or another problem.
 */
package com.weltavan.niumowang.app.entity;

public class VenueHelpTypeConstants {
    public static final String TYPE_SELLER_REQUIRE_CHANGE_TICKET = "SELLER_REQUIRE_CHANGE_TICKET";//卖家要求换票
    public static final String TYPE_SELLER_REQUIRE_EXTRA_FARE = "SELLER_REQUIRE_EXTRA_FARE";//卖家要求补差价
    public static final String TYPE_SELLER_REJECT_GIVE_TICKET = "SELLER_REJECT_GIVE_TICKET";//卖家拒绝交票
    public static final String TYPE_CAN_NOT_CONTACT_SELLER = "CAN_NOT_CONTACT_SELLER";//联系不上卖家
    public static final String TYPE_VENUE_HELP_OTHER = "VENUE_HELP_OTHER";//其他问题
}
