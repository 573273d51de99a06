/*
 * Debug logging methods whose bodies are empty, so calls have no effect.
 */
package com.weltavan.niumowang.app.widgets.timessquare;

final class Logr {

  public static void d(String message) {
  }

  public static void d(String format, Object... args) {
  }
}
