/*
 * A server type value with a code, a display name and a name; no constructor sets name.
 */
package com.weltavan.niumowang.entity;

import java.io.Serializable;

public class TypeEn implements Serializable
{
    public String displayName;
    public int code;
    public String name;
    public TypeEn()
    {

    }
    public TypeEn(int _code)
    {
        code = _code;
    }

    public TypeEn(String _displayName, int _code)
    {
        code = _code;
        displayName = _displayName;
    }
}
