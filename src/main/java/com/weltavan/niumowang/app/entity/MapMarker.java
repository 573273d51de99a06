/*
 * Serializable value object for one map point: venue coordinates, title and snippet, optional
 * ticket-pickup coordinates and description, and a navigation flag. getMapMarkerByOderEn fills it
 * from an order item. The getters ending in Pilot build deep-link URI strings that VenueMapHelper
 * turns into intents: the venue versions use title with lat and lng, and the ticket versions use
 * ticketAddress with ticketLat and ticketLng.
 */
package com.weltavan.niumowang.app.entity;

import android.text.TextUtils;

import com.weltavan.niumowang.app.entity.api.OrderItemEn;

import com.weltavan.module.ktx.BasicDataExtKt;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MapMarker implements Serializable {
  double lat;
  double lng;
  String snippet;
  private String venueAddress;
  String id;
  String title;
  private boolean isShowNavigation;
  /**
   * Defaults to empty so the getter returns a non-null label unless null is set.
   */
  private String pickTicketType = "";

  /**
   * Leaves the ticket coordinates at 0.0, so VenueMapHelper.setPosition draws no pickup marker for
   * this object.
   */
  public MapMarker(double lat, double lng) {
    this.lat = lat;
    this.lng = lng;
  }

  public MapMarker(double lat, double lng, String ticketAddress, String ticketDes, double ticketLng, double ticketLat) {
    this.lat = lat;
    this.lng = lng;
    this.ticketAddress = ticketAddress;
    this.ticketDes = ticketDes;
    this.ticketLng = ticketLng;
    this.ticketLat = ticketLat;
  }

  /**
   * Returns null for a null item or when any step throws. Navigation is enabled only when both
   * venue coordinate strings are non-empty. Coordinates pass through safeFloat and widen to
   * double, the venue address fills both snippet and venueAddress, and the ticket fields keep
   * their defaults.
   */
  public static MapMarker getMapMarkerByOderEn(OrderItemEn orderItemEn) {
    if (orderItemEn == null) {
      return null;
    }
    try {
      boolean showNavigation = !TextUtils.isEmpty(orderItemEn.venueLat) && !TextUtils.isEmpty(orderItemEn.venueLng);
      MapMarker mapMarker = new MapMarker(BasicDataExtKt.safeFloat(orderItemEn.venueLat), BasicDataExtKt.safeFloat(orderItemEn.venueLng));
      mapMarker.setPickTicketType("场馆名：");
      mapMarker.setTitle(orderItemEn.venueName);
      mapMarker.setSnippet(orderItemEn.venueAddress);
      mapMarker.setVenueAddress(orderItemEn.venueAddress);
      mapMarker.setShowNavigation(showNavigation);
      mapMarker.setId(orderItemEn.venueOID);
      return mapMarker;
    } catch (Exception ignored) {
    }
    return null;
  }

  /**
   * Geocoder URI carrying only the title as the address, with no coordinates; StringBuilder
   * appends a null title as the text null.
   */
  public String getBaiduPilot() {
    StringBuilder urlBuilder = new StringBuilder();
    return urlBuilder.append("baidumap://map/geocoder?")
      .append("src=示例应用")
      .append("&address=")
      .append(title).toString();
  }

  public String getBaiduTicketGotPilot() {
    StringBuilder urlBuilder = new StringBuilder();
    return urlBuilder.append("baidumap://map/geocoder?")
      .append("src=示例应用")
      .append("&address=")
      .append(ticketAddress).toString();
  }

  /**
   * Map-view URI built from title and the venue coordinates, which StringBuilder writes in decimal
   * form; for example, lat 31.2 gives &lat=31.2.
   */
  public String getGaodePilot() {
    StringBuilder urlBuilder = new StringBuilder();
    return urlBuilder.append("androidamap://viewMap?")
      .append("sourceApplication=示例应用&poiname=")
      .append(title)
      .append("&lat=")
      .append(lat)
      .append("&lon=")
      .append(lng)
      .append("&dev=0")
      .append("&style=2")
      .toString();
  }

  /**
   * Same layout as getGaodePilot, but built from ticketAddress and the ticket coordinates.
   */
  public String getGaodeTicketGotPilot() {
    StringBuilder urlBuilder = new StringBuilder();
    return urlBuilder.append("androidamap://viewMap?")
      .append("sourceApplication=示例应用&poiname=")
      .append(ticketAddress)
      .append("&lat=")
      .append(ticketLat)
      .append("&lon=")
      .append(ticketLng)
      .append("&dev=0")
      .append("&style=2")
      .toString();
  }

  public String getId() {
    return id;
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public String getPickTicketType() {
    return pickTicketType;
  }

  public String getSnippet() {
    return snippet;
  }

  public String getTicketAddress() {
    return ticketAddress;
  }

  public String getTicketDes() {
    return ticketDes;
  }

  public double getTicketLat() {
    return ticketLat;
  }

  public double getTicketLng() {
    return ticketLng;
  }

  public String getTitle() {
    return title;
  }

  private String ticketAddress;
  private String ticketDes;
  private double ticketLng;
  private double ticketLat;

  public boolean isShowNavigation() {
    return isShowNavigation;
  }

  /**
   * Writes venueAddress under the address key; with org.json, a null value removes any existing
   * address entry rather than adding one.
   */
  public void mergeTrackShowInfo(JSONObject jsonObject) throws JSONException {
    jsonObject.put("address", venueAddress);
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPickTicketType(String pickTicketType) {
    this.pickTicketType = pickTicketType;
  }

  public void setShowNavigation(boolean showNavigation) {
    isShowNavigation = showNavigation;
  }

  /**
   * Stores its argument as the snippet shown on the map; venueAddress is set separately.
   */
  public void setSnippet(String venueAddress) {
    this.snippet = venueAddress;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVenueAddress(String venueAddress) {
    this.venueAddress = venueAddress;
  }
}
