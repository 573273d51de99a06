/*
 * Static factory that builds a TypeEn from an integer code.
 */
package com.weltavan.niumowang.app.helper;

import com.weltavan.niumowang.app.entity.api.TypeEn;

public class ObjectBuilder {

    public static final TypeEn newTypeEn(int code) {
        return new TypeEn(code);
    }

}
