/*
 * Serializable pair of an identity type code and its description.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class UserAudienceIdTypeEn implements Serializable {
    public String description;
    public String idType;
}
