/*
 * Declares an empty internal class with no members or behavior.
 */
package com.weltavan.niumowang.message

internal class AppPushUtilExternalSyntheticApiModelOutline0
