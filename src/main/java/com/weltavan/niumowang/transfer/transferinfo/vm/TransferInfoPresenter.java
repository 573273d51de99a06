/*
 * Drives the multi-step transfer form. It resolves the order from the launching intent, loads the
 * field list through the model, and builds a TransferAdapter whose callbacks update the header
 * text, the step progress and the bottom button. gotoNext checks login and the phone field, then
 * routes the order, now carrying the filled field list, to the confirmation page. A successful
 * login comes back through onActivityResult and retries gotoNext. keyboardClose maps an edit-text
 * tag back to its row so that the row can be refreshed. isShowBottomBtn, gotoNext and
 * keyboardClose all read transferAdapter, which is only set after a non-empty load.
 */
package com.weltavan.niumowang.transfer.transferinfo.vm;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.module.MFAccountService;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.keyboard.KeyboardUtil;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPullRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.StringUtil;
import com.weltavan.niumowang.transfer.common.helper.TransferDataCompat;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;
import com.weltavan.niumowang.transfer.transferinfo.adapter.TransferAdapter;
import com.weltavan.niumowang.transfer.view.dialog.TransferTipsDialog;
import com.weltavan.niumowang.transfer.widgets.expand.TransferInnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransferInfoPresenter extends NMWPullRefreshPresenter<ITransferInfoView, ITransferInfoModel> {

    /**
     * Resolved once in the constructor. gotoNext later attaches the filled field list to it and
     * passes it on to the confirmation page.
     */
    private TransferOrderEn transferOrder;
    private TransferAdapter transferAdapter;
    /**
     * Furthest step reached, counted from 1 as row index plus one. It only grows, and it serves
     * both as the progress value and as the numerator of the progress text.
     */
    private int maxPosition = 0;

    public TransferInfoPresenter(ITransferInfoView view) {
        super(view, new TransferInfoModel(view.getContext()));
        // The pre-order extra is tried first. Only when converting it gives null does the
        // presenter fall back to an order passed under the createTransfer key, and if both are
        // null the screen is closed.
        Intent intent = view.getActivity().getIntent();
        OrderEn orderEn = (OrderEn) intent.getSerializableExtra("transfer:preorder");
        transferOrder = TransferDataCompat.INSTANCE.orderEn2TransferOrderEn(orderEn, false);
        if (transferOrder == null) {
            transferOrder = (TransferOrderEn) intent.getSerializableExtra("transfer:createTransfer");
        }
        if (transferOrder == null) {
            uiView.getActivity().finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadingData() {
        loadSeatplans();
    }

    private void loadSeatplans() {
        // Refreshing is switched off on both the success and the failure path, so the spinner
        // never stays on after a response.
        setRefreshing(true);
        model.loadMetadata(transferOrder.getShowSessionOID(), new MFRespListener<ArrayList<TransferInfoEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferInfoEn> resultEn) throws Throwable {
                initSeatPlans(resultEn);
                setRefreshing(false);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable error) throws Throwable {
                super.onFailure(code, message, error);
                setRefreshing(false);
                LuxToast.INSTANCE.showToast(message);
            }
        });
    }

    /**
     * On an empty or null list this returns before any adapter exists, which leaves the screen
     * without rows.
     */
    private void initSeatPlans(final List<TransferInfoEn> infoEnList) {
        if (ArrayUtils.isEmpty(infoEnList)) {
            return;
        }
        // A new adapter is built on every successful load, so listeners and data from an earlier
        // load are dropped.
        transferAdapter = new TransferAdapter();
        transferAdapter.setOnItemClickListener(new TransferAdapter.OnItemClickListener() {
            @Override
            public void onItemSelectClick(TransferInfoEn en, int position) {
                KeyboardUtil.INSTANCE.hideKeyboard(uiView.getActivity());
                //刷新组件的展开关闭状态
                uiView.getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        transferAdapter.notifyDataSetChanged();
                    }
                });
                // Example with 3 rows: selecting row 0 gives maxPosition 1, nextIndex 1 and
                // progress "1/3". Then selecting row 2 gives maxPosition 3 and nextIndex min(3, 2)
                // = 2, shown as "3/3". Selecting row 0 again keeps maxPosition at 3.
                maxPosition = Math.max(position + 1, maxPosition);
                // The index is clamped so that selecting the last row shows that row's own
                // description instead of reading past the end.
                int nextIndex = Math.min(position + 1, infoEnList.size() - 1);
                TransferInfoEn data = infoEnList.get(nextIndex);
                uiView.setBottomBtnVisible(isShowBottomBtn());
                uiView.setExpandStatus(data.getDesc(), maxPosition, (maxPosition) + "/" + infoEnList.size());

            }

            @Override
            public void onItemClick(TransferInfoEn en) {
                uiView.setExpandStatus(en.getDesc());
            }

            @Override
            public void onTipsClick(String tips) {
                TransferTipsDialog.getInstance(tips).show(uiView.getActivityFragmentManager(), TransferTipsDialog.class.getSimpleName());
            }
        });
        transferAdapter.setData(infoEnList);
        // The header starts with the first row's description, and the progress maximum equals the
        // row count, matching the "n/size" text built on selection.
        uiView.setExpandStatus(infoEnList.get(0).getDesc());
        uiView.setMaxProgress(infoEnList.size());
        uiView.setAdapter(transferAdapter);
    }

    /**
     * The button shows only when the last row is visible and at least one of its types is
     * selected, meaning the user has reached and answered the final step.
     */
    private boolean isShowBottomBtn() {
        List<TransferInfoEn> dataList = transferAdapter.getDataList();
        if (ArrayUtils.isEmpty(dataList)) {
            return false;
        }
        TransferInfoEn infoEn = dataList.get(dataList.size() - 1);
        if (!infoEn.isVisible()) return false;
        List<TransferInfoEn.Type> typeList = infoEn.getTypeList();
        if (ArrayUtils.isNotEmpty(typeList)) {
            for (TransferInfoEn.Type type : typeList) {
                if (type.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void gotoNext() {
        // Without a login, the login screen opens with RESULT_FOR_LOGIN, and onActivityResult
        // calls back into this method after a successful login.
        if (!MFAccountService.INSTANCE.isLogin()) {
            MFAccountService.INSTANCE.gotoLogin(uiView.getActivity(), RESULT_FOR_LOGIN);
            return;
        }
        List<TransferInfoEn> dataList = transferAdapter.getDataList();
        // A failed phone check shows a toast and stops here, before tracking or navigation.
        if (!phoneValidated(dataList)) {
            LuxToast.INSTANCE.showToast("请输入11位手机号");
            return;
        }
        TransferTrackHelper.trackPickTicket(transferOrder, MTLScreenTrackEnum.TRANSFER_SEATPLAN.getScreenUrl());
        // The adapter's current rows, including the values the user entered, travel with the order
        // to the confirmation page.
        transferOrder.transferBaseInfoList = dataList;
        Router.build("transfer_order_confirm").with("transfer:createTransfer", transferOrder).go(getContext());
    }

    /**
     * Only the first input row that has a type list decides the result. Its first entry's code,
     * normalised by StringUtil.getNotNone, must be exactly 11 characters long. With no such row
     * the check fails, so the user cannot go on.
     */
    private static boolean phoneValidated(List<TransferInfoEn> dataList) {
        if (ArrayUtils.isEmpty(dataList)){
            return false;
        }
        for (TransferInfoEn infoEn : dataList){
            if (infoEn.isInput() && ArrayUtils.isNotEmpty(infoEn.getTypeList())){
                return StringUtil.getNotNone(infoEn.getTypeList().get(0).getCode()).length() == 11;
            }
        }
        return false;
    }

    /**
     * Request code shared by the login launch in gotoNext and the check in onActivityResult.
     */
    private static final int RESULT_FOR_LOGIN = 1001;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from this presenter's own login request retries gotoNext. Any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_FOR_LOGIN) {
            gotoNext();
        }
    }

    /**
     * Finds the input row whose type description produces the same edit-text tag as the field that
     * lost the keyboard, and refreshes that row with the "closeKeyboard" payload.
     */
    public void keyboardClose(Object tag) {
        int position = -1;
        if (tag instanceof String && ArrayUtils.isNotEmpty(transferAdapter.getDataList())) {
            String tv_tag = (String) tag;
            List<TransferInfoEn> dataList = transferAdapter.getDataList();
            // The break only leaves the inner loop, so when several rows match, the last matching
            // index is the one kept.
            for (int i = 0; i < dataList.size(); i++) {
                TransferInfoEn infoEn = dataList.get(i);
                if (!infoEn.isInput()) {
                    continue;
                }
                List<TransferInfoEn.Type> typeList = infoEn.getTypeList();
                if (ArrayUtils.isEmpty(typeList)) {
                    continue;
                }
                for (TransferInfoEn.Type type : typeList) {
                    String compare = TransferInnerAdapter.getEditTextTag(type.getDesc());
                    if (TextUtils.equals(compare, tv_tag)) {
                        position = i;
                        break;
                    }
                }
            }
        }
        // When no row matches, or the tag is not a String, the position stays -1 and is passed on
        // as it is. The bottom button is re-evaluated after every close.
        transferAdapter.notifyItemChanged(position, "closeKeyboard");
        uiView.setBottomBtnVisible(isShowBottomBtn());
    }

}
