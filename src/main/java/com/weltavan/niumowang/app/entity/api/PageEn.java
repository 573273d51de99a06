/*
 * Paging fields, length, offset and count, with no logic of their own.
 */
package com.weltavan.niumowang.app.entity.api;

public class PageEn {
  public int length;
  public int offset;
  public int count;
}
