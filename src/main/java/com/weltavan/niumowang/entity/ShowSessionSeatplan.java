/*
 * Carries the URL of one show session's seat plan.
 */
package com.weltavan.niumowang.entity;

public class ShowSessionSeatplan {
    public String seatPlanURL;
}
