/*
 * Base request callback: onSuccess must be implemented, onFailure is optional, and the type
 * argument T is read back by reflection to choose how the response is parsed.
 */
package com.weltavan.module.network.callback

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class MFRespListener<T> {
    @Throws(Throwable::class)
    open fun onFailure(statusCode: Int, reason: String?, t: Throwable?) {}

    @Throws(Throwable::class)
    abstract fun onSuccess(bean: T?)

    /**
     * 获取子类声明的泛型参数类型
     *
     * @return superclassType
     */
    internal val superclassType: Type
        @Throws(Exception::class)
        get() {
            // Reads the type argument of the direct superclass, so object : MFRespListener<User>()
            // and object : MFRespBaseEnListener<User>() both yield User; if the direct superclass
            // is not parameterized, the cast throws ClassCastException.
            val superclass: Type = javaClass.genericSuperclass
                ?: throw NullPointerException("null cannot be cast to non-null type java.lang.reflect.ParameterizedType")
            val parameterized: ParameterizedType = superclass as ParameterizedType
            return parameterized.actualTypeArguments[0]
        }
}
