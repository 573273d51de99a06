package com.weltavan.niumowang.im.base

/**
 * The data side a [com.weltavan.niumowang.im.base.impl.CoreViewModel] works with.
 */
interface IModel
