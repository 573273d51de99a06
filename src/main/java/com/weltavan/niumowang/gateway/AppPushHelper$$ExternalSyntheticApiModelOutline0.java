/*
 * Declares an empty final class with no fields or methods.
 */
package com.weltavan.niumowang.gateway;

public final class AppPushHelper$$ExternalSyntheticApiModelOutline0 {
}
