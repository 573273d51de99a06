/*
 * Shows a dialog that cannot be cancelled by back or outside tap, with the agreement description
 * and a row of tappable agreement titles, and reports the user's choice through a Callback.
 * Callers go through show(), which reads the description from the app manager, stores the list and
 * callback, sets addRequested and adds the fragment in a transaction committed allowing state
 * loss. onCreateView then wires the two buttons and fills the text views from those fields, so
 * show() must come first. Confirm hands the list back and dismisses. Cancel only notifies and
 * leaves the dialog on screen. Each title span opens the "home_web" route with that agreement's
 * URL.
 */
package com.weltavan.niumowang.app.widgets.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.Router;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.api.AgreementsEn;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class UserAgreementDialog extends NMWDialogFragment {
    public static final String TAG = "UserAgreementDialog";
    /**
     * Agreement description taken from the current properties each time show() runs, and displayed
     * in the scrollable content view.
     */
    private String content;
    Callback callback;
    List<AgreementsEn.Agreements> agreementsEnList;
    /**
     * Set in show() before the transaction commits and cleared in onDestroy; it covers the window
     * where the commit is still pending and isAdded() can still be false, so a second show() is
     * refused.
     */
    private boolean addRequested;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_login_agreement, container);
        //确定
        View confirmView = view.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm(agreementsEnList);
                }
                NMWAppTrackHelper.clickAgreementSubmit();
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //退出
        View cancelView = view.findViewById(R.id.cancel);
        // Cancel does not dismiss, so if the caller's follow-up prompt is declined the user is
        // back on this dialog.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                NMWAppTrackHelper.clickAgreementCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        addRequested = false;
    }

    private void initView(View rootView) {
        // Returns only when both the list and the description are empty; if either has data, both
        // text views are filled.
        if (ArrayUtils.isEmpty(agreementsEnList) && TextUtils.isEmpty(content)) {
            return;
        }
        setContent(rootView);
        setBottomAgreement(rootView);
    }

    /**
     * 设置内容
     */
    private void setContent(View rootView) {
        TextView tvContent = rootView.findViewById(R.id.content_tv);
        // Without a scrolling movement method a long description would be clipped instead of
        // scrolling inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(content);
    }

    private void setBottomAgreement(View rootView) {
        TextView tvAggreement = rootView.findViewById(R.id.aggreement_tv);
        tvAggreement.setText(getClickableSpan());
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvAggreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the sentence and records each title's range as it is appended. For titles A and B:
     * the 7-character prefix puts "《A》" at [7,10), "、" at 10, "《B》" at [11,14), then the closing
     * phrase follows.
     */
    private SpannableString getClickableSpan() {
        StringBuffer stringBuffer = new StringBuffer("您可以通过阅读");
        final List<SpanTextInfo> spanTextInfoList = new LinkedList<>();
        for (final AgreementsEn.Agreements agreementsEn : agreementsEnList) {
            // The separator goes in only from the second title on, because the list is still empty
            // while the first title is handled.
            if (spanTextInfoList.size() > 0) {
                stringBuffer.append("、");
            }
            // The start index is taken after the separator, so the span covers only the bracketed
            // title.
            int startIndex = stringBuffer.length();
            stringBuffer.append("《" + agreementsEn.getAgreementName() + "》");
            int endIndex = stringBuffer.length();
            spanTextInfoList.add(new SpanTextInfo(startIndex, endIndex, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NMWAppTrackHelper.clickAgreementDetail(agreementsEn.getAgreementOID(), agreementsEn.getAgreementName());
                    Router.build("home_web").with("data:url", agreementsEn.getAgreementUrl()).go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));
        }

        stringBuffer.append("了解我们的服务承诺。");
        SpannableString spValue = new SpannableString(stringBuffer);
        for (SpanTextInfo spanTextInfo : spanTextInfoList) {
            // Spans can only be set once the whole string exists, which is why the ranges were
            // collected first.
            spValue.setSpan(
                    new Clickable(spanTextInfo.clickListener),
                    spanTextInfo.startIndex,
                    spanTextInfo.endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spValue;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sizes the dialog window to its content and centres it.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);//显示在哪里就是写哪个
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_CommonTheme);
        // Back and outside taps are ignored, so only the two buttons close or answer the dialog.
        setCancelable(false);
        // A restored instance has lost its agreements and callback, so it closes instead of
        // showing without them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    public void show(FragmentManager fragmentManager, @Nullable String tag, @NonNull List<AgreementsEn.Agreements> agreementsEnList, Callback callback) {
        // Skips the call when this instance is already showing or about to be added, so it is never added twice.
        if (addRequested || (this.isAdded() && this.isVisible())) {
            LogUtils.d(TAG, "fragment is visable");
            return;
        }
        NMWAppTrackHelper.displayAgreementDialog();
        // The description is read fresh on every show(), not cached from an earlier call.
        content = NMWAppManager.get().getCurrPropertiesEn().getUserAgreementDesc();
        this.agreementsEnList = agreementsEnList;
        this.callback = callback;
        addRequested = true;
        // The fragment is always added under TAG.
        showAllowingStateLoss(fragmentManager, TAG);
    }

    private void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing with state loss avoids an exception when the host has already saved its
        // state; in that case the add can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * onConfirm receives the same list that was passed to show().
     */
    public interface Callback {
        void onConfirm(List<AgreementsEn.Agreements> agreementsEnList);

        void onCancel();
    }

    /**
     * Holds one title's [start, end) range and its listener until the SpannableString is built.
     */
    class SpanTextInfo {
        int startIndex;
        int endIndex;
        View.OnClickListener clickListener;

        SpanTextInfo(int startIndex, int endIndex, View.OnClickListener clickListener) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.clickListener = clickListener;
        }
    }


    /**
     * Wraps a View.OnClickListener as a ClickableSpan and also sets how the link text looks.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            mListener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Colours and underlines the title; this needs getActivity(), so the fragment must be
            // attached when the text is drawn.
            ds.setColor(getActivity().getResources().getColor(R.color.appTextColor7));
            ds.setUnderlineText(true);
        }
    }
}
