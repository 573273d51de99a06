/*
 * Runtime-visible field annotation that describes one table column: its name, a length that
 * defaults to 10, nullability, an NMWDataType that defaults to TEXT, and flags for auto-increment
 * and primary key.
 */
package com.weltavan.android.libdb.annotation;

import com.weltavan.android.libdb.base.NMWDataType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NMWColumns {
    //列名称
    String name();

    int length() default 10;

    //是否为空值
    boolean allowNull() default true;

    //类型
    NMWDataType type() default NMWDataType.TEXT;

    boolean isAutoIncrement() default false;

    boolean isPrimaryKey() default false;


}
