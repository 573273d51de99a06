/*
 * Empty configuration holder class with no fields or methods.
 */
package com.weltavan.niumowang.other;

public class OtherConfig {
}
