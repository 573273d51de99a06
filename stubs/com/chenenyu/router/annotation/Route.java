// Stand-in for com.chenenyu.router (not served by any registry): the @Route annotation. The route
// tables in com.chenenyu.router.apt list what it declares; nothing reads it at run time.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    /** Route names. */
    String[] value();

    /** Names of the interceptors (see {@link Interceptor}) run before this target opens. */
    String[] interceptors() default {};
}
