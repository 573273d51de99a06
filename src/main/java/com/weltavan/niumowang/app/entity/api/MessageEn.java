/*
 * A notification message with a behavior type, target, title, content, read flag and weekday time;
 * mergeTrackInfo copies its fields into a caller's JSON object.
 */
package com.weltavan.niumowang.app.entity.api;

import org.json.JSONObject;

public class MessageEn {
  String messageOID;
  TypeEn messageBehaviorType;
  String messageBehaviorTarget;
  String messageTitle;
  String messageContent;
  boolean hasRead;
  String createTime_weekday;
  long createTime_long;

  /**
   * Requires messageBehaviorType to be set; mergeTrackInfo instead guards against a null type.
   */
  public int getBehaviorType() {
    return messageBehaviorType.code;
  }

  public String getBehaviorTypeName() {
    return messageBehaviorType.displayName;
  }

  public String getBehaviorTarget() {
    return messageBehaviorTarget;
  }

  public String getMessageOID() {
    return messageOID;
  }

  public void setReaded() {
    hasRead = true;
  }

  public boolean isHasRead() {
    return hasRead;
  }

  public String getMessageTitle() {
    return messageTitle;
  }

  public String getMessageContent() {
    return messageContent;
  }

  public String getMessageTime() {
    return createTime_weekday;
  }

  /**
   * Writes into the given object in place; with org.json, putting a null value removes that key
   * instead of storing it, so absent fields leave no entry.
   */
  public void mergeTrackInfo(JSONObject messageExtra) throws Exception {
    messageExtra.put("messageOID", messageOID);
    messageExtra.put("messageTitle", messageTitle);
    messageExtra.put("messageContent", messageContent);
    if (messageBehaviorType != null) {
      messageExtra.put("messageBehaviorType_code", messageBehaviorType.code);
      messageExtra.put("messageBehaviorType_displayName", messageBehaviorType.displayName);
    }
    messageExtra.put("messageBehaviorTarget", messageBehaviorTarget);
  }
}
