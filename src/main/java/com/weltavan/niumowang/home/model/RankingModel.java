package com.weltavan.niumowang.home.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.FloorBean;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.util.List;

/**
 * The ranking tabs: the rooms of the home page's ranking floors.
 */
public interface RankingModel extends IBaseModel {

    void getRankTab(ResponseListener<List<FloorBean.RoomBean>> listener);
}
