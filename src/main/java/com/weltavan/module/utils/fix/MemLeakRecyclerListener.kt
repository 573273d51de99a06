package com.weltavan.module.utils.fix

/**
 * 自定义View内存泄露处理监听器: 放入需要释放内容的地方即可
 * 1. Activity 资源释放
 * 2. RecyclerView ViewHolder 回收时的监听
 */
interface MemLeakRecyclerListener {
    /**
     * 当View被回收释放时回调
     */
    fun onViewRecycled()
}
