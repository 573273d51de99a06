package com.weltavan.niumowang.order.mvp.presenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;
import com.weltavan.niumowang.app.entity.api.OrderETicketStubEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.order.checkin.presenter.ETicketCustomerService;
import com.weltavan.niumowang.order.common.data.api.OrderApi;
import com.weltavan.niumowang.order.mvp.ETicketBaseView;
import com.weltavan.niumowang.order.mvp.model.checkin.ETicketModel;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;

import java.util.ArrayList;

/**
 * One e-ticket page: the ticket stub at its position in the order's e-tickets, the SMS code that
 * unlocks them (sent through OrderApi, with a picture code when asked for), the dynamic code's
 * refresh and customer service.
 */
public class ETicketPresenter extends NMWPresenter<ETicketBaseView, ETicketModel> {
    /** The SMS code may be sent again after this many seconds. */
    private static final int SMS_COUNT_DOWN_SECONDS = 60;

    private final MFHttpNet httpNet = new MFHttpNet(null);
    private OrderETicketEn eTicketEn;
    private OrderETicketStubEn eTicketStubEn;
    private int position = -1;
    private CountDownTimer smsCountDownTimer;

    public ETicketPresenter(ETicketBaseView uiView) {
        super(uiView, new ETicketModel(uiView.getContext()));
    }

    public void setETicketData(OrderETicketEn eTicketEn, OrderETicketStubEn eTicketStubEn, int position) {
        this.eTicketEn = eTicketEn;
        this.eTicketStubEn = eTicketStubEn;
        this.position = position;
    }

    public String getOrderId() {
        return eTicketEn == null ? null : eTicketEn.orderOID;
    }

    /**
     * Fills the page from the ticket the list handed over. Without a ticket (the list's placeholder
     * page) nothing is shown.
     */
    public void loadData() {
        if (eTicketEn == null) {
            return;
        }
        uiView.setVenueAddress(eTicketEn.getEntranceDesc(), eTicketEn.showName, eTicketEn.sessionName, eTicketEn.venueAddress);
        int count = eTicketEn.ticketStubs == null ? 0 : eTicketEn.ticketStubs.size();
        if (count > 1 && position >= 0) {
            uiView.showETicketPosition((position + 1) + "/" + count);
        }
        if (eTicketStubEn != null) {
            uiView.setIdentityInfo(!eTicketStubEn.isIdentityInfoEmpty(), eTicketStubEn.getIdentityInfo());
        }
        uiView.setViewStatus(eTicketEn);
    }

    /**
     * A valid ticket that needs no SMS code: a QR code, an image URL or an ID-card entry shows the
     * code block; a text ticket shows its text, with the e-ticket detail button when the order has
     * an e-ticket page.
     */
    public void setContentStatus() {
        if (eTicketEn == null || eTicketStubEn == null) {
            return;
        }
        if (eTicketStubEn.isQRCode() || eTicketStubEn.isUrl() || eTicketStubEn.isIdCard()) {
            uiView.showQRCodeStatus(eTicketEn, eTicketStubEn, eTicketStubEn.isIdCard());
        } else {
            String content = eTicketStubEn.content == null ? "" : eTicketStubEn.content;
            uiView.setETicketInfo(Html.fromHtml(content), !TextUtils.isEmpty(eTicketEn.eticketUrl));
        }
    }

    /**
     * Reloads the order's tickets (the dynamic code's refresh) and shows this page's stub again.
     */
    public void refreshData() {
        model.loadETicketInfo(getOrderId(), "", new ResponseListener<OrderETicketEn>() {
            @Override
            public void onFailure(int statusCode, @Nullable String response, @Nullable Throwable throwable) {
                LuxToast.INSTANCE.showToast(response);
            }

            @Override
            public void onSuccess(OrderETicketEn object, @Nullable String message) {
                if (object == null) {
                    return;
                }
                eTicketEn = object;
                if (object.ticketStubs != null && position >= 0 && position < object.ticketStubs.size()) {
                    eTicketStubEn = object.ticketStubs.get(position);
                }
                setContentStatus();
            }
        });
    }

    /**
     * The order's e-ticket page, opened in the web screen without sharing.
     */
    public void toViewETicketDetail() {
        if (eTicketEn == null || TextUtils.isEmpty(eTicketEn.eticketUrl)) {
            return;
        }
        Router.build("home://web")
                .with("data:url", eTicketEn.eticketUrl)
                .with("data:supportshare", false)
                .go(uiView.getContext());
    }

    /**
     * A dynamic code refreshes on a tap; a ticket image opens full size.
     */
    public void onQrCodeClick() {
        if (eTicketEn == null || eTicketStubEn == null) {
            return;
        }
        if (eTicketEn.getDynamicCodeTipVO() != null && eTicketEn.getDynamicCodeTipVO().isDynamicCode()) {
            refreshData();
        } else if (eTicketStubEn.isUrl() && !TextUtils.isEmpty(eTicketStubEn.content)) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(eTicketStubEn.content);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imageList", imageList);
            bundle.putInt("position", 0);
            bundle.putBoolean("isSave", false);
            Router.build("app_view_image").with(bundle).go(uiView.getContext());
        }
    }

    /**
     * Sends the SMS code to the buyer's phone and starts the resend countdown. A failure shows the
     * server's reason and asks for a picture code.
     */
    public void sendSmsCode(String photoCode) {
        OrderApi.INSTANCE.sendETicketMsgCode(httpNet, getOrderId(), photoCode, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object bean) {
                LuxToast.INSTANCE.showToast("验证码已发送");
                startSmsCountDown();
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                LuxToast.INSTANCE.showToast(reason);
                getPhotoCode();
            }
        });
    }

    public void getPhotoCode() {
        OrderApi.INSTANCE.eTicketPhotoCode(httpNet, getOrderId(), new MFRespListener<PhotoCodeEn>() {
            @Override
            public void onSuccess(@Nullable PhotoCodeEn bean) {
                if (bean != null) {
                    uiView.setSmsImgCode(bean);
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) throws Throwable {
                super.onFailure(statusCode, reason, t);
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }

    private void startSmsCountDown() {
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        smsCountDownTimer = new CountDownTimer(SMS_COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                uiView.onTick((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                uiView.countDownFinish();
            }
        };
        smsCountDownTimer.start();
    }

    /**
     * An IM-mode answer opens the order's group chat; when the chat cannot connect, the customer
     * service screen opens instead. A failed request shows a toast.
     */
    public void checkCustomerService() {
        ETicketCustomerService.INSTANCE.open(httpNet, uiView.getActivity(), getOrderId());
    }

    @Override
    public void onDestory() {
        super.onDestory();
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        httpNet.cancelAll();
    }
}
