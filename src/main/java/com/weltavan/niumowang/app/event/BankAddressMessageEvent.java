package com.weltavan.niumowang.app.event;

/**
 * The bank's province, city and district picked on the location screen, sent back to the React
 * Native page under eventName.
 */
public class BankAddressMessageEvent {
    private final String eventName;
    private String province;
    private String city;
    private String district;

    public BankAddressMessageEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
