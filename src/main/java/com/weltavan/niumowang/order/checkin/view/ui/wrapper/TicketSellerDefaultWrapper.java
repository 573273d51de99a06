/*
 * Shows the notice for a ticket the seller did not deliver, with a back button and an inline
 * clickable link for reaching customer service. The constructor inflates the layout once.
 * setShowStatus builds the notice from fixed text and wires the back button to the optional
 * listener set through setListener. The inner CellPhoneClickSpan both draws and handles the link.
 */
package com.weltavan.niumowang.order.checkin.view.ui.wrapper;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.SpanUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.order.R;

public class TicketSellerDefaultWrapper {
    private View viewRoot;
    private OnClickListener listener;

    public TicketSellerDefaultWrapper() {
        providerChildLayout();
    }

    private void providerChildLayout() {
        if (viewRoot == null) {
            viewRoot = LayoutInflater.from(MTLApplication.getInstance()).inflate(R.layout.order_item_seller_default, null);
        }
        ViewParent parent = viewRoot.getParent();
        if (parent != null) {
            ViewGroup vg = (ViewGroup) parent;
            vg.removeView(viewRoot);
        }
    }

    public View getChildView() {
        return viewRoot;
    }

    public void setShowStatus() {
        TextView view = viewRoot.findViewById(R.id.tvTips);
        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so the
        // link would not respond.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils spanBuilder = new SpanUtils();
        // The click span is set right after the link segment is appended, and the closing sentence
        // is appended after it as plain text.
        spanBuilder.append("尊敬的客户，抱歉您的票品由于商家原因未能如期付票，已按违约处理，如您需要继续观演请 ").append("联系客服").setClickSpan(new CellPhoneClickSpan());
        spanBuilder.append("，感谢您对示例平台的支持。");
        view.setText(spanBuilder.create());
        viewRoot.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // With no listener set, a back tap is only tracked.
                if (listener != null) {
                    listener.onClickBack();
                }
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private class CellPhoneClickSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // The phone number is read from the app properties at tap time, so a changed value is
            // used without rebuilding the text.
            NMWUtils.cellNumber(MTLApplication.getInstance(), NMWAppManager.get().getProperties().getCustomerPhone());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This replaces the default link style with the shared color resource and keeps the
            // underline.
            ds.setColor(MTLApplication.getInstance().getResources().getColor(mf.common.res.R.color.color_576BFF));
            ds.setUnderlineText(true);
        }
    }

    public interface OnClickListener {
        void onClickBack();
    }
}
