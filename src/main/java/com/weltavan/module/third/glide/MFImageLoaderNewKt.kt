/*
 * Declares a class with no body, properties or members.
 */
package com.weltavan.module.third.glide

class MFImageLoaderNewKt
