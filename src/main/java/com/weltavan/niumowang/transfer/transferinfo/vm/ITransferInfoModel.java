/*
 * Declares how the transfer form's field list is fetched; the result, or a failure code and
 * message, reaches the caller only through the supplied listener.
 */
package com.weltavan.niumowang.transfer.transferinfo.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.util.ArrayList;

public interface ITransferInfoModel extends IBaseModel {
    void loadMetadata(String sessionOID, MFRespListener<ArrayList<TransferInfoEn>> listener);
}
