/*
 * Declares the setters the order detail presenter calls to fill the screen: show and venue,
 * delivery, prices and payment, status and timers, audiences and bottom actions. The interface
 * holds no state. Most methods take values ready to display, such as text, a URI or visibility
 * flags, while a few take whole entities or lists (OrderEn, audiences, operations) and leave the
 * layout to the view.
 */
package com.weltavan.niumowang.order.view;

import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.AudienceEn;
import com.weltavan.niumowang.app.entity.api.OperationEn;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.TypeEn;
import com.weltavan.niumowang.order.view.ui.OrderDetailActivity.OrderDetailUi;

import java.util.List;

/**
 * The old order detail screen (OrderDetailActivity) as OrderDetailPresenter fills it.
 */
public interface OrderDetailView extends ICommonView {
    void hideBuyKnownText();

    void initBottomOperation(List<OperationEn> operationList);

    void initBuyKnownText(CharSequence text);

    void setAudiencesInfo(List<AudienceEn> audiences);

    void setDeleteBtnVisible();

    /**
     * The e-ticket form carries no address, unlike setDeliveryExpress.
     */
    void setDeliveryETicket(String receiverName, String receiverPhone, String idNumber);

    void setDeliveryExpress(String receiverName, String receiverPhone, String receiverAddress, String idNumber);

    /**
     * type may be null, so the view must cope with no delivery type.
     */
    void setDeliveryMethodTitle(@Nullable TypeEn type);

    /**
     * The no-express form adds the site entrance and a note text to the receiver fields.
     */
    void setDeliveryNoExpress(String receiverName, String receiverPhone, String siteEntranceelectric, String receiverAddress, String idNumber, CharSequence noExpressInfoText);

    void setExpectCompensateInfo(long remainingTime);

    void setExpressLastInfo(String statusName, String time);

    void setLeftPaymentTime(String leftTime);

    void setOrderComment(String comment);

    void setOrderFulfillmentInfo(OrderEn order);

    void setOrderInfo(String orderNum, String orderCreateTime);

    /**
     * The amounts are ints, unlike the float of setZhimaTipShow; a RecyclerView adapter comes with
     * them.
     */
    void setOrderPricePayInfo(int payedPrice, int needPay, int youhuiPrice, int zhimaPrice, RecyclerView.Adapter adapter);

    void setOrderVariableWithOrderStatus(OrderEn order, OrderDetailUi uiInfo);

    void setPointGotInfo(CharSequence text, boolean visible);

    void setPresaleNotifyLayoutVisible(boolean visible);

    /**
     * Visibility and click handler are passed together in one call.
     */
    void setRedPacketBtn(boolean visible, View.OnClickListener listener);

    void setSellerNotice(String sellerNotice, boolean showAptitude, String sellerQualification);

    /**
     * Seat plan, ticket type and count are CharSequence, so the caller can pass styled text.
     */
    void setShowInfo(String sessionTagName, Uri posterUrl, String showName, String showTime, CharSequence seatPlanDescription, CharSequence ticketTypeName, CharSequence ticketCountText);

    void setStatusTemplate(String statusTplHtmlStr);

    /**
     * Three title and content pairs, filled in order across the top area.
     */
    void setTopInfos(CharSequence title1, CharSequence content1, CharSequence title2, CharSequence content2, CharSequence title3, CharSequence content3);

    void setTopLayoutSplitLine();

    void setVenue(String name, String address, boolean showDirection);

    void setZhimaPaymentMethodShow(boolean isShow);

    void setZhimaTipShow(float zhimaCurrentPrice);

    void showCompensatedPriceDialog();

    void showServiceFeeDialog(String packServicePriceInfo);

    void showVenueTicketGotComment();

    void supportOnlineService();
}
