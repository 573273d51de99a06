package com.weltavan.niumowang.user.entity.api;

import java.io.Serializable;

/**
 * A city of the hot-city grid; the grid shows its name.
 */
public class CityEn implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
