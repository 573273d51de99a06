/*
 * Serializable city record with an id, name and province, built directly, parsed from JSON, or
 * written back to JSON under the same three keys so the two conversions match.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

import org.json.JSONObject;

public class CitySiteEn implements Serializable {
    String cityOID;
    String cityName;
    String province;//省份
    
    public static CitySiteEn newCitySiteEn(String cityOID, String cityName, String province){
        CitySiteEn entity = new CitySiteEn();
        entity.cityName = cityName;
        entity.cityOID = cityOID;
        entity.province = province;
        return entity;
    }
    
    public static CitySiteEn paserJSONObject(JSONObject jsonObject){
        CitySiteEn citySiteEn = new CitySiteEn();
        try{
            // getString throws when a key is absent, and any exception makes the whole parse
            // return null rather than a partly filled object, so callers must check for null.
            citySiteEn.cityOID = jsonObject.getString("cityOID");
            citySiteEn.cityName = jsonObject.getString("cityName");
            citySiteEn.province = jsonObject.getString("province");
            return citySiteEn;
        }catch (Exception e){
            return null;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityOID() {
        return cityOID;
    }

    public JSONObject getJSONObject(){
        JSONObject jsonObject = new JSONObject();
        // Any exception is ignored and the object is returned with whichever keys were set before
        // it.
        try{
            jsonObject.put("cityOID", cityOID);
            jsonObject.put("cityName", cityName);
            jsonObject.put("province", province);
        }catch (Exception e){

        }
        return jsonObject;
    }

    public String getProvince() {
        return province;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityOID(String cityID) {
        this.cityOID = cityID;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
