package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

/**
 * One of the user's saved audiences (ticket holders) as the audience list shows it.
 */
public class UserAudienceEn implements Serializable {
    public String name;
    /**
     * The id type's name.
     */
    public String description;
    public String idNo;
    /**
     * Set on the list's rows while the selection is full, so the rows left out can't be picked.
     */
    public boolean isDisableSelect;
}
