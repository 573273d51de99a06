// Stand-in for com.chenenyu.router (not served by any registry): names a RouteInterceptor. The
// InterceptorTable classes in com.chenenyu.router.apt map these names to classes.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Interceptor {
    String value();
}
