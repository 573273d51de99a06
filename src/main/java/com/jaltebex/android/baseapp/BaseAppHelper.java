/*
 * Declares an empty public class with no fields or methods.
 */
package com.jaltebex.android.baseapp;

public class BaseAppHelper {
}
