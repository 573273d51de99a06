/*
 * Describes how customer service is reached: a mode string compared against MODE_IM, plus an
 * optional group id; isTypeRong returns true unconditionally.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class CustomerService implements Serializable {
  public String serviceMode;
  public ServiceInfo serviceInfo;

  public boolean isTypeRong() {
    return true;
  }

  public boolean isImModel() {
    return MODE_IM.equals(serviceMode);
  }

  public static final String MODE_IM = "IM";
  public static final String MODE_ONLINE_CUSTOMER = "ONLINE_CUSTOMER";

  public static class ServiceInfo implements Serializable {
    public String groupId;
  }
}
