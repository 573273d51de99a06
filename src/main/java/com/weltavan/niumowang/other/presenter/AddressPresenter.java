/*
 * init must run first: it reads the select flag and sets the single tap listener on the adapter.
 * initSwipeRefreshLayout then lets pull-to-refresh and each load drive the spinner. loadingData
 * fetches the addresses through CommonUserApi and hands the same adapter to the view on every
 * success. Adding or editing opens the add-address screen for a result; a successful result
 * reloads the list and sets addressChanged, which checkShouldSetResultOk turns into RESULT_OK for
 * the caller. onDestory cancels whatever is still pending on httpNet.
 */
package com.weltavan.niumowang.other.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.module.api.api.CommonUserApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.AddressEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.other.R;
import com.weltavan.niumowang.other.addressadd.vm.AddAddressPresenter;
import com.weltavan.niumowang.other.addresslist.adapter.AddressListAdapter;
import com.weltavan.niumowang.other.view.AddressView;

import java.util.ArrayList;

/**
 * The user's saved addresses. Opened with "addressIsSelect", a tap on an address hands it back to
 * the caller under "intent:data"; otherwise a tap on the edit icon opens it for editing.
 */
public class AddressPresenter extends NMWPresenter<AddressView, NMWModel> {
    /**
     * The two request codes let onActivityResult accept only results from the screens this
     * presenter opened; both lead to the same reload.
     */
    private static final int REQUEST_ADD = 101;
    private static final int REQUEST_EDIT = 102;
    /**
     * One MFHttpNet per presenter, so onDestory can cancel all of this screen's requests at once.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private final AddressListAdapter adapter = new AddressListAdapter();
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean addressIsSelect;
    /**
     * Set once an address was added or edited here, so the caller is told to reload on back.
     */
    private boolean addressChanged;

    public AddressPresenter(AddressView uiView) {
        super(uiView, new NMWModel(uiView.getContext()));
    }

    public void init(Intent intent) {
        // A null intent or a missing extra means list mode.
        addressIsSelect = intent != null && intent.getBooleanExtra("addressIsSelect", false);
        // Only these two child views report taps; in list mode a tap on addressTipsLayout does
        // nothing.
        adapter.addChildClickViewIds(R.id.addressTipsLayout, R.id.addressEditIv);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            AddressEn addressEn = adapter.getItemOrNull(position);
            // The edit icon opens the editor in either mode; any other registered child selects
            // only in select mode and only for a row that exists.
            if (view.getId() == R.id.addressEditIv) {
                AddAddressPresenter.toAddAddressActivity(uiView.getActivity(), addressEn, adapter.getData().size(), REQUEST_EDIT);
            } else if (addressIsSelect && addressEn != null) {
                Intent data = new Intent();
                data.putExtra("intent:data", addressEn);
                // RESULT_OK carries the chosen address, and finishing at once returns it to the
                // caller.
                uiView.getActivity().setResult(Activity.RESULT_OK, data);
                uiView.getActivity().finish();
            }
        });
    }

    public MTLScreenTrackEnum getScreenEnum() {
        return addressIsSelect ? MTLScreenTrackEnum.ADDRESS_CHOOSE : MTLScreenTrackEnum.ADDRESS_LIST;
    }

    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::loadingData);
    }

    public void loadingData() {
        // The null check covers a load started before initSwipeRefreshLayout was called.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
        CommonUserApi.INSTANCE.getUserAddress(httpNet, new MFRespListener<ArrayList<AddressEn>>() {
            @Override
            public void onSuccess(ArrayList<AddressEn> bean) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // The response replaces the whole list instead of adding to it.
                adapter.setNewInstance(bean);
                uiView.setAdapter(adapter);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // On failure the rows already shown stay as they were; only the reason is shown.
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    public void toAddAddress(Activity activity) {
        AddAddressPresenter.toAddAddressActivity(activity, null, adapter.getData().size(), REQUEST_ADD);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results for other request codes change nothing.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT)) {
            addressChanged = true;
            loadingData();
        }
    }

    /**
     * Tells the caller to reload its address when an address was added or edited here.
     */
    public void checkShouldSetResultOk() {
        if (addressChanged) {
            // This only sets the result and does not finish; the caller receives RESULT_OK without
            // data.
            uiView.getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        httpNet.cancelAll();
    }
}
