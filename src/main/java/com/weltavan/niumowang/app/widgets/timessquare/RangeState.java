package com.weltavan.niumowang.app.widgets.timessquare;

/**
 * Marks where a cell sits within a selected date range.
 */
public enum RangeState {
  /** This cell is not in a range. */
  NONE,
  /** The first day of a range. */
  FIRST,
  /** This cell is in a range, but neither its first nor last day. */
  MIDDLE,
  /** The last day of a range. */
  LAST,
}
