/*
 * Before loading, a screen calls initRefreshView to bind the swipe layout and list. After that,
 * initData requests the point total and is also the pull-to-refresh handler. Each answer stops the
 * spinner, and a successful one hands the total to a one-row adapter, so the list shows either
 * nothing or a single head row. The points rule dialog opens separately through
 * toViewUserPointRule and needs the view's activity to be a FragmentActivity.
 */
package com.weltavan.niumowang.user.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.view.dialog.OrderPointUseRuleDialog;
import com.weltavan.niumowang.user.common.data.api.UserApi;
import com.weltavan.niumowang.user.common.data.entity.UserPointTotalEn;
import com.weltavan.niumowang.user.databinding.UserPointDetailHeadItemBinding;
import com.weltavan.niumowang.user.view.UserPointDetailView;

/**
 * Loads the user's point total and shows it as the head of the points list; pull to refresh
 * loads it again.
 */
public class UserPointDetailPresenter extends NMWPresenter<UserPointDetailView, IBaseModel> {

    /**
     * One request object serves the first load and every refresh.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private final PointHeadAdapter adapter = new PointHeadAdapter();
    /**
     * Null until initRefreshView runs; stopRefreshing checks it, so initData may be called before
     * the view is bound.
     */
    private SwipeRefreshLayout refreshLayout;

    public UserPointDetailPresenter(UserPointDetailView uiView) {
        super(uiView, null);
    }

    public void initRefreshView(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A pull runs initData directly, so a refresh is exactly the first load again.
        refreshLayout.setOnRefreshListener(this::initData);
    }

    public void initData() {
        UserApi.INSTANCE.getUserPointTotal(httpNet, new MFRespListener<UserPointTotalEn>() {
            @Override
            public void onSuccess(@Nullable UserPointTotalEn data) {
                // The spinner is stopped on both outcomes, so it cannot keep spinning after an
                // answer.
                stopRefreshing();
                // A null total makes the item count 0 and removes the head row; a later successful
                // answer brings it back.
                adapter.setPointTotal(data);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                stopRefreshing();
                // The reason is nullable, so the toast may get null text.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    public void toViewUserPointRule() {
        // The cast fails unless the screen's activity is a FragmentActivity, whose fragment
        // manager the dialog is shown on.
        new OrderPointUseRuleDialog().show(((FragmentActivity) uiView.getActivity()).getSupportFragmentManager());
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private static class PointHeadAdapter extends RecyclerView.Adapter<PointHeadAdapter.HeadHolder> {
        /**
         * Null until the first successful load; getItemCount is then 0, so onBindViewHolder never
         * reads it while it is null.
         */
        private UserPointTotalEn pointTotal;

        void setPointTotal(UserPointTotalEn pointTotal) {
            this.pointTotal = pointTotal;
            // A full refresh is used because the row count can switch between 0 and 1, not just
            // change content.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public HeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HeadHolder(UserPointDetailHeadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HeadHolder holder, int position) {
            // Only position 0 exists; the total is shown as its decimal text, for example 120
            // becomes "120".
            holder.binding.pointTv.setText(String.valueOf(pointTotal.getTotalDiff()));
            holder.binding.playPointNotifyTv.setText(pointTotal.getPointExpiryNotice());
        }

        @Override
        public int getItemCount() {
            return pointTotal == null ? 0 : 1;
        }

        static class HeadHolder extends RecyclerView.ViewHolder {
            final UserPointDetailHeadItemBinding binding;

            HeadHolder(UserPointDetailHeadItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
