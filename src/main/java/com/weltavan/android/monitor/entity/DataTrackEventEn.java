/*
 * Declares a class with no members, so it holds no state.
 */
package com.weltavan.android.monitor.entity;

public class DataTrackEventEn {
}
