/*
 * An address entry that can fill its numeric province, city and district codes from its id, and
 * can join the three names into one string.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.util.StringUtil;

import java.io.Serializable;

public class LocationEn implements Serializable {
  public String province;
  public String detail;
  public String city;
  public String district;
  public String locationOID;
  public boolean supportSameDayDelivery;
  public int provinceCode;
  public int cityCode;
  public int districtCode;

  /**
   * Runs only while provinceCode is 0 and the id has at least six characters; e.g. "310105" yields
   * 31, 1 and 5. Non-digit text in those positions makes parseInt throw.
   */
  public void splitCode() {
    if (provinceCode == 0 && this.locationOID != null && this.locationOID.length() >= 6) {
      provinceCode = Integer.parseInt(this.locationOID.substring(0, 2));
      cityCode = Integer.parseInt(this.locationOID.substring(2, 4));
      districtCode = Integer.parseInt(this.locationOID.substring(4, 6));
    }
  }

  public String getLocation() {
    return StringUtil.getNotNone(province) + StringUtil.getNotNone(city) + StringUtil.getNotNone(district);
  }
}
