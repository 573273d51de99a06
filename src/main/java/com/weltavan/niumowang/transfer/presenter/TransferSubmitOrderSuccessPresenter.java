/*
 * Backs the screen shown after a transfer order is submitted. openSubmitOrderSuccess starts
 * TransferSubmitOrderSuccessActivity with the order id under KEY_ORDER_OID, init reads it back
 * from the view's bundle into transferOrderOID, and toViewTransferDetail logs the click and routes
 * to the order detail page with that id. init must run before toViewTransferDetail, because until
 * then the id is null and the navigation does nothing.
 */
package com.weltavan.niumowang.transfer.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.transfer.helper.TransferTrackHelper;
import com.weltavan.niumowang.transfer.view.ITransferSubmitOrderSuccessView;
import com.weltavan.niumowang.transfer.view.activity.TransferSubmitOrderSuccessActivity;

public class TransferSubmitOrderSuccessPresenter extends NMWPresenter<ITransferSubmitOrderSuccessView, IBaseModel> {

    /**
     * The same extra key is written by openSubmitOrderSuccess and read in init, so changing it on
     * only one side breaks the hand-off.
     */
    public static final String KEY_ORDER_OID = "transferOrderOID";
    String transferOrderOID;

    public TransferSubmitOrderSuccessPresenter(ITransferSubmitOrderSuccessView iCommonView) {
        super(iCommonView, null);
    }

    @Override
    public void init() {
        super.init();
        // A missing view or bundle leaves transferOrderOID null.
        if (uiView != null){
            final Bundle bundle = uiView.getBundle();
            if (bundle != null) {
                transferOrderOID = uiView.getBundle().getString(KEY_ORDER_OID);
            }
        }
    }

    /**
     * 查看转单详情
     */
    public void toViewTransferDetail(){
        // Without an id the click neither tracks nor navigates.
        if (TextUtils.isEmpty(transferOrderOID)){
            return;
        }
        TransferTrackHelper.trackClickTransferDetail();
        // The detail route takes the id under "transfer:orderOid", a different key from the one
        // this screen received it by.
        Router.build("transfer_order_detail").with("transfer:orderOid",transferOrderOID).go(uiView.getContext());
    }

    public static void openSubmitOrderSuccess(Context context, String orderOID){
        Intent intent = new Intent(context, TransferSubmitOrderSuccessActivity.class);
        intent.putExtra(KEY_ORDER_OID,orderOID);
        context.startActivity(intent);
    }


}
