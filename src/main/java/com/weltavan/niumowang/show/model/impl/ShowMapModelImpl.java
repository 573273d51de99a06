/*
 * Builds the active-show URL from the current site's ids and the filter's offset and length, then
 * fetches it through the inherited network client. Each returned page is merged into the list that
 * getShows exposes. A request at offset zero replaces the earlier results, and a later offset
 * extends them. After each success the pagination is taken from the newest page, and the whole
 * merged list goes to the listener.
 */
package com.weltavan.niumowang.show.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.contract.ShowMapModel;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the current site's active shows of one venue: the venue id given, or else the one the
 * filter's params name. Pages are appended to one list, which the presenter's adapter shows.
 */
public class ShowMapModelImpl extends NMWModel implements ShowMapModel {
    /**
     * Shared by the request callback and getShows. A first page replaces this object rather than
     * clearing it, so a caller still holding the old object keeps the old list.
     */
    private BaseListEn<ShowEn> shows = new BaseListEn<>();

    public ShowMapModelImpl(Context context) {
        super(context);
    }

    @Override
    public BaseListEn<ShowEn> getShows() {
        return shows;
    }

    @Override
    public void loadingShows(final BaseFilterParams filterParams, String venueOID, final ResponseListener<BaseListEn<ShowEn>> listener) {
        SiteEn site = getSiteEn();
        String path = String.format("/pub/site/%s/active_show?siteCityOID=%s&offset=%s&length=%s",
                site.getSiteOID(), site.getSiteCityOID(), filterParams.offset, filterParams.length);
        // Without a venue id the filter's getUrl wraps the show URL. With one, the filter is
        // skipped and the id is appended directly: for venueOID v1 the path ends in &venueOID=v1.
        String url = TextUtils.isEmpty(venueOID) ? filterParams.getUrl(BaseApiHelper.getShowUrl(path))
                : BaseApiHelper.getShowUrl(path + "&venueOID=" + venueOID);
        netClient.get(url, new BaseEnResponseListener(listener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                BaseListEn<ShowEn> page = BaseApiHelper.convertString2BaseListEnFromData(baseEn, ShowEn.class);
                // Offset zero is a first page or a refresh, so earlier pages are dropped. The null
                // check also covers a later page arriving before any list exists.
                if (filterParams.offsetEqualsZero() || shows.data == null) {
                    shows = new BaseListEn<>();
                    shows.data = new ArrayList<>();
                }
                // A page without data adds nothing, but its pagination is still taken below.
                if (page.data != null) {
                    shows.data.addAll(page.data);
                }
                shows.pagination = page.pagination;
                listener.onSuccess(shows, baseEn.comments);
            }
        });
    }
}
