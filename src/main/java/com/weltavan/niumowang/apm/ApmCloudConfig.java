/*
 * Declares an empty public class with no fields or methods.
 */
package com.weltavan.niumowang.apm;

public class ApmCloudConfig {
}
