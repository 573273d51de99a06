/*
 * Collects the form values of a ticket transfer order and turns them into request parameters.
 * getNetRequestParams builds the full creation request from the show, session and seat fields plus
 * the selected info types. getQuickNetRequestParams builds a shorter request keyed by orderOID,
 * using the logged-in user. total is not kept in sync automatically: getTotalPrice writes qty ×
 * unitPrice into it, so call getTotalPrice before building the full request if qty or price
 * changed. Both builders read orderType.code, so orderType must be set first.
 */
package com.weltavan.niumowang.transfer.entity.internal;

import androidx.annotation.Nullable;

import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.securitylib.SecuritySDK;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.io.Serializable;
import java.util.List;

public class CreateTransferOrder implements Serializable {

    public String userOID;
    public String orderOID;
    public String showOID;
    public String showSessionOID;
    public String seatPlanOID;
    public int unitPrice;
    /**
     * Overwritten by getTotalPrice. Between calls it may hold a stale total.
     */
    public int total;
    public boolean isETicket;

    public TypeEn orderType;

    public int qty;
    public String photoUrl;
    public String comments;

    public String transferOrderOID;

    @Nullable
    public List<TransferInfoEn> transferList;

    /**
     * Returns the code of the first selected type. It returns "" when the list is null or when no
     * type is selected.
     */
    private String getTypeCode(List<TransferInfoEn.Type> typeList) {
        if (typeList == null) return "";
        for (TransferInfoEn.Type type : typeList) {
            if (type.isSelect()) {
                return type.getCode();
            }
        }
        return "";
    }

    public NetRequestParams getNetRequestParams() {
        NetRequestParams params = new NetRequestParams();
        // The security string is fetched each time parameters are built, not stored in the order.
        params.put("securityId", SecuritySDK.getInstance().getSecurityStr());
        params.put("showOID", showOID);
        params.put("showSessionOID", showSessionOID);
        params.put("userOID", userOID);
        params.put("seatPlanOID", seatPlanOID);
        params.put("unitPrice", unitPrice);
        params.put("total", total);
        params.put("orderType", orderType.code);
        params.put("qty", qty);
        params.put("photoUrl", photoUrl);
        params.put("comments", comments);
        params.put("transferOrderOID", transferOrderOID);

        // agreed is always sent as 1. ticketForm is "ETICKET" when isETicket is true and "PAPER"
        // otherwise.
        params.put("agreed", 1);
        params.put("ticketForm", isETicket ? "ETICKET" : "PAPER");
        if (ArrayUtils.isNotEmpty(transferList)) {
            for (TransferInfoEn info : transferList) {
                // Entries with no info type are skipped. Every other entry adds a parameter named
                // by getInfoTypeName, holding the selected type code, or "" if none is selected.
                if (info.getInfoType() == null) continue;
                String type = getTypeCode(info.getTypeList());
                params.put(info.getInfoTypeName(), type);
            }
        }
        return params;
    }

    public NetRequestParams getQuickNetRequestParams() {
        NetRequestParams params = new NetRequestParams();
        params.put("orderOID", orderOID);
        params.put("unitPrice", unitPrice);
        params.put("photoUrl", photoUrl);
        params.put("comments", comments);
        params.put("orderType", orderType.code);
        // The user id comes from the login manager here, not from the userOID field used in the
        // full request.
        params.put("userOID", NMWAppManager.get().getLoginUserId());
        params.put("transferOrderOID", transferOrderOID);
        return params;
    }

    public int getTotalPrice() {
        // Example: qty 3 and unitPrice 200 store and return 600. The int product wraps around if
        // it exceeds Integer.MAX_VALUE.
        total = qty * unitPrice;
        return total;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
