/*
 * Declares a public class with no fields or methods.
 */
package com.weltavan.android.libdb;

public class NMWSQL {
}
