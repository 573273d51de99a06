/*
 * Three action sources, numbered 1 to 3 through a private int value.
 */
package com.weltavan.niumowang.app.entity;

public enum ChooseAudienceActionSourceEnum {
    GRAB_TICKET(1),
    AUDIENCE_SUPPLEMENT(2),
    HOME_SETTING(3);

    private int value;

    ChooseAudienceActionSourceEnum(int value) {
        this.value = value;
    }
}
