/*
 * Holds the seat plan URL of a show session as one public field.
 */
package com.weltavan.niumowang.app.entity.api;

public class ShowSessionSeatplan {
    public String seatPlanURL;
}
