package com.weltavan.android.libdb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表名称
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)    // 类
public @interface NMWTable {
    //表名称
    String name();
}
