/*
 * Per-site storage of home screen data: hot keywords, home floors, recommended shows and one
 * loading banner, each written and read by a site id.
 */
package com.weltavan.niumowang.home.db.service;

import com.weltavan.module.api.entity.ShowV2En;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.KeywordEn;
import com.weltavan.niumowang.home.common.data.entity.HomeFloorEn;

import java.util.ArrayList;
import java.util.List;

public interface DataService {

     boolean setHotKeyWord( String siteOid, List<KeywordEn> list);

     List<KeywordEn> getHotKeyword(String siteOid);

     boolean setHomeFloorList(String siteId,ArrayList<HomeFloorEn> homeFloorList);

     ArrayList<HomeFloorEn> getHomeFloorList(String siteId);

     boolean setRecommendShowList(String siteId,ArrayList<ShowV2En> showList);

     ArrayList<ShowV2En> getRecommendShowList(String siteId);

     boolean addLoadingBannerEn(String siteId, BannerEn bannerEn);

     /**
      * Only the loading banner can be deleted; the other kinds have just a setter and a getter.
      */
     boolean deleteLoadingBannerEn(String siteId);

     BannerEn getLoadingBannerEn(String siteOid);
}
