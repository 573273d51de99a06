package com.weltavan.niumowang.gateway.push;

/**
 * Landing types a data-collection push names in sf_landing_type; only the customized one carries
 * the app's own message.
 */
public enum SFLandType {
    LAND_TYPE_OPEN_APP("OPEN_APP"),
    LAND_TYPE_LINK("LINK"),
    LAND_TYPE_CUSTOMIZED("CUSTOMIZED");

    private final String name;

    SFLandType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
