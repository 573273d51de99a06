/*
 * Payment data in one of two forms, a text payload or a JSON map, plus a product name.
 * jsonStringToPaymentEn parses a JSON string into it, and getPayOptions turns whichever payload is
 * present into LibPay options.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.android.libpay.LibPay;
import com.weltavan.module.utils.LLogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentEn {

  private String paymentInfo;
  private JSONObject paymentInfoMap;
  private String paymentProduct;

  public PaymentEn() {

  }

  public String getPaymentInfo() {
    return paymentInfo;
  }

  public JSONObject getPaymentInfoMap() {
    return paymentInfoMap;
  }

  public String getPaymentProduct() {
    return paymentProduct;
  }

  public void setPaymentInfo(String paymentInfo) {
    this.paymentInfo = paymentInfo;
  }

  public void setPaymentInfoMap(JSONObject paymentInfoMap) {
    this.paymentInfoMap = paymentInfoMap;
  }

  public void setPaymentProduct(String paymentProduct) {
    this.paymentProduct = paymentProduct;
  }

  @Nullable
  public LibPay.Options getPayOptions() {
    // The text payload wins: when both are set, Alipay options are built and the map is ignored.
    // With neither set, the result is null.
    if (!TextUtils.isEmpty(paymentInfo)) {
      LibPay.Options options = new LibPay.Options("Alipay");
      options.alipayData = paymentInfo;
      return options;
    } else if (paymentInfoMap != null) {
      LibPay.Options options = new LibPay.Options("weixin");
      options.weixinData = paymentInfoMap;
      return options;
    }
    return null;
  }

  public static PaymentEn jsonStringToPaymentEn(String paymentString) {
    // Never returns null: null input, and parse failures caught below, both yield an empty
    // instance.
    if (paymentString == null) {
      return new PaymentEn();
    }
    try {
      PaymentEn paymentEn = new PaymentEn();
      JSONObject jsonObject = new JSONObject(paymentString);
      String paymentInfo = jsonObject.optString("paymentInfo");
      // optString gives "" for a missing key and the text "null" for a JSON null, so both are
      // filtered out and the field stays null.
      if (!TextUtils.isEmpty(paymentInfo) && !"null".equalsIgnoreCase(paymentInfo)) {
        paymentEn.setPaymentInfo(paymentInfo);
      }
      String paymentProduct = jsonObject.optString("paymentProduct");
      if (!TextUtils.isEmpty(paymentProduct) && !"null".equalsIgnoreCase(paymentProduct)) {
        paymentEn.setPaymentProduct(paymentProduct);
      }
      // optJSONObject returns null when the key is absent or not an object.
      paymentEn.setPaymentInfoMap(jsonObject.optJSONObject("paymentInfoMap"));
      return paymentEn;
    } catch (JSONException e) {
      LLogUtils.INSTANCE.e("PaymentEn", e);
    }
    return new PaymentEn();
  }
}
