/*
 * Groups banners and discovery columns into one discovery-page container.
 */
package com.weltavan.niumowang.app.entity.api;

import java.util.List;

public class DiscoveryContentEn {


    public List<BannerEn> banners;
    public List<DiscoveryColumnEn> discoveryColumnVOs;
}
