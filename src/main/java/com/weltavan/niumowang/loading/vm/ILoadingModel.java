/*
 * Contract for the loading screen's model: a single call yields the startup banner as an RxJava
 * Maybe, which may complete empty.
 */
package com.weltavan.niumowang.loading.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.entity.api.BannerEn;

import io.reactivex.rxjava3.core.Maybe;

public interface ILoadingModel extends IBaseModel {
    Maybe<BannerEn> loadingData();
}
