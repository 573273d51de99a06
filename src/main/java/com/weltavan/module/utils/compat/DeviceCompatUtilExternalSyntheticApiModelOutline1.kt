package com.weltavan.module.utils.compat

/**
 * Declares an empty class with no fields, methods or constructor parameters.
 */
class DeviceCompatUtilExternalSyntheticApiModelOutline1 {
}
