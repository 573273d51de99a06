/*
 * Turns list-request callbacks into adapter changes on the recycler view. The private listener
 * from createResponseListener sends success to handleLoadingDataWhenSuccess and failure to
 * handleLoadingDataWhenFailure. A first page, or any page arriving while no list adapter exists,
 * is handed to the subclass's initHandleData, or rerouted to the failure path when its list is
 * empty. Later pages only update the adapter's more-data flag and redraw. Failures choose a
 * placeholder adapter by status code and stop the refresh indicator.
 */
package com.weltavan.niumowang.app.base;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * Presenter 抽象类 ，支持recyclerview下啦刷新，滚动上拉加载更多
 */
public abstract class NMWBothRefreshPresenter<V extends ICommonView, M extends IBaseModel, T> extends NMWListRefreshPresenter<V, M> {
    public static final String TAG = "BothRefreshPresenter";

    public NMWBothRefreshPresenter(V iCommonView, M iBaseModel) {
        super(iCommonView, iBaseModel);
    }

    protected RefreshResponseListener createResponseListener() {
        return new RefreshResponseListener();
    }

    /**
     * 加载数据失败处理
     *
     * @param statusCode 错误的编号
     * @param response   内容
     */
    protected void handleLoadingDataWhenFailure(int statusCode, String response) {
        // With the offset at zero, 510 or 200 shows the no-result placeholder. A 510 at a non-zero
        // offset falls through to the 5xx branch. For -1 and 5xx the placeholder replaces nothing
        // if a list adapter already exists, so rows already loaded stay visible; a 503 then only
        // stops the spinner.
        BaseFilterParams baseFilterParams = getBaseFilterParams();
        if (baseFilterParams != null && baseFilterParams.offsetEqualsZero()
                && (statusCode == 510 || statusCode == 200)) {
            setRecycleViewAdapter(getNoResultRecyclerAdapter());
        } else if (statusCode == -1) {
            if (getBaseBothEndRecyclerViewAdapter() == null)
                setRecycleViewAdapter(getNoNetworkRecyclerAdapter());
        } else if (statusCode >= 500 && statusCode < 600) {
            if (getBaseBothEndRecyclerViewAdapter() == null)
                setRecycleViewAdapter(getServiceErrorRecyclerAdapter());
        }
        // Runs for every code, including ones no branch matches, such as 404.
        updateRefreshingStatus(false);
    }

    protected void handleLoadingDataWhenSuccess(BaseListEn<T> responseData) {
        updateRefreshingStatus(false);
        if (responseData == null) {
            // Status 0 matches no branch above, so a null body only stops the refresh indicator.
            handleLoadingDataWhenFailure(0, "\u89e3\u6790\u9519\u8bef");
            return;
        }

        // A missing list adapter forces first-page handling even for a later page.
        if (BaseApiHelper.isFirstPage(responseData) || getBaseBothEndRecyclerViewAdapter() == null) {
            if (ArrayUtils.isEmpty(responseData.data)) {//为空列表
                // Passing 510 means that, when the offset is zero, an empty first page shows the
                // no-result placeholder.
                handleLoadingDataWhenFailure(510, "");
            } else {//有数据
                initHandleData(responseData);
            }
        } else {
            getBaseBothEndRecyclerViewAdapter().isCanMoreData = BaseApiHelper.canLoadMoreData(responseData);
            getBaseBothEndRecyclerViewAdapter()._notifyDataSetChanged();
        }
        // Runs after both branches, including the empty-list reroute. It registers the adapter as
        // footer controller and tells the helper whether another page exists.
        refreshDataComplete(BaseApiHelper.canLoadMoreData(responseData));
    }

    /**
     * Called only with a non-empty first page, or when no list adapter exists yet; the subclass
     * builds or fills the list from it.
     */
    protected abstract void initHandleData(BaseListEn<T> responseData);

    /**
     * 列表请求回调
     */
    private class RefreshResponseListener implements ResponseListener<BaseListEn<T>> {
        @Override
        public void onSuccess(BaseListEn<T> responseData, String rowResponse) {
            handleLoadingDataWhenSuccess(responseData);
        }

        @Override
        public void onFailure(int statusCode, String rowResponse, Throwable error) {
            handleLoadingDataWhenFailure(statusCode, rowResponse);
        }
    }
}
