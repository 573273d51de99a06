/*
 * Lazily builds two app-wide default property objects and caches each in a static field, so later
 * callers share the same instance of each kind.
 */
package com.weltavan.niumowang.app.site;

import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.entity.api.FunctionPropertiesEn;
import com.weltavan.niumowang.app.entity.api.PropertiesEn;
import com.weltavan.niumowang.app.util.DownloadFileUtil;

public class SiteHelper {

    private static PropertiesEn propertiesEn;

    private static FunctionPropertiesEn functionPropertiesEn;

    public static PropertiesEn getDefaultProperties() {
        // A null result from the local file load leaves the field null, so the next call tries the
        // load again.
        if (propertiesEn == null) {
            propertiesEn = DownloadFileUtil.getLocalFiles(NMWAppHelper.getContext(), "property_mtl.json", PropertiesEn.class);
        }
        return propertiesEn;
    }

    public static FunctionPropertiesEn getDefaultFunctionPropertiesEn() {
        // This one is built in code rather than read from a file, with the guarantee fee switch
        // turned off.
        if (functionPropertiesEn == null) {
            functionPropertiesEn = new FunctionPropertiesEn();
            functionPropertiesEn.setGuaranteeFeeSwitch(false);
        }
        return functionPropertiesEn;
    }
}
