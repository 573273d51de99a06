package com.weltavan.module.commonui.multitype

/**
 * BaseMultiItemInfo 注意：所有的 MultiItem 类需要继承该类
 */
open class BaseMultiItemInfo constructor(
  val viewItemType: Int = 0,
  val spanSize: Int = 1
) {

  /**
   * 是否已经曝光
   */
  var isExpose: Boolean = false

}
