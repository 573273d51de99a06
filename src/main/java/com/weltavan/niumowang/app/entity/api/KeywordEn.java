/*
 * A keyword entry whose equality and hash rest on the keyword text alone.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class KeywordEn implements Serializable {
  public String keyword;
  Integer count;

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof KeywordEn) {
      KeywordEn keywordEn = (KeywordEn) obj;
      return keyword.equals(keywordEn.keyword);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    return keyword.hashCode();
  }

  String keywordOID;
}
