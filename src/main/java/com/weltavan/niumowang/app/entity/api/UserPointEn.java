/*
 * Holds two integer values, a point count and a deduction, as public fields.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class UserPointEn implements Serializable {
    public int deduction;
    public int point;
}
