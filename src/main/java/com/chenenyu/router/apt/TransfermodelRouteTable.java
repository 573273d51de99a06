/*
 * Adds ten transfer route names to the route map passed to handle, each mapped to one activity
 * class with none repeated. No target-interceptor table here lists any of these classes, so they
 * carry no per-target interceptor from these tables.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.weltavan.niumowang.transfer.transfercreate.TransferCreateOrderActivity;
import com.weltavan.niumowang.transfer.transferinfo.TransferInfoActivity;
import com.weltavan.niumowang.transfer.transferorderdetail.TransferOrderDetailActivity;
import com.weltavan.niumowang.transfer.transferorderlist.TransferOrderListActivity;
import com.weltavan.niumowang.transfer.transferorderupdate.UpdateTransferOrderActivity;
import com.weltavan.niumowang.transfer.transfersearch.TransferSearchActivity;
import com.weltavan.niumowang.transfer.transfersession.TransferSessionActivity;
import com.weltavan.niumowang.transfer.transfervoucher.VoucherActivity;
import com.weltavan.niumowang.transfer.view.activity.SelectBankActivity;
import com.weltavan.niumowang.transfer.view.activity.SelectTicketTypeActivity;

import java.util.Map;

public class TransfermodelRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // SelectTicketTypeActivity and SelectBankActivity come from a shared view.activity package
    // rather than from a package of their own like the other targets.
    routeTable.put("transfer_eticket_type", SelectTicketTypeActivity.class);
    routeTable.put("transfer_session", TransferSessionActivity.class);
    routeTable.put("choose_bank_name", SelectBankActivity.class);
    routeTable.put("transfer_order_list", TransferOrderListActivity.class);
    routeTable.put("transfer_voucher_edit", VoucherActivity.class);
    routeTable.put("transfer_search", TransferSearchActivity.class);
    // "transfer_seatPlan" uses mixed case, unlike its neighbours. String keys compare
    // case-sensitively under equals, so callers must match this casing exactly to reach
    // TransferInfoActivity.
    routeTable.put("transfer_seatPlan", TransferInfoActivity.class);
    routeTable.put("transfer_order_detail", TransferOrderDetailActivity.class);
    routeTable.put("transfer_order_update", UpdateTransferOrderActivity.class);
    routeTable.put("transfer_order_confirm", TransferCreateOrderActivity.class);
  }
}
