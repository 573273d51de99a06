/*
 * Fetches the current city's static home floors as raw JSON and parses them itself, so that every
 * floor item is built as RankingShowEn instead of the plain item type. It then keeps only the
 * ranking floors and returns their rooms, in floor order, through the listener. A parse error goes
 * to onFailure with code -1, and a network failure is passed through unchanged.
 */
package com.weltavan.niumowang.home.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.home.common.data.api.HomeApi;
import com.weltavan.niumowang.app.entity.api.RankingShowEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.home.model.RankingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the home page's static floors of the current city and hands back the rooms of its ranking
 * floors. Their items are read as RankingShowEn, so a show ranking's rows keep their address.
 */
public class RankingModelImpl extends NMWModel implements RankingModel {
    /**
     * Each model has its own client, so cancelHttpRequest cancels only this model's requests.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public RankingModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getRankTab(final ResponseListener<List<FloorBean.RoomBean>> listener) {
        // The city is read from the stored current site at call time.
        String cityId = SitePureManager.Companion.getInstance().getCurrentSiteEn().getSiteCityOID();
        HomeApi.INSTANCE.siteStaticHomeFloor(httpNet, cityId, new MFRespListener<String>() {
            @Override
            public void onSuccess(String data) {
                // plain has no custom adapter, so the inner parse builds RankingShowEn field by
                // field.
                final Gson plain = new Gson();
                // Every value declared as FloorBean.ItemBean, at any depth, is read as
                // RankingShowEn, a subtype that keeps fields the base item lacks.
                Gson gson = new GsonBuilder().registerTypeAdapter(FloorBean.ItemBean.class,
                        (JsonDeserializer<FloorBean.ItemBean>) (json, type, context) -> plain.fromJson(json, RankingShowEn.class)).create();
                List<FloorBean> floors = null;
                try {
                    // The TypeToken keeps the list's element type, so each element parses as
                    // FloorBean.
                    floors = gson.fromJson(data, new TypeToken<List<FloorBean>>() {
                    }.getType());
                } catch (Exception e) {
                    // -1 marks a local parse failure, kept apart from the statuses passed through
                    // from the server.
                    listener.onFailure(-1, e.getMessage(), e);
                    return;
                }
                List<FloorBean.RoomBean> rooms = new ArrayList<>();
                if (floors != null) {
                    for (FloorBean floor : floors) {
                        // Null floors, floors that are not ranking floors and floors without rooms
                        // are skipped. For example, a ranking floor with 2 rooms, then a banner
                        // floor, then a ranking floor with 1 room give 3 rooms.
                        if (floor != null && floor.isRankingType() && floor.getRooms() != null) {
                            rooms.addAll(floor.getRooms());
                        }
                    }
                }
                // A body that parses to null gives an empty list, not a failure.
                listener.onSuccess(rooms, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        // Cancels every request made through this model's client, including a pending getRankTab.
        httpNet.cancelAll();
    }
}
