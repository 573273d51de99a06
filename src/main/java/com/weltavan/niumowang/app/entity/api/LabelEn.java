/*
 * A selectable label with an id and a name, plus a mutable checked flag.
 */
package com.weltavan.niumowang.app.entity.api;

public class LabelEn {
  String labelOID;
  String labelName;
  public boolean checked;

  public String getLabelOID() {
    return labelOID;
  }

  public String getLabelName() {
    return labelName;
  }
}
