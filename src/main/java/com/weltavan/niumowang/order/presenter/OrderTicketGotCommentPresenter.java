/*
 * Shows or collects the buyer's comment on getting an order's tickets. init reads the order id,
 * initViews ties the rating bar to the grade words and the confirm text to commitComment, and
 * loadData asks for an existing comment of the ticket-got type. A comment in the reply switches to
 * the read-only view with its grade, text and labels, while no comment or a failed lookup opens
 * the editor. A successful submit posts an OrderStatusChangeMessage for the order and closes the
 * screen.
 */
package com.weltavan.niumowang.order.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.api.CommonUserDataApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.LabelEn;
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage;
import com.weltavan.niumowang.order.databinding.OrderActivityTicketGotCommentBinding;
import com.weltavan.niumowang.order.entity.api.TicketGotCommentEn;
import com.weltavan.niumowang.order.view.ui.OrderTicketGotCommentActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The buyer's comment on getting the tickets of an order (extra "orderOID"): shown when already
 * made, otherwise written here (a grade and a text) and sent as an order comment.
 */
public class OrderTicketGotCommentPresenter extends NMWPresenter<OrderTicketGotCommentActivity, IBaseModel> {
    /** The comment type of a comment on getting the tickets, as the seller evaluation sends it. */
    private static final int COMMENT_TYPE_TICKET_GOT = 3;
    /**
     * Indexed directly by the rounded grade: 1 gives 非常差 and 5 gives 非常满意, and grade 0 takes the
     * first entry.
     */
    private static final String[] RATE_DESC = {"", "非常差", "差", "一般", "满意", "非常满意"};
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private String orderId;

    public OrderTicketGotCommentPresenter(OrderTicketGotCommentActivity activity) {
        super(activity, new NMWModel(activity));
    }

    public void init(Intent intent) {
        // A null intent leaves orderId null, and the lookup and submit then send a null order.
        if (intent != null) {
            orderId = intent.getStringExtra("orderOID");
        }
    }

    public void initViews() {
        final OrderActivityTicketGotCommentBinding binding = uiView.getDataBinding();
        binding.ticketGotCommentRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Half stars round half up, e.g. 2.5 gives grade 3, 一般.
                showRateDesc(Math.round(rating));
            }
        });
        binding.editConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitComment();
            }
        });
    }

    public void loadData() {
        CommonUserDataApi.INSTANCE.getOrderComment(httpNet, orderId, COMMENT_TYPE_TICKET_GOT, new MFRespListener<TicketGotCommentEn>() {
            @Override
            public void onSuccess(@Nullable TicketGotCommentEn comment) {
                // A reply that comes after the screen is gone is dropped.
                if (uiView == null) return;
                if (comment != null) {
                    showComment(comment);
                } else {
                    showEdit();
                }
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                // A failed lookup is treated like no comment, so the buyer can still write one.
                if (uiView != null) showEdit();
            }
        });
    }

    private void showRateDesc(int grade) {
        // Grades outside 0 to 5 show no word, e.g. 6 or -1.
        uiView.getDataBinding().rateDesc.setText(grade >= 0 && grade < RATE_DESC.length ? RATE_DESC[grade] : "");
    }

    private void showEdit() {
        OrderActivityTicketGotCommentBinding binding = uiView.getDataBinding();
        binding.editCommentLayout.setVisibility(View.VISIBLE);
        binding.viewCommentLayout.setVisibility(View.GONE);
        // The bar takes touches only in edit mode; showComment locks it again.
        binding.ticketGotCommentRate.setIsIndicator(false);
    }

    private void showComment(TicketGotCommentEn comment) {
        OrderActivityTicketGotCommentBinding binding = uiView.getDataBinding();
        binding.editCommentLayout.setVisibility(View.GONE);
        // Besides the edit layout, the separate edit hint is hidden in the read-only view.
        binding.editCommentNotifyTv.setVisibility(View.GONE);
        binding.viewCommentLayout.setVisibility(View.VISIBLE);
        binding.viewCommentTv.setText(comment.getComments());
        binding.ticketGotCommentRate.setRating(comment.getRating());
        binding.ticketGotCommentRate.setIsIndicator(true);
        // The stored rating is already an int, so it picks the grade word without rounding.
        showRateDesc(comment.getRating());
        // Old labels are removed first, so loading again does not repeat them; the main label
        // comes first, then each sub label in list order.
        binding.flexboxLayout.removeAllViews();
        addLabel(comment.getCSRLabelName());
        if (comment.getSubLabels() != null) {
            for (LabelEn label : comment.getSubLabels()) {
                addLabel(label.getLabelName());
            }
        }
    }

    private void addLabel(String name) {
        // A null or empty name adds no view.
        if (TextUtils.isEmpty(name)) return;
        TextView labelView = new TextView(getContext());
        labelView.setText(name);
        // Six dp at the sides and half that above and below; the cast cuts off fractions, e.g.
        // density 1.5 gives 9 px sides and 4 px above and below.
        int padding = (int) (6 * getContext().getResources().getDisplayMetrics().density);
        labelView.setPadding(padding, padding / 2, padding, padding / 2);
        uiView.getDataBinding().flexboxLayout.addView(labelView);
    }

    private void commitComment() {
        OrderActivityTicketGotCommentBinding binding = uiView.getDataBinding();
        // Rounding lets a half star pass: 0.5 rounds to 1, while 0 asks for a grade first.
        int grade = Math.round(binding.ticketGotCommentRate.getRating());
        if (grade <= 0) {
            LuxToast.INSTANCE.showToast("请先评分");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // A null text sends an empty comment, so a grade alone is enough to submit.
        params.put("comments", binding.editCommentEt.getText() != null ? binding.editCommentEt.getText().toString() : "");
        params.put("clientOID", "000");
        params.put("referenceOID", orderId);
        // The same type as the lookup in loadData, so a sent comment is found there next time.
        params.put("commentTypeCode", COMMENT_TYPE_TICKET_GOT);
        params.put("grade", grade);
        CommonUserDataApi.INSTANCE.submitComment(httpNet, params, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object data) {
                // Success posts the change for this order, so listening screens can refresh, and
                // closes the screen only if it is still there.
                LuxToast.INSTANCE.showToast("评价成功");
                OrderStatusChangeMessage message = new OrderStatusChangeMessage();
                message.orderId = orderId;
                EventBus.getDefault().post(message);
                if (uiView != null) uiView.finish();
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                LuxToast.INSTANCE.showToast(reason);
            }
        });
    }
}
