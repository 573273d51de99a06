/*
 * Declares a class with no fields or members beyond its type.
 */
package com.weltavan.module.third.eventbus.jsbridge

class JsBridgeNativeEvent
