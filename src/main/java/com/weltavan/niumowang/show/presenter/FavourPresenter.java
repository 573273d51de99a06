/*
 * Lists the user's favourited shows, with refresh and paging supplied by NMWBothRefreshPresenter.
 * loadingData copies showType into filterParam and asks the model for a page. initHandleData then
 * builds an adapter whose holders open the detail screen on a tap and offer an unfavour
 * confirmation on a long press. Confirming hands off to UnfavourConfirmListener, which shows
 * loadingDialog and calls the model. FavourResultListener then updates the list and closes the
 * dialog through the package-level accessors below.
 */
package com.weltavan.niumowang.show.presenter;

import android.view.View;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IRecyclerViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.base.adapter.NMWSingleTypeRecyclerAdapter;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.widgets.MTLAlertDialog;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.contract.FavourModel;
import com.weltavan.niumowang.show.model.impl.FavourModelImpl;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.presenter.viewholder.ShowViewHolder;
import com.weltavan.niumowang.show.showdetail.ShowDetailNavigator;
import com.weltavan.niumowang.show.view.FavourView;

public class FavourPresenter extends NMWBothRefreshPresenter<FavourView, FavourModel, ShowEn> {
    public static final String TAG = "FavourPresenter";
    NMWSingleTypeRecyclerAdapter<ShowEn> adapter;
    /**
     * Created on first use by UnfavourConfirmListener and reused after that.
     */
    NMWLoadingDialog loadingDialog;
    /**
     * Copied into filterParam.type on every load; at 0, no type parameter is sent.
     */
    int showType;

    private OnViewHolderClickListener<ShowEn> itemClickListener = new OnViewHolderClickListener<ShowEn>() {
        @Override
        public void onViewHolderClick(View view, ShowEn showEn) {
            // A tap on a null or completed show does nothing.
            if (showEn == null || showEn.isCompleted()) {
                return;
            }

            ShowTrackHelper.registerShowEntranceProperties(uiView.getActivity(), "收藏列表");
            ShowDetailNavigator.openShowDetailActivity(uiView.getActivity(), showEn.getShowOID());
        }
    };

    public FavourPresenter(FavourView view) {
        super(view, new FavourModelImpl(view.getActivity()));
    }

    /**
     * The view and the model for the listeners of this package.
     */
    FavourView getFavourView() {
        return uiView;
    }

    FavourModel getFavourModel() {
        return model;
    }

    /**
     * Does nothing until a dialog has been created; both the failure and the success paths of
     * FavourResultListener call it.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * 取消关注功能
     */
    private void showUnfavourDialog(final int position, final String showOid) {
        MTLAlertDialog.Builder builder = new MTLAlertDialog.Builder(getContext());
        builder.setTitle("提示");
        // The listener carries the position and the show OID so the result handler can update the
        // right row.
        builder.setPositiveButton("取消关注", new UnfavourConfirmListener(this, showOid, position));
        builder.create().show();
    }

    /**
     * Builds the query string for the favourites request from type and sorting.
     */
    class FilterParam extends BaseFilterParams {
        int type = 0;
        String sorting;

        @Override
        public String getParams() {
            // Each part that is present ends with '&'; for example, type 2 with sorting
            // latestShowTime gives type=2&sorting=latestShowTime&seq=asc&, while type 0 with empty
            // sorting gives an empty string.
            StringBuilder params = new StringBuilder();
            if (type > 0) {
                params.append("type=" + type);
                params.append("&");
            }
            if (StringUtils.isNotEmpty(sorting)) {
                params.append("sorting=" + sorting);
                params.append("&");
                // Only this sort key adds the ascending sequence parameter.
                if (sorting.equals("latestShowTime")) {
                    params.append("seq=asc");
                    params.append("&");
                }
            }
            return params.toString();
        }

        @Override
        public String toString() {
            return "type:" + type + " sorting:" + sorting;
        }
    }

    /**
     * Reused across loads, so the paging offset carries over between pages.
     */
    FilterParam filterParam = new FilterParam();

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        return NoShowResultViewHolder.createViewHolder(uiView.getActivity(), 259);
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getShowListEn();
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    @Override
    protected void initHandleData(BaseListEn<ShowEn> listEn) {
        adapter = new NMWSingleTypeRecyclerAdapter<>(uiView.getActivity(), listEn.data, new ICreateViewHolder<IRecyclerViewHolder<ShowEn>>() {
            @Override
            public IRecyclerViewHolder<ShowEn> createViewHolder() {
                ShowViewHolder showHolder = new ShowViewHolder(uiView.getActivity());
                showHolder.setOnViewHolderClickListener(itemClickListener);
                // A long press opens the unfavour confirmation for that holder's position and show
                // OID.
                showHolder.setOnLongClickListener(new ShowViewHolder.OnShowLongClickListener() {
                    @Override
                    public void onLongClickListener(int position, String showOid) {
                        showUnfavourDialog(position, showOid);
                    }
                });
                return showHolder;
            }
        });
        setRecycleViewAdapter(adapter);
    }

    @Override
    public void loadingData() {
        // The refreshing indicator is shown only for the first page, not when more items are
        // appended.
        if (filterParam.offsetEqualsZero()) {
            updateRefreshingStatus(true);
        }
        filterParam.type = showType;
        model.loadingShows(filterParam, createResponseListener());
    }
}
