/*
 * Builds and drives the e-ticket verification panel, which holds an SMS code field with a send
 * button, a confirm button, an image code check and a refund notice. providerChildLayout inflates
 * the layout once and binds the views in initView. The other methods use those fields, so
 * providerChildLayout must run before them. Taps are passed on to the single OnClickListener set
 * by the host. setSmsCodeText and countDownFinish switch the send button between a disabled
 * countdown label and its enabled default label.
 */
package com.weltavan.niumowang.order.checkin.view.ui.wrapper;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.widget.ImageSmsCodeVerifyView;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;

public class ETicketCodeCheckWrapper {
    private View viewRoot;
    private EditText etSmsCode;
    private TextView tvSendSmsCode;
    private Group groupCheck;
    private TextView tvRefund;
    private OnClickListener onClickListener;
    private ImageSmsCodeVerifyView imageVerifyCodeView;


    /**
     * Inflates with a null parent only on the first call, and every call returns that same
     * instance. Detaching it from any previous parent first lets the caller add it to a new
     * container, because a view that still has a parent cannot be added again.
     */
    public View providerChildLayout() {
        if (viewRoot == null) {
            viewRoot = LayoutInflater.from(MTLApplication.getInstance())
                    .inflate(R.layout.order_item_eticket_code_check, null);
            initView();
        }
        ViewParent parent = viewRoot.getParent();
        if (parent != null) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeView(viewRoot);
        }
        return viewRoot;
    }

    private void initView() {
        etSmsCode = (EditText) viewRoot.findViewById(R.id.etSmsCode);
        tvSendSmsCode = (TextView) viewRoot.findViewById(R.id.tvSendSmsCode);
        groupCheck = viewRoot.findViewById(R.id.groupCheck);
        tvRefund = (TextView) viewRoot.findViewById(R.id.tvRefund);

        imageVerifyCodeView = viewRoot.findViewById(R.id.imageVerifyCode);

        TextView tvHint = (TextView) viewRoot.findViewById(R.id.tvHint);
        // The tip resource is parsed as HTML, so markup inside the string renders as styled text.
        tvHint.setText(Html.fromHtml(MTLApplication.getInstance().getString(R.string.order_eticket_code_view_tips)));

        viewRoot.findViewById(R.id.tvSendSmsCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // There is no null check here, so setOnClickListener must be called before the
                // user can tap, or this click throws.
                onClickListener.onSendSmsCodeClick();
            }
        });
        viewRoot.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Surrounding whitespace is trimmed, so input made only of spaces reaches the
                // listener as an empty string.
                onClickListener.onConfirmClick(etSmsCode.getText().toString().trim());
            }
        });
        imageVerifyCodeView.setOnVerifyViewClick(new ImageSmsCodeVerifyView.OnVerifyClick(){
            @Override
            public void onImageClick() {
                onClickListener.onSmsImgCodeClick();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The check group and the refund notice exclude each other, and this method and
     * setRefundStatus switch which one is visible.
     */
    public void setSmsCodeCheckStatus() {
        groupCheck.setVisibility(View.VISIBLE);
        tvRefund.setVisibility(View.GONE);
    }

    public void setRefundStatus() {
        groupCheck.setVisibility(View.GONE);
        tvRefund.setVisibility(View.VISIBLE);
    }

    public void countDownFinish() {
        tvSendSmsCode.setText(MTLApplication.getInstance().getString(R.string.order_send_sms_code));
        tvSendSmsCode.setEnabled(true);
    }

    /**
     * The int goes into the order_sms_count format string unchanged. The button stays disabled
     * until countDownFinish restores the default label.
     */
    public void setSmsCodeText(int millisUntilFinished) {
        tvSendSmsCode.setText(String.format(MTLApplication.getInstance().getString(R.string.order_sms_count), millisUntilFinished));
        tvSendSmsCode.setEnabled(false);
    }

    public void setSmsImgCode(PhotoCodeEn photoCodeEn) {
        if (imageVerifyCodeView != null) {
            // Old input is cleared before the new image is shown, so an answer typed for the
            // previous image is not read back with the new one.
            imageVerifyCodeView.clearCodeInput(true);
            imageVerifyCodeView.setCodeImage(photoCodeEn.getPhotoCode());
            imageVerifyCodeView.setVisibility(View.VISIBLE);
        }
    }

    public String getSmgImgCodeInput() {
        // This is null only before providerChildLayout has run, and an empty string is returned
        // then instead of throwing.
        if (imageVerifyCodeView == null) {
            return "";
        } else {
            return imageVerifyCodeView.getCodeInputStr();
        }
    }

    public interface OnClickListener {
        void onSendSmsCodeClick();

        void onConfirmClick(String toString);

        void onSmsImgCodeClick();
    }
}
