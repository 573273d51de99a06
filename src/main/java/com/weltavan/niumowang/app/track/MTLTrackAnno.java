/*
 * Field annotation kept at runtime so reflection can read its screenName, which is empty unless
 * set.
 */
package com.weltavan.niumowang.app.track;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MTLTrackAnno {
    String screenName() default "";
}
